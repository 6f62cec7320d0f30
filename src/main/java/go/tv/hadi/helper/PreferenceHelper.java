/*
 * Wraps the app's default SharedPreferences with typed accessors: primitive getters and setters
 * keyed by the constants in Keys, plus pairs that store app objects as JSON text through one Gson
 * instance and parse them back when read. getInstance lazily creates a shared instance. Every
 * write goes through commit, so the change is written before the setter returns, and each
 * JSON-backed getter returns null when its key has never been written.
 */
package go.tv.hadi.helper;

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
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.GoogleValidateSubcriptionRequest;
import go.tv.hadi.model.response.ConfigResponse;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PreferenceHelper {

    /**
     * These strings are the keys stored on disk; renaming one makes values saved under the old
     * name unreachable.
     */
    public class Keys {
        public static final String PHONE_NUMBER = "PHONE_NUMBER";
        public static final String VERIFICATION_CODE = "VERIFICATION_CODE";
        public static final String LOGIN_STATE = "LOGIN_STATE";
        public static final String USER = "USER";
        public static final String GAME_STATUS = "GAME_STATUS";
        public static final String GAME_LOG_HASHMAP = "GAME_LOG_HASHMAP";

        public static final String APP_START_TYPE = "APP_START_TYPE";

        public static final String IS_TUTORIAL_WATCHED = "IS_TUTORIAL_WATCHED";

        public static final String WAITING_GOOGLE_VALIDATE_PURCHASE_REQUEST = "WAITING_GOOGLE_VALIDATE_PURCHASE_REQUEST";
        /**
         * The key ends with a space, and that exact string, space included, is the stored key, so
         * it has to stay as it is for existing data to be found.
         */
        public static final String WAITING_GOOGLE_VALIDATE_SUBSCRIPTION_REQUEST = "WAITING_GOOGLE_VALIDATE_SUBSCRIPTION_REQUEST ";

        public static final String ELIMINATED_ADVERTISEMENT_DATA = "ELIMINATED_ADVERTISEMENT_DATA";
        public static final String LATE_ADVERTISEMENT_DATA = "LATE_ADVERTISEMENT_DATA";
        public static final String WIN_ADVERTISEMENT_DATA = "WIN_ADVERTISEMENT_DATA";
        public static final String IAP_LOG_DATA = "IAP_LOG_DATA";
        /**
         * This key also ends with a space, with the same effect on stored data.
         */
        public static final String JOKER_WIN_OR_USE_LOG_DATA = "JOKER_WIN_OR_USE_LOG_DATA ";
        public static final String LOCATION = "LOCATION";
        public static final String IS_REGISTER = "IS_REGISTER";
        public static final String CONFIG_VERSION = "CONFIG_VERSION";
        public static final String CONFIG_RESPONSE = "CONFIG_RESPONSE";
        public static final String SELECTED_COUNTRY = "SELECTED_COUNTRY";

        public static final String FIRST_LAUNCH_DATE = "FIRST_LAUNCH_DATE";
    }

    /**
     * Created on the first getInstance call and kept for as long as the process lives.
     */
    private static PreferenceHelper instance;

    private SharedPreferences preferences;
    private Gson gson;

    /**
     * Only the context passed on the first call is used; contexts passed on later calls are
     * ignored.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }

        return instance;
    }

    /**
     * The constructor is public, so separate instances can also be built; all of them read the
     * same default preferences file of the package.
     */
    public PreferenceHelper(Context context){
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().commit();
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public void remove(String key) {
        // commit writes synchronously and returns only after the change has been persisted, so a
        // value written here can be read back at once, even after a restart.
        preferences.edit().remove(key).commit();
    }

    public void setString(String key, String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void setBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        // putBoolean takes a primitive, so a null Boolean argument throws NullPointerException
        // when it is unboxed.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getString(String key, String defValue){
        // SharedPreferences getters throw ClassCastException when the key holds another type, for
        // example when a key saved with setBoolean is read with getString.
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue){
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setPhoneNumber(String phoneNumber){
        setString(Keys.PHONE_NUMBER, phoneNumber);
    }

    public String getPhoneNumber(){
        // Returns an empty string, not null, when no number has been saved.
        return getString(Keys.PHONE_NUMBER, "");
    }

    public void setVerificationCode(String verificationCode){
        setString(Keys.VERIFICATION_CODE, verificationCode);
    }

    public String getVerificationCode(){
        return getString(Keys.VERIFICATION_CODE, "");
    }

    public LoginState getLoginState() {
        // With nothing saved, an empty string is handed to LoginState.valueof.
        return LoginState.valueof(getString(Keys.LOGIN_STATE, ""));
    }

    public void setLoginState(LoginState loginState){
        // Saved as name(), the text that getLoginState hands back to LoginState.valueof; a null
        // loginState throws NullPointerException here.
        setString(Keys.LOGIN_STATE, loginState.name());
    }

    public void setUser(User user){
        setString(Keys.USER, gson.toJson(user));
    }

    public User getUser(){
        String userJson = getString(Keys.USER, "");
        // When nothing is stored, the default "" reaches Gson, which returns null for empty input,
        // so callers get null rather than an exception.
        return gson.fromJson(userJson, User.class);
    }

    public GameStatus getGameStatus() {
        String gameInfoJson = getString(Keys.GAME_STATUS, "");
        return gson.fromJson(gameInfoJson, GameStatus.class);
    }

    public void setGameStatus(GameStatus gameStatus) {
        String gameInfoJson = gson.toJson(gameStatus);
        setString(Keys.GAME_STATUS, gameInfoJson);
    }

    public void setGameLogs(HashMap<Integer, GameLog> gameLogHashMap) {
        String gameLogHashMapJson = gson.toJson(gameLogHashMap);
        setString(Keys.GAME_LOG_HASHMAP, gameLogHashMapJson);
    }

    public HashMap<Integer, GameLog> getGameLogs() {
        String gameLogHashMapJson = getString(Keys.GAME_LOG_HASHMAP, "");
        Type type = new TypeToken<HashMap<Integer, GameLog>>() {}.getType();
        // The TypeToken keeps the Integer and GameLog type arguments; JSON object keys are always
        // strings, and Gson turns them back into Integer keys through this type, so {"3":{...}}
        // becomes key 3.
        return gson.fromJson(gameLogHashMapJson, type);
    }

    public void setAppStartType(String appStartType) {
        setString(Keys.APP_START_TYPE, appStartType);
    }

    public AppStartType getAppStartType() {
        // With nothing saved, the default handed to valueof is DEV's API value, so the stored text
        // is read back in the same form that getApiValue() produces.
        return AppStartType.valueof(getString(Keys.APP_START_TYPE, AppStartType.DEV.getApiValue()));
    }

    public boolean isTutorialWatched() {
        return getBoolean(Keys.IS_TUTORIAL_WATCHED, false);
    }

    public void setTutorialWatched(boolean watched) {
        setBoolean(Keys.IS_TUTORIAL_WATCHED, watched);
    }

    public void setGoogleValidatePurchaseRequest(GoogleValidatePurchaseRequest googleValidatePurchaseRequest) {
        String googleValidatePurchaseRequestJson = gson.toJson(googleValidatePurchaseRequest);
        setString(Keys.WAITING_GOOGLE_VALIDATE_PURCHASE_REQUEST, googleValidatePurchaseRequestJson);
    }

    public GoogleValidatePurchaseRequest getGoogleValidatePurchaseRequest() {
        // The default is null rather than "", and Gson also returns null for null input, so a
        // request that was never saved comes back as null.
        String googleValidatePurchaseRequestJson = getString(Keys.WAITING_GOOGLE_VALIDATE_PURCHASE_REQUEST, null);
        return gson.fromJson(googleValidatePurchaseRequestJson, GoogleValidatePurchaseRequest.class);
    }

    public void setGoogleValidateSubcriptionRequest(GoogleValidateSubcriptionRequest googleValidateSubcriptionRequest) {
        String googleValidateSubcriptionRequestJson = gson.toJson(googleValidateSubcriptionRequest);
        setString(Keys.WAITING_GOOGLE_VALIDATE_SUBSCRIPTION_REQUEST, googleValidateSubcriptionRequestJson);
    }

    public GoogleValidateSubcriptionRequest getGoogleValidateSubcriptionRequest() {
        String googleValidateSubcriptionRequestJson = getString(Keys.WAITING_GOOGLE_VALIDATE_SUBSCRIPTION_REQUEST, null);
        return gson.fromJson(googleValidateSubcriptionRequestJson, GoogleValidateSubcriptionRequest.class);
    }

    /**
     * The eliminated, late and win advertisement data share one type but use separate keys, so
     * writing one of them leaves the other two untouched.
     */
    public void setEliminatedAdvertisementData(AdvertisementPopUpData advertisementPopUpData) {
        String json = gson.toJson(advertisementPopUpData);
        setString(Keys.ELIMINATED_ADVERTISEMENT_DATA, json);
    }

    public AdvertisementPopUpData getEliminatedAdvertisementData() {
        String json = getString(Keys.ELIMINATED_ADVERTISEMENT_DATA, null);
        // Null when nothing has been saved under this key.
        return gson.fromJson(json, AdvertisementPopUpData.class);
    }

    public void setLateAdvertisementData(AdvertisementPopUpData advertisementPopUpData) {
        String json = gson.toJson(advertisementPopUpData);
        setString(Keys.LATE_ADVERTISEMENT_DATA, json);
    }

    public AdvertisementPopUpData getLateAdvertisementData() {
        String json = getString(Keys.LATE_ADVERTISEMENT_DATA, null);
        return gson.fromJson(json, AdvertisementPopUpData.class);
    }

    public void setWinAdvertisementData(AdvertisementPopUpData advertisementPopUpData) {
        String json = gson.toJson(advertisementPopUpData);
        setString(Keys.WIN_ADVERTISEMENT_DATA, json);
    }

    public AdvertisementPopUpData getWinAdvertisementData() {
        String json = getString(Keys.WIN_ADVERTISEMENT_DATA, null);
        return gson.fromJson(json, AdvertisementPopUpData.class);
    }

    public void setIAPLog(IAPLog iapLog) {
        String json = gson.toJson(iapLog);
        setString(Keys.IAP_LOG_DATA, json);
    }

    public IAPLog getIAPLog() {
        String json = getString(Keys.IAP_LOG_DATA, null);
        return gson.fromJson(json, IAPLog.class);
    }

    public  void setJokerWinOrUseLog(HashMap<String,JokerWinOrUseLog> logs) {
        String json = gson.toJson(logs);
        setString(Keys.JOKER_WIN_OR_USE_LOG_DATA, json);
    }

    public HashMap<String,JokerWinOrUseLog> getJokerWinOrUseLog() {
        // A missing key returns null here, because Gson yields null for null input; only a parse
        // failure, such as JSON of another shape, returns the empty map.
        try {
            String json = getString(Keys.JOKER_WIN_OR_USE_LOG_DATA, null);
            Type type = new TypeToken<HashMap<String,JokerWinOrUseLog>>() {}.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return new HashMap<String,JokerWinOrUseLog>();
        }
    }

    public void setLocation(Location location) {
        String json = gson.toJson(location);
        setString(Keys.LOCATION, json);
    }

    public Location getLocation() {
        String json = getString(Keys.LOCATION, null);
        // Returns a Location rebuilt from the stored JSON, holding the values from the last
        // setLocation call.
        return gson.fromJson(json, Location.class);
    }

    public boolean isRegister() { return getBoolean(Keys.IS_REGISTER, false); }

    public void setRegister(boolean isRegister) { setBoolean(Keys.IS_REGISTER, isRegister); }

    public void setConfigVersion(int version) {
        setInt(Keys.CONFIG_VERSION, version);
    }

    public int getConfigVersion() {
        // Returns 0 until setConfigVersion has stored a version.
        return getInt(Keys.CONFIG_VERSION, 0);
    }

    public void setConfigResponse(ConfigResponse configResponse) {
        String json = gson.toJson(configResponse);
        setString(Keys.CONFIG_RESPONSE, json);
    }

    public ConfigResponse getConfigResponse() {
        String json = getString(Keys.CONFIG_RESPONSE, null);
        // Null until setConfigResponse has stored a response.
        return gson.fromJson(json, ConfigResponse.class);
    }

    public void setSelectedCountry(Country country) {
        String json = gson.toJson(country);
        setString(Keys.SELECTED_COUNTRY, json);
    }

    public Country getSelectedCountry() {
        String json = getString(Keys.SELECTED_COUNTRY, null);
        return gson.fromJson(json, Country.class);
    }

    public void setFirstLaunchDate(long milliseconds) {
        // Stored with putLong and read back by getFirstLaunchDate, which returns 0 until this has
        // been called, so 0 means no date has been recorded yet.
        setLong(Keys.FIRST_LAUNCH_DATE, milliseconds);
    }

    public long getFirstLaunchDate() {
        return getLong(Keys.FIRST_LAUNCH_DATE, 0L);
    }
}
