/*
 * Persists app settings and cached objects in the default SharedPreferences, storing primitives
 * directly and objects as JSON through one Gson instance. Each put method opens its own editor and
 * commits synchronously. Save and get pairs are linked only through their key strings, so both
 * sides of a pair must use the identical key. Object getters hand the stored string to Gson, which
 * yields null when nothing was saved and the default is null or empty. The promo checks combine
 * the stored user, the time a dialog was last shown and the period carried by the popup item.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import go.tv.hadi.model.constant.AppStartType;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.AdvertisementPopUpData;
import go.tv.hadi.model.entity.Country;
import go.tv.hadi.model.entity.GameLog;
import go.tv.hadi.model.entity.GameStatus;
import go.tv.hadi.model.entity.IAPLog;
import go.tv.hadi.model.entity.JokerWinOrUseLog;
import go.tv.hadi.model.entity.PromoPopupItem;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.GoogleValidateSubcriptionRequest;
import go.tv.hadi.model.response.ConfigResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * {@link SharedPreferences} helper for the app's stored data.
 */
public class PreferenceStore2 {
    /**
     * Shared instance created on the first getInstance call; the context passed to later calls is
     * ignored.
     */
    public static PreferenceStore2 instance;
    public SharedPreferences preferences;
    public Gson gson;

    public PreferenceStore2(Context context) {
        gson = new GsonBuilder().disableHtmlEscaping().create();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit runs synchronously, so the preferences file is written before the constructor
        // returns.
        preferences.edit().commit(); //create file in this point
    }

    public static PreferenceStore2 getInstance(Context context) {
        if (instance == null)
            instance = new PreferenceStore2(context);
        return instance;
    }

    /* App Start Type */
    public void saveAppStartType(String type) {
        putString("APP_START_TYPE", type);
    }

    public AppStartType getAppStartType() {
        // When nothing was saved, the API value of DEV is used as the default and goes through
        // AppStartType.valueof like a stored value.
        return AppStartType.valueof(getString("APP_START_TYPE", AppStartType.DEV.getApiValue()));
    }

