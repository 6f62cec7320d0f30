/*
 * Keeps the app's server configuration (countries, configs, currencies) and the user's selected
 * country. It loads a cached copy from PreferenceStore2 when built and refreshes it through
 * ApiManager. With no cache it fetches the config at once; with a cache it first asks for the
 * config version and refetches only when the server's number is higher. Every request result goes
 * through apiListener, which sends successes to handleConfigVersionResponse or
 * handleConfigResponse and falls back from each primary request to its _2 variant before showing a
 * retry snack. Results reach the UI through the Callback given to setCallback.
 */
package go.tv.hadi.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.FragmentCallbacks;

import go.tv.hadi.R;
import com.zennenix.sdk.core.support.PreferenceStore2;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.entity.Config;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.Country;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.ConfigResponse;
import go.tv.hadi.model.response.ConfigVersionResponse;
import go.tv.hadi.view.widget.Snack;

import java.util.List;
import java.util.Locale;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.zennenix.sdk.core.support.DeviceInfo;

public class ConfigManager {

    /**
     * Shared instance. The constructor overwrites it, so getInstance returns the ConfigManager
     * built most recently.
     */
    private static ConfigManager instance;

    private Context context;
    private ApiManager apiManager;
    private PreferenceStore2 preferenceHelper;
    /**
     * Null until the cache holds a config or the first config fetch succeeds. The getters below
     * use it without a null check, so one of those must have happened first.
     */
    private ConfigResponse configResponse;
    /**
     * Version of the cached config. handleConfigVersionResponse raises it before refetching, and
     * it is written to preferences only in handleConfigResponse.
     */
    private int configVersion;
    /**
     * The user's country, restored from preferences. While it is null, detectCountry fills it
     * after a config or version response.
     */
    private Country selectedCountry;

    /**
     * Each refresh fires at most one of these: onConfigResponseReceived after a new config is
     * stored, or onConfigVersionResponseReceived when the cached config is current.
     */
    public interface Callback {
        void onConfigResponseReceived();
        void onConfigVersionResponseReceived();
    }

    private Callback callback;

