/*
 * Loads store data through ApiManager and hands each successful response to one Callback; a failed
 * load shows an indefinite error snackbar with a retry action. The constructor registers the
 * listener, sets a bearer token from App and starts the first GET_STORE_DATA request at once.
 * onDestroyed unregisters the listener and nulls apiManager, after which refreshData and retry do
 * nothing.
 */
package go.tv.hadi.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.FragmentCallbacks;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetStoreDataResponse;
import go.tv.hadi.view.widget.Snack;
import com.zennenix.sdk.core.support.ConnectivityUtils;

public class StoreManager {

    private static StoreManager instance;

    /**
     * The previous instance is destroyed first so its listener stops receiving API results.
     */
    public static StoreManager newInstance(Context context) {
        if (StoreManager.instance != null) {
            StoreManager.instance.onDestroyed();
        }

        StoreManager.instance = new StoreManager(context);
        return StoreManager.instance;
    }

    public static StoreManager getInstance() {
        return instance;
    }

    private Callback callback;
    private Context context;
    private App app;
    private ApiManager apiManager;
    private GetStoreDataResponse storeData;

    /**
     * Assigns the shared instance itself, so calling the constructor directly replaces it without
     * destroying the old one. The request starts before setCallback can run; a response arriving
     * first is kept only in storeData.
     */
    public StoreManager(Context context) {
        instance = this;
        this.context = context;
        app = App.getInstance();
        apiManager = ApiManager.newInstance(context);
        apiManager.addListener(apiListener);

        String accessToken = app.getToken();
        apiManager.setAuthorizationToken("bearer " + accessToken);

        apiManager.execute(ApiMethod.GET_STORE_DATA);
    }

    /**
     * Safe to call twice because apiManager is nulled; the shared instance is cleared only if it
     * is still this one.
     */
    public void onDestroyed() {
        if (apiManager != null) {
            apiManager.removeListener(apiListener);
            if (instance == this) {
                instance = null;
            }
            apiManager = null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void refreshData() {
        if (apiManager != null) {
            apiManager.execute(ApiMethod.GET_STORE_DATA);
        }
    }

    private FragmentCallbacks apiListener = new FragmentCallbacks() {
        @Override
        public void onRequestSuccess(ApiMethod apiMethod, BaseResponse baseResponse) {
            if (ApiMethod.GET_STORE_DATA == apiMethod) {
                storeData = (GetStoreDataResponse) baseResponse;

                if (callback != null) {
                    callback.onStoreDataResponseReceived(storeData);
                }
            }
        }

        @Override
        public void onRequestError(ApiMethod apiMethod, ErrorResponse errorResponse) {
            if (apiMethod == ApiMethod.GET_STORE_DATA) {
                String message;

                ErrorType errorType = errorResponse.getErrorType();

                // A NO_CONNECTION error is split by the device's own state: network up shows the
                // server error text, network down the no-connection text; every other type shows
                // the generic text.
                if (ErrorType.NO_CONNECTION == errorType) {
                    boolean isNetworkAvailable = ConnectivityUtils.isConnected(context);

                    if (isNetworkAvailable) {
                        message = context.getResources().getString(R.string.server_default_error_message);
                    } else {
                        message = context.getResources().getString(R.string.no_connection_error_message);
                    }

                } else {
                    message = context.getResources().getString(R.string.unexpected_error_message);
                }

                // The context must be an Activity here because of the cast.
                Snack.error((Activity) context, message, context.getResources().getString(R.string.retry_button),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Checking apiManager keeps a retry tapped after onDestroyed from
                                // sending a request.
                                if (apiManager != null) {
                                    apiManager.execute(ApiMethod.GET_STORE_DATA);
                                }
                            }
                        }, Snack.INDEFINITE_DURATION);
            }
        }

        @Override
        public void onRequestFinish(ApiMethod apiMethod) {

        }
    };

    public interface Callback {

        void onStoreDataResponseReceived(GetStoreDataResponse getStoreDataResponse);
    }
}