    /* Boolean */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null Boolean throws NullPointerException here when it is unboxed.
        editor.putBoolean(key, value);
        // commit blocks until the write finishes and returns a success flag that this method
        // drops; the other put methods follow the same pattern.
        editor.commit();
    }

    public boolean getBoolean(String key, boolean _default) {
        return preferences.getBoolean(key, _default);
    }

    /* Phone number */
    public void savePhoneNumber(String phoneNumber) {
        putString("PHONE_NUMBER", phoneNumber);
    }

    public void saveUser(User user) {
        // The user is kept as a JSON string, which getUser parses back with the same Gson
        // instance.
        putString("USER", gson.toJson(user));
    }

    public User getUser() {
        String obj = getString("USER", "");
        // With no saved user, the default empty string reaches Gson, which returns null for empty
        // input, so callers get null.
        return gson.fromJson(obj, User.class);
    }

    /* Integer */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int value) {
        return preferences.getInt(key, value);
    }

    /* Long */
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    /* String */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String _default) {
        return preferences.getString(key, _default);
    }

    public LoginState getLoginState() {
        // saveLoginState stores the enum constant name, so valueof receives that name, or an empty
        // string when no state has been saved.
        return LoginState.valueof(getString("LOGIN_STATE", ""));
    }

    public void saveLoginState(LoginState state) {
        putString("LOGIN_STATE", state.name());
    }

    public void saveVerificationCode(String verificationCode) {
        putString("VERIFICATION_CODE", verificationCode);
    }

    public String getVerificationCode() {
        return getString("VERIFICATION_CODE", "");
    }

    public String getPhoneNumber() {
        return getString("PHONE_NUMBER", "");
    }

    public void setRegistered(boolean registered) {
        putBoolean("IS_REGISTER", registered);
    }

    public boolean isRegistered() {
        return getBoolean("IS_REGISTER", false);
    }


    public ConfigResponse getConfigResponse() {
        // A missing entry gives null, and Gson returns null for null input, so no stored config
        // means a null result.
        String data = getString("CONFIG_RESPONSE", null);
        return gson.fromJson(data, ConfigResponse.class);
    }

    public void saveConfigResponse(ConfigResponse configResponse) {
        putString("CONFIG_RESPONSE", gson.toJson(configResponse));
    }

    public int getConfigVersion() {
        return getInt("CONFIG_VERSION", 0);
    }

    public void saveConfigVersion(int version) {
        putInt("CONFIG_VERSION", version);
    }

    public GeoPoint getLocation() {
        String str = getString("LOCATION", null);
        return gson.fromJson(str, GeoPoint.class);
    }

    public void saveLocation(Location nowLocation) {
        // Only latitude and longitude are kept; other Location fields such as accuracy or time are
        // dropped.
        GeoPoint geoPoint = new GeoPoint(nowLocation.getLatitude(), nowLocation.getLongitude());
        putString("LOCATION", gson.toJson(geoPoint));
    }

    /**
     * Club promote dialog shown data
     */
    private static final String CLUB_PROMOTE_DIALOG_SHOWN_TIMESTAMP = "CLUB_PROMOTE_DIALOG_SHOWN_TIMESTAMP";

    /**
     * Returns true only when the popup item exists and is enabled, the stored user is not premium,
     * and more than the item's period in days has passed since saveClubPromoteShown last ran.
     */
    public boolean shouldShowClubPromote(PromoPopupItem promoPopupItem) {
        if (promoPopupItem == null || !promoPopupItem.isEnabled()) {
            return false;
        }

        // Relies on a user having been saved, since the result of getUser is dereferenced
        // directly.
        if (getUser().isPremiumUser()) {
            return false;
        }

        // 0 stands for never shown.
        long timestamp = getLong(CLUB_PROMOTE_DIALOG_SHOWN_TIMESTAMP, 0l);
        long currentTimestamp = System.currentTimeMillis();
        // With a period of 3 days, a dialog shown 2 days ago gives a difference under 3 days, so
        // the result is false. A dialog never shown has a stored time of 0, so the difference is
        // the whole current epoch time and the result is true.
        return currentTimestamp - timestamp > TimeUnit.DAYS.toMillis(promoPopupItem.getPeriod());
    }

    public void saveClubPromoteShown() {
        putLong(CLUB_PROMOTE_DIALOG_SHOWN_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Diamond promote dialog shown data
     */
    private static final String DIAMOND_PROMOTE_DIALOG_SHOWN_TIMESTAMP = "DIAMOND_PROMOTE_DIALOG_SHOWN_TIMESTAMP";

    /**
     * Same rule as shouldShowClubPromote, except that a user holding any diamonds suppresses the
     * dialog instead of a premium account.
     */
    public boolean shouldShowDiamondPromote(PromoPopupItem promoPopupItem) {
        if (promoPopupItem == null || !promoPopupItem.isEnabled()) {
            return false;
        }

        if (getUser().getDiamondCount() > 0) {
            return false;
        }

        long timestamp = getLong(DIAMOND_PROMOTE_DIALOG_SHOWN_TIMESTAMP, 0l);
        long currentTimestamp = System.currentTimeMillis();
        return currentTimestamp - timestamp > TimeUnit.DAYS.toMillis(promoPopupItem.getPeriod());
    }

    public void saveDiamondPromoteShown() {
        putLong(DIAMOND_PROMOTE_DIALOG_SHOWN_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Joker promote dialog shown data
     */
    private static final String JOKER_PROMOTE_DIALOG_SHOWN_TIMESTAMP = "JOKER_PROMOTE_DIALOG_SHOWN_TIMESTAMP";

    /**
     * Same rule again; here any remaining extra lives suppress the dialog.
     */
    public boolean shouldShowJokerPromote(PromoPopupItem promoPopupItem) {
        if (promoPopupItem == null || !promoPopupItem.isEnabled()) {
            return false;
        }

        if (getUser().getExtraLives() > 0) {
            return false;
        }

        long timestamp = getLong(JOKER_PROMOTE_DIALOG_SHOWN_TIMESTAMP, 0l);
        long currentTimestamp = System.currentTimeMillis();
        return currentTimestamp - timestamp > TimeUnit.DAYS.toMillis(promoPopupItem.getPeriod());
    }

    public void saveJokerPromoteShown() {
        putLong(JOKER_PROMOTE_DIALOG_SHOWN_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * user selected country
     */
    public Country getSelectedCountry() {
        String obj = getString("SELECTED_COUNTRY", null);
        return gson.fromJson(obj, Country.class);
    }

    public void saveSelectedCountry(Country country) {
        putString("SELECTED_COUNTRY", gson.toJson(country));
    }

    /**
     * Always reports true and reads no stored data.
     */
    public boolean isSupported() {
        return true;
    }

    public GameStatus getGameStatus() {
        String data = getString("GAME_STATUS", "");
        return gson.fromJson(data, GameStatus.class);
    }

    public void saveGameStatus(GameStatus status) {
        putString("GAME_STATUS", gson.toJson(status));
    }

    public GoogleValidatePurchaseRequest getWaitingPurchaseRequest() {
        // saveWaitingPurchaseRequest writes under this same key, so a pending request stays stored
        // until it is overwritten.
        String data = getString("WAITING_GOOGLE_VALIDATE_PURCHASE_REQUEST", null);
        return gson.fromJson(data, GoogleValidatePurchaseRequest.class);
    }

    public void saveWaitingPurchaseRequest(GoogleValidatePurchaseRequest request) {
        putString("WAITING_GOOGLE_VALIDATE_PURCHASE_REQUEST", gson.toJson(request));
    }

    public void saveWaitingSubscriptionRequest(GoogleValidateSubcriptionRequest request) {
        // The key ends with a space, so any reader must use this exact string with the trailing
        // space included.
        putString("WAITING_GOOGLE_VALIDATE_SUBSCRIPTION_REQUEST ", gson.toJson(request));
    }

    public IAPLog getIapLog() {
        String data = getString("IAP_LOG_DATA", null);
        return gson.fromJson(data, IAPLog.class);
    }

    public void saveIapLog(IAPLog log) {
        putString("IAP_LOG_DATA", gson.toJson(log));
    }

    /**
     * Each advertisement slot has its own key, and each getter reads the matching key back with
     * null as the default.
     */
    public void saveLateAdvertisement(AdvertisementPopUpData adData) {
        String data = gson.toJson(adData);
        putString("LATE_ADVERTISEMENT_DATA", data);
    }

    public void saveWinAdvertisement(AdvertisementPopUpData adData) {
        String data = gson.toJson(adData);
        putString("WIN_ADVERTISEMENT_DATA", data);
    }

    public void saveEliminatedAdvertisement(AdvertisementPopUpData adData) {
        String data = gson.toJson(adData);
        putString("ELIMINATED_ADVERTISEMENT_DATA", data);
    }

    public AdvertisementPopUpData getWinAdvertisement() {
        String data = getString("WIN_ADVERTISEMENT_DATA", null);
        return gson.fromJson(data, AdvertisementPopUpData.class);
    }

    public AdvertisementPopUpData getEliminatedAdvertisement() {
        String data = getString("ELIMINATED_ADVERTISEMENT_DATA", null);
        return gson.fromJson(data, AdvertisementPopUpData.class);
    }

    public AdvertisementPopUpData getLateAdvertisement() {
        String data = getString("LATE_ADVERTISEMENT_DATA", null);
        return gson.fromJson(data, AdvertisementPopUpData.class);
    }

    public void saveJokerWinOrUseLogs(HashMap<String, JokerWinOrUseLog> logs) {
        String data = gson.toJson(logs);
        // The key ends with a space, and getJokerWinOrUseLogs reads the identical string, so
        // changing one without the other loses the stored logs.
        putString("JOKER_WIN_OR_USE_LOG_DATA ", data);
    }

    public HashMap<String, JokerWinOrUseLog> getJokerWinOrUseLogs() {
        // Any exception while parsing, such as malformed JSON, gives an empty map. A missing entry
        // still gives null, because Gson returns null for null input without throwing.
        try {
            String data = getString("JOKER_WIN_OR_USE_LOG_DATA ", null);
            // The anonymous TypeToken subclass keeps the generic map type, which a plain
            // HashMap.class would lose, so values come back as JokerWinOrUseLog objects.
            Type type = new TypeToken<HashMap<String, JokerWinOrUseLog>>() {
            }.getType();
            return gson.fromJson(data, type);
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    public void saveGameLogs(HashMap<Integer, GameLog> hashMap) {
        String data = gson.toJson(hashMap);
        putString("GAME_LOG_HASHMAP", data);
    }

    public HashMap<Integer, GameLog> getGameLogs() {
        // Without a saved map, Gson gets an empty string and returns null. Unlike the joker logs,
        // parse errors are not caught here.
        String data = getString("GAME_LOG_HASHMAP", "");
        Type type = new TypeToken<HashMap<Integer, GameLog>>() {
        }.getType();
        return gson.fromJson(data, type);
    }

    public void setTutorialWatched(boolean watched) {
        putBoolean("IS_TUTORIAL_WATCHED", watched);
    }

    public boolean isTutorialWatched() {
        return getBoolean("IS_TUTORIAL_WATCHED", false);
    }

    public long getFirstLaunchDate() {
        // 0 when no first launch date has been saved.
        return getLong("FIRST_LAUNCH_DATE", 0l);
    }

    public void saveFirstLaunchDate(long time) {
        putLong("FIRST_LAUNCH_DATE", time);
    }
}
