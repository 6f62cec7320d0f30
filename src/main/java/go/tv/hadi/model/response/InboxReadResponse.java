/*
 * Carries a single URL string as its result, read and replaced through getUrl and setUrl.
 */
package go.tv.hadi.model.response;

public class InboxReadResponse extends BaseResponse {
    public String result;

    public String getUrl() {
        return result;
    }

    public void setUrl(String url) {
        result = url;
    }
}
