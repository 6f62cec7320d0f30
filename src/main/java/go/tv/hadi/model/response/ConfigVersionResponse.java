/*
 * Carries a top-level integer config version, returned as is by getVersion.
 */
package go.tv.hadi.model.response;

public class ConfigVersionResponse extends BaseResponse {

    public int version;

    public int getVersion() {
        return version;
    }

}