    /**
     * One listener serves all four config requests. The primary request and its _2 variant share
     * one success handler, so callers can't tell which one answered.
     */
    private FragmentCallbacks apiListener = new FragmentCallbacks() {
        @Override
        public void onRequestFinish(ApiMethod request) {
        }

        @Override
        public void onRequestSuccess(ApiMethod request, BaseResponse response) {
            if (request == ApiMethod.GET_CONFIG_VERSION) {
                ConfigVersionResponse configVersionResponse = (ConfigVersionResponse) response;
                handleConfigVersionResponse(configVersionResponse);
            } else if (request == ApiMethod.GET_CONFIG_RESPONSE) {
                ConfigResponse configResponse = (ConfigResponse) response;
                handleConfigResponse(configResponse);
            } else if (request == ApiMethod.GET_CONFIG_VERSION_2) {
                ConfigVersionResponse configVersionResponse = (ConfigVersionResponse) response;
                handleConfigVersionResponse(configVersionResponse);
            } else if (request == ApiMethod.GET_CONFIG_RESPONSE_2) {
                ConfigResponse configResponse = (ConfigResponse) response;
                handleConfigResponse(configResponse);
            }
        }

        @Override
        public void onRequestError(ApiMethod request, ErrorResponse error) {
            // The primary version request failed. A NO_CONNECTION error while the device reports a
            // connection, or any other error type, moves on to GET_CONFIG_VERSION_2. Only a real
            // lack of connectivity shows the snack straight away.
            if (request == ApiMethod.GET_CONFIG_VERSION) {
                ErrorType errorType = error.getErrorType();
                if (ErrorType.NO_CONNECTION == errorType) {
                    if (ConnectivityUtils.isConnected(context)) {
                        apiManager.execute(ApiMethod.GET_CONFIG_VERSION_2);
                    } else {
                        String message = context.getResources().getString(R.string.no_connection_error_message);
                        // Snack.error takes an Activity, so the error paths require the manager to
                        // be built with an Activity context. The retry button restarts from the
                        // primary request.
                        Snack.error((Activity) context, message, context.getResources().getString(R.string.retry_button), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                apiManager.execute(ApiMethod.GET_CONFIG_VERSION);
                            }
                        }, Snack.INDEFINITE_DURATION);
                    }
                } else {
                    apiManager.execute(ApiMethod.GET_CONFIG_VERSION_2);
                }
            } else if (request == ApiMethod.GET_CONFIG_VERSION_2) {
                ErrorType errorType = error.getErrorType();
                String message = null;
                if (ErrorType.NO_CONNECTION == errorType) {
                    if (ConnectivityUtils.isConnected(context)) {
                        message = context.getResources().getString(R.string.server_default_error_message);
                    } else {
                        message = context.getResources().getString(R.string.no_connection_error_message);
                    }
                } else {
                    message = context.getResources().getString(R.string.unexpected_error_message);
                }
                Snack.error((Activity) context, message, context.getResources().getString(R.string.retry_button), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        apiManager.execute(ApiMethod.GET_CONFIG_VERSION);
                    }
                }, Snack.INDEFINITE_DURATION);
            } else if (request == ApiMethod.GET_CONFIG_RESPONSE) {
                ErrorType errorType = error.getErrorType();
                if (ErrorType.NO_CONNECTION == errorType) {
                    if (ConnectivityUtils.isConnected(context)) {
                        apiManager.execute(ApiMethod.GET_CONFIG_RESPONSE_2);
                    } else {
                        String message = context.getResources().getString(R.string.no_connection_error_message);
                        Snack.error((Activity) context, message, context.getResources().getString(R.string.retry_button), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                apiManager.execute(ApiMethod.GET_CONFIG_RESPONSE);
                            }
                        }, Snack.INDEFINITE_DURATION);
                    }
                } else {
                    apiManager.execute(ApiMethod.GET_CONFIG_RESPONSE_2);
                }
            } else if (request == ApiMethod.GET_CONFIG_RESPONSE_2) {
                ErrorType errorType = error.getErrorType();
                String message = null;
                if (ErrorType.NO_CONNECTION == errorType) {
                    if (ConnectivityUtils.isConnected(context)) {
                        message = context.getResources().getString(R.string.server_default_error_message);
                    } else {
                        message = context.getResources().getString(R.string.no_connection_error_message);
                    }
                } else {
                    message = context.getResources().getString(R.string.unexpected_error_message);
                }
                Snack.error((Activity) context, message, context.getResources().getString(R.string.retry_button), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        apiManager.execute(ApiMethod.GET_CONFIG_RESPONSE);
                    }
                }, Snack.INDEFINITE_DURATION);
            }
        }
    };

    /**
     * Sets the static instance first, then restores the cached version and country, then calls
     * loadConfig, which starts a request right away. A callback can only be attached after
     * construction, so it is notified only if setCallback runs before the response is handled.
     */
    public ConfigManager(Context context) {
        instance = this;
        this.context = context;
        apiManager = ApiManager.newInstance(context);
        apiManager.addListener(apiListener);
        preferenceHelper = PreferenceStore2.getInstance(context);
        configVersion = preferenceHelper.getConfigVersion();
        selectedCountry = preferenceHelper.getSelectedCountry();
        loadConfig();
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    /**
     * Removes the previous instance's listener first, then builds a new manager that reloads the
     * config and sends a new request.
     */
    public static ConfigManager newInstance(Context context) {
        if (instance != null) {
            instance.onDestroyed();
        }
        instance = new ConfigManager(context);
        return instance;
    }

    /**
     * Removes the listener and clears the singleton and apiManager. A second call with no newer
     * instance finds instance null and does nothing.
     */
    public void onDestroyed() {
        if (instance != null) {
            apiManager.removeListener(apiListener);
            instance = null;
            apiManager = null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public List<Country> getCountries() {
        return configResponse.getCountries();
    }

    public List<Config> getConfigs() {
        return configResponse.getConfigs();
    }

    /**
     * Resolves the selected country's configId. It returns null only when no country is selected;
     * an unknown id gives an empty Config from getConfigById.
     */
    public Config getConfig() {
        if (selectedCountry != null) {
            return getConfigById(selectedCountry.getConfigId());
        } else {
            return null;
        }
    }

    /**
     * Finds the currency whose id equals the current config's currencyId by a linear scan, and
     * returns an empty ConfigCurrency when none matches. It requires getConfig to be non-null,
     * that is, a selected country.
     */
    public ConfigCurrency getCurrency() {
        int currencyId = getConfig().getCurrencyId();

        List<ConfigCurrency> currencies = configResponse.getCurrency();

        for (int i=0; i<currencies.size(); i++) {
            ConfigCurrency currencyItem = currencies.get(i);
            if (currencyId == currencyItem.getId()) {
                return currencyItem;
            }
        }

        return new ConfigCurrency();
    }

    /**
     * Linear search by id. A miss returns a new empty Config instead of null.
     */
    public Config getConfigById(int configId) {
        List<Config> configs = configResponse.getConfigs();

        for (int i=0; i<configs.size(); i++) {
            Config config = configs.get(i);
            if (config.getId() == configId) {
                return config;
            }
        }

        return new Config();
    }

    /**
     * Updates memory and preferences together so the choice survives a restart. detectCountry
     * won't overwrite it, because it runs only while selectedCountry is null.
     */
    public void setSelectedCountry(Country country) {
        this.selectedCountry = country;
        preferenceHelper.saveSelectedCountry(selectedCountry);
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * Returns the entry whose code, uppercased, equals TR, or an empty Country if there is none.
     * detectCountry falls back to it.
     */
    public Country getTrCountry() {
        List<Country> countries = configResponse.getCountries();
        for (int i=0; i<countries.size(); i++) {
            Country countryItem = countries.get(i);
            if (countryItem.getCode().toUpperCase().equals("TR")) {
                return countryItem;
            }
        }
        return new Country();
    }

    /**
     * With no cache, fetch the whole config. With a cache, ask only for the version and let
     * handleConfigVersionResponse decide whether to refetch; the cached config stays in use
     * meanwhile.
     */
    private void loadConfig() {
        configResponse = preferenceHelper.getConfigResponse();
        if (configResponse == null) {
            apiManager.execute(ApiMethod.GET_CONFIG_RESPONSE);
        } else {
            requestConfigVersion();
        }
    }

    /**
     * The version is saved only here, next to the config it belongs to. On a first fetch with an
     * empty cache, the version saved is the one restored from preferences.
     */
    private void handleConfigResponse(ConfigResponse configResponse) {
        this.configResponse = configResponse;
        preferenceHelper.saveConfigResponse(this.configResponse);
        preferenceHelper.saveConfigVersion(configVersion);
        // Country detection reads configResponse, so it must run after the assignment above.
        if (selectedCountry == null) {
            selectedCountry = detectCountry();
            preferenceHelper.saveSelectedCountry(selectedCountry);
        }
        if (callback != null) {
            callback.onConfigResponseReceived();
        }
    }

    private void requestConfigVersion() {
        apiManager.execute(ApiMethod.GET_CONFIG_VERSION);
    }

    /**
     * Refetches only when the server version is strictly greater. Example: stored 3, server 5
     * stores 5 and fetches the config; server 3 keeps the cache and fires
     * onConfigVersionResponseReceived. The new version is saved with the config it came with.
     */
    private void handleConfigVersionResponse(ConfigVersionResponse configVersionResponse) {
        int currentVersion = configVersionResponse.getVersion();
        if (configVersion < currentVersion) {
            configVersion = currentVersion;
            apiManager.execute(ApiMethod.GET_CONFIG_RESPONSE);
        } else {
            if (selectedCountry == null) {
                selectedCountry = detectCountry();
                preferenceHelper.saveSelectedCountry(selectedCountry);
            }
            if (callback != null) {
                callback.onConfigVersionResponseReceived();
            }
        }
    }

    /**
     * Uses the ISO code from DeviceInfo, then the default locale's country. Without a match in
     * the list, or without any code, it falls back to getTrCountry().
     */
    private Country detectCountry() {
        String country = DeviceInfo.getCurrentCountryIsoCode(context);

        // Falls back to the default locale's country, uppercased with Locale.ENGLISH so the
        // default locale's case rules don't alter the code.
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry().toUpperCase(Locale.ENGLISH);
        }

        if (!TextUtils.isEmpty(country)) {
            List<Country> countries = configResponse.getCountries();
            for (int i=0; i<countries.size(); i++) {
                Country countryItem = countries.get(i);
                // Only the list entry is uppercased here. The DeviceInfo code is compared as
                // returned, so it matches only if it is already uppercase.
                if (countryItem.getCode().toUpperCase().equals(country)) {
                    return countryItem;
                }
            }

            return getTrCountry();
        } else {
            return getTrCountry();
        }
    }

}
