/*
 * Reads the server status, minimum Android version and message from the nested Result. A missing
 * result gives 0 for the numbers and "" for the message.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;

public class CheckServerStatusResponse extends BaseResponse {

    public Result result;

    public int getAndroidVersion() {
        if (result != null) {
            return result.androidMinVer;
        }

        return 0;
    }

    /**
     * Replaces the base message with the one in result. A null result gives "", but a present
     * result with no text can still return null.
     */
    @Override
    public String getMessage() {
        if (result != null) {
            return result.message;
        }

        return "";
    }

    public int getStatus() {
        if (result != null) {
            return result.status;
        }

        return 0;
    }

    public static class Result extends BaseEntity {

        public int androidMinVer;

        public String message;

        public int status;

    }

}
