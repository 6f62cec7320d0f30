package go.tv.hadi.manager.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.ApiRequest;
import com.zennenix.sdk.core.support.ApiRequest3;
import com.zennenix.sdk.core.support.FragmentCallbacks;
import com.zennenix.sdk.core.support.RequestQueueManager;
import com.zennenix.sdk.core.support.RequestType;

import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the API requests through the shared Volley queue and hands each answer to the listeners:
 * onRequestSuccess with the parsed response or onRequestError with an ErrorResponse, then
 * onRequestFinish once the request is done. The common headers, the authorization token among
 * them, go with every request.
 */
public class ApiManager {

    public static ApiManager instance;

    public Context context;
    public Map<String, String> headers = new HashMap<>();
    public List<FragmentCallbacks> listeners = new ArrayList<>();

    public ApiManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApiManager(context);
        }
        return instance;
    }

    /**
     * A dispatcher of its own, with its own listeners and headers; the shared one is left as it is.
     */
    public static ApiManager newInstance(Context context) {
        return new ApiManager(context);
    }

    public void addListener(FragmentCallbacks listener) {
        listeners.add(listener);
    }

    public void removeListener(FragmentCallbacks listener) {
        listeners.remove(listener);
    }

    public void setAuthorizationToken(String token) {
        headers.put("authorization", token);
    }

    public String getAuthorizationToken() {
        return headers.get("authorization");
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void execute(ApiMethod method) {
        execute(method, DefaultRetryPolicy.DEFAULT_TIMEOUT_MS);
    }

    public void execute(ApiMethod method, int timeout) {
        send(method, new BaseRequest(), timeout);
    }

    public void executeRequest(BaseRequest request, int timeout) {
        send(request.getServiceMethod(), request, timeout);
    }

    public void cancel(ApiMethod method) {
        RequestQueueManager.getInstance(context).getRequestQueue().cancelAll(method);
    }

    /**
     * The request object becomes the JSON body, or the query string for QUERY methods. Its path
     * parameters fill the {name} places of the method's path.
     */
    public final void send(final ApiMethod method, final BaseRequest request, int timeout) {
        String url = method.getUrl();
        for (Map.Entry<String, String> parameter : request.getPathParameters().entrySet()) {
            url = url.replace("{" + parameter.getKey() + "}", parameter.getValue());
        }

        Response.Listener<BaseResponse> responseListener = new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                // An empty body parses to null, which the listeners report as an unexpected error.
                if (response != null) {
                    response.setRequest(request);
                }
                for (FragmentCallbacks listener : new ArrayList<>(listeners)) {
                    listener.onRequestSuccess(method, response);
                    listener.onRequestFinish(method);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ErrorResponse error = new ErrorResponse();
                error.setApiMethod(method);
                error.setMessage(volleyError.getMessage());
                error.setError(volleyError);
                error.setRequest(request);
                for (FragmentCallbacks listener : new ArrayList<>(listeners)) {
                    listener.onRequestError(method, error);
                    listener.onRequestFinish(method);
                }
            }
        };

        Request<BaseResponse> apiRequest = method.getRequestType() == RequestType.QUERY
                ? new ApiRequest3<BaseResponse>(method, url, request, headers, responseListener, errorListener)
                : new ApiRequest<BaseResponse>(method, url, request, headers, responseListener, errorListener);
        apiRequest.setTag(method);
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(context).addToRequestQueue(apiRequest);
    }
}
