/*
 * Holds the details of a failed API call (the method, a message, the Volley error and the
 * originating request) and sorts the failure into an ErrorType through getErrorType. The setters
 * only store values, and getErrorType reads nothing but the error field.
 */
package go.tv.hadi.manager.api;

import com.android.volley.AuthFailureError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zennenix.sdk.core.support.ApiMethod;

import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.request.BaseRequest;

/**
 * A data model for handling error response.
 *
 */
public class ErrorResponse extends BaseEntity {
    private ApiMethod apiMethod;
    private String message;
    private VolleyError error;
    private BaseRequest request;

    public ApiMethod getApiMethod() {
        return apiMethod;
    }

    public void setApiMethod(ApiMethod apiMethod) {
        this.apiMethod = apiMethod;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VolleyError getError() {
        return error;
    }

    public void setError(VolleyError error) {
        this.error = error;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }

    /**
     * The category comes from the error's class: AuthFailureError gives AUTH_FAILURE, TimeoutError
     * gives TIMEOUT, and any other non-null error, whatever its subclass, falls to NO_CONNECTION.
     * A null error means no Volley error was recorded, and that case is reported as SERVER.
     */
    public ErrorType getErrorType() {
        if (error != null) {
            if (error instanceof AuthFailureError) {
                return ErrorType.AUTH_FAILURE;
            } else if (error instanceof TimeoutError) {
                return ErrorType.TIMEOUT;
            } else {
                return ErrorType.NO_CONNECTION;
            }
        }
        return ErrorType.SERVER;
    }
}
