package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.request.BaseRequest;

/**
 * Common envelope of the API responses: the error flag and message come from the JSON, while the
 * request that was sent and the raw bytes of a byte-data response are kept only in memory.
 */
public class BaseResponse extends BaseEntity {

    public boolean error;
    public String message;
    public transient BaseRequest request;
    public transient byte[] byteData;

    public BaseResponse() {
    }

    public String getMessage() {
        return message;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public boolean isError() {
        return error;
    }

    public void setByteData(byte[] byteData) {
        this.byteData = byteData;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }
}
