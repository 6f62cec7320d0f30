/*
 * Carries the extra-life count from a reply. getExtraLife reads the extraLive field of the nested
 * Data object without a null check.
 */
package go.tv.hadi.model.response;

import java.io.Serializable;

public class AddExtraLifeCodeResponse extends BaseResponse {

    public Data result;

    public int getExtraLife() {
        return result.extraLive;
    }

    public static class Data implements Serializable {
        public int extraLive;
    }

}
