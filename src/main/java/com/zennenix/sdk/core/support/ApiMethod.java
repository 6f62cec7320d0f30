/*
 * Catalogues the client's server endpoints as enum constants, each binding a URL path or absolute
 * address to a request class, a response class and transport settings. Overloaded constructors set
 * only some fields; the rest keep sentinels (null or -1) or field initializers, and the getters
 * swap sentinels for the DEFAULT_ constants. getUrl builds the final address at call time from one
 * static base URL, which refreshBaseUrl loads from Constant, so relative endpoints need
 * refreshBaseUrl to have run first. Each constant is a process-wide singleton, so setMethodName or
 * writes to the public fields change that endpoint for every caller.
 */
package com.zennenix.sdk.core.support;

import go.tv.hadi.Constant;
import go.tv.hadi.model.entity.MenaPayPaymentRequest;
import go.tv.hadi.model.entity.PayPalPaymentRequest;
import go.tv.hadi.model.entity.TransferWisePaymentRequest;
import go.tv.hadi.model.request.AddDiamondCodeRequest;
import go.tv.hadi.model.request.AddExtraLifeRequest;
import go.tv.hadi.model.request.AddInboxRequest;
import go.tv.hadi.model.request.AddReferenceUserRequest;
import go.tv.hadi.model.request.ArrivalFollowRequest;
import go.tv.hadi.model.request.ArrivalUnFollowRequest;
import go.tv.hadi.model.request.AuthenticateRequest;
import go.tv.hadi.model.request.BalancePurchaseRequest;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.request.CheckReferralCodeRequest;
import go.tv.hadi.model.request.CheckServerStatusRequest;
import go.tv.hadi.model.request.CheckUsernameRequest;
import go.tv.hadi.model.request.EpisodeDislikeRequest;
import go.tv.hadi.model.request.EpisodeLikeRequest;
import go.tv.hadi.model.request.EpisodeVoteWithJokerRequest;
import go.tv.hadi.model.request.FastPayPaymentRequest;
import go.tv.hadi.model.request.GetArrivalDataRequest;
import go.tv.hadi.model.request.GetCompetitionUsersRequest;
import go.tv.hadi.model.request.GetHomeDataForGuestRequest;
import go.tv.hadi.model.request.GetHomeDataRequest;
import go.tv.hadi.model.request.GetInboxRequest;
import go.tv.hadi.model.request.GetLeaderboardRequest;
import go.tv.hadi.model.request.GetSeriesDetailsRequest;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.GoogleValidateSubcriptionRequest;
import go.tv.hadi.model.request.HadiClubBalancePurchaseRequest;
import go.tv.hadi.model.request.HuaweiValidatePurchaseRequest;
import go.tv.hadi.model.request.InboxDeleteRequest;
import go.tv.hadi.model.request.InboxReadRequest;
import go.tv.hadi.model.request.JoinToCompetitionRequest;
import go.tv.hadi.model.request.MyPrizesRequest;
import go.tv.hadi.model.request.PaycellRequest;
import go.tv.hadi.model.request.PaymentRequest;
import go.tv.hadi.model.request.ReportCommentRequest;
import go.tv.hadi.model.request.SaveLogsRequest;
import go.tv.hadi.model.request.SendInstalledAppsInfoRequest;
import go.tv.hadi.model.request.SendPushCategoriesRequest;
import go.tv.hadi.model.request.SignUpRequest;
import go.tv.hadi.model.request.SubmitContactRequest;
import go.tv.hadi.model.request.SubmitQuestionRequest;
import go.tv.hadi.model.request.TurkcellFastLoginRequest;
import go.tv.hadi.model.request.UpdateLocationRequest;
import go.tv.hadi.model.request.UpdateProfileRequest;
import go.tv.hadi.model.request.UpdateUserAgreementRequest;
import go.tv.hadi.model.request.VerifyAccountKitRequest;
import go.tv.hadi.model.request.VerifyAccountRequest;
import go.tv.hadi.model.response.AddDiamondCodeResponse;
import go.tv.hadi.model.response.AddExtraLifeCodeResponse;
import go.tv.hadi.model.response.AuthenticateResponse;
import go.tv.hadi.model.response.BalancePurchaseResponse;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.CheckServerStatusResponse;
import go.tv.hadi.model.response.CompetitionListResponse;
import go.tv.hadi.model.response.ConfigResponse;
import go.tv.hadi.model.response.ConfigVersionResponse;
import go.tv.hadi.model.response.FastPayDetailResponse;
import go.tv.hadi.model.response.FastPaySuccessResponse;
import go.tv.hadi.model.response.GetAccountOperationsResponse;
import go.tv.hadi.model.response.GetPrinerelCustomDataResponse;
import go.tv.hadi.model.response.GetArrivalDataResponse;
import go.tv.hadi.model.response.GetBalanceToBeExpiredResponse;
import go.tv.hadi.model.response.GetCompetitionUsersResponse;
import go.tv.hadi.model.response.GetContactFormCategoriesResponse;
import go.tv.hadi.model.response.GetCustomPopupDataResponse;
import go.tv.hadi.model.response.GetHomeDataResponse;
import go.tv.hadi.model.response.GetInboxResponse;
import go.tv.hadi.model.response.GetLastBalancePurchaseResponse;
import go.tv.hadi.model.response.GetLeaderboardResponse;
import go.tv.hadi.model.response.GetProductListResponse;
import go.tv.hadi.model.response.GetProfileInfoResponse;
import go.tv.hadi.model.response.GetProfileResponse;
import go.tv.hadi.model.response.GetPushCategoriesResponse;
import go.tv.hadi.model.response.GetQuestionCategoriesResponse;
import go.tv.hadi.model.response.GetSeriesDetailsResponse;
import go.tv.hadi.model.response.GetSignUpTypeResponse;
import go.tv.hadi.model.response.GetStoreDataResponse;
import go.tv.hadi.model.response.GetUserInfoResponse;
import go.tv.hadi.model.response.HadiClubBalancePurchaseResponse;
import go.tv.hadi.model.response.InboxReadResponse;
import go.tv.hadi.model.response.JoinPrivateCompetitionResponse;
import go.tv.hadi.model.response.MyPrizesResponse;
import go.tv.hadi.model.response.NewArrivalsResponse;
import go.tv.hadi.model.response.PaycellResponse;
import go.tv.hadi.model.response.PaymentStatusResponse;
import go.tv.hadi.model.response.SignUpResponse;
import go.tv.hadi.model.response.SignUpTypeResponse;
import go.tv.hadi.model.response.ToslaPaymentResponse;
import go.tv.hadi.model.response.TurkcellFastLoginResponse;
import go.tv.hadi.model.response.UWalletPaymentResponse;
import go.tv.hadi.model.response.VerifyAccountKitResponse;
import go.tv.hadi.model.response.VerifyAccountResponse;
import go.tv.hadi.model.response.WelcomeResponse;

/**
 * Constructor choice decides which settings each constant pins and which fall back to defaults, so
 * read the argument list by its types: a trailing int is the method type, a single trailing
 * boolean is the locker flag, and two or three trailing booleans are locker, specific-error and
 * toast, in that order.
 */
public enum ApiMethod {
    /**
     * The nine-argument form sets everything but the toast flag: method type 0, non-locking,
     * specific-error on; toast stays false because that field has no initializer and this
     * constructor never assigns it.
     */
    WELCOME("guestUser/welcome", BaseRequest.class, WelcomeResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 0, false, true),
    /**
     * The two-boolean form gives locker false and specific-error true; method type stays -1, so
     * getMethodType returns 1, and content type, request type and response format resolve to
     * APPLICATION_JSON, BODY and JSON.
     */
    SIGN_UP_TYPE("user/SignUpType", BaseRequest.class, SignUpTypeResponse.class, false, true),
    SIGN_UP("user/signUpV2", SignUpRequest.class, SignUpResponse.class, true, true),
    /**
     * The three-argument form keeps every default: locker true, specific-error false, toast false,
     * method type 1, BODY, JSON and APPLICATION_JSON.
     */
    VERIFY_ACCOUNT("user/verifyAccount", VerifyAccountRequest.class, VerifyAccountResponse.class),
    AUTHENTICATE("user/authorize", AuthenticateRequest.class, AuthenticateResponse.class, true, true),
    LOG_OUT("user/logOut", BaseRequest.class, BaseResponse.class, true, true),
    CHECK_SERVER_STATUS("user/checkServerStatus", CheckServerStatusRequest.class, CheckServerStatusResponse.class, false, true),
    UPDATE_PROFILE("user/updateProfile", UpdateProfileRequest.class, GetProfileResponse.class, true, true),
    CHECK_USERNAME("user/checkUsername", CheckUsernameRequest.class, BaseResponse.class, false, true),
    CHECK_REFERRAL_CODE("user/checkReferralCode", CheckReferralCodeRequest.class, BaseResponse.class, false, true),
    /**
     * This constant alone sends MULTIPART_FORM_DATA; it is also non-locking and keeps
     * specific-error false, unlike most nine-argument entries.
     */
    CHANGE_AVATAR("user/changeAvatar", BaseRequest.class, BaseResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.MULTIPART_FORM_DATA, 1, false, false),
    DELETE_AVATAR("user/deleteAvatar", BaseRequest.class, GetProfileResponse.class, false, true),
    /**
     * Shares the path user/updateProfile with UPDATE_PROFILE but uses other request and response
     * classes and turns the toast flag on, so the two constants resolve to the same URL while
     * carrying different settings.
     */
    ADD_REFERENCE_USER("user/updateProfile", AddReferenceUserRequest.class, BaseResponse.class,true,false,true),
    ADD_EXTRA_LIFE("user/addExtraLiveCode", AddExtraLifeRequest.class, AddExtraLifeCodeResponse.class,true,false,true),
    ADD_DIAMOND_CODE("user/addDiamondCode", AddDiamondCodeRequest.class, AddDiamondCodeResponse.class,true,false,true),
    PAYMENT("user/ibanRequest", PaymentRequest.class, BaseResponse.class),
    PAYPAL_PAYMENT("user/paypallRequest", PayPalPaymentRequest.class, BaseResponse.class),
    TRANSFER_WISE_PAYMENT("user/transferwiseRequest", TransferWisePaymentRequest.class, BaseResponse.class),
    MENAPAY_PAYMENT("user/menaPayRequest", MenaPayPaymentRequest.class, BaseResponse.class),
    /**
     * The int-only form sets method type 0, which getMethodType returns as is because only -1 is
     * replaced; every other setting stays at its default.
     */
    TOSLA_PAYMENT("user/toslaRequest", BaseRequest.class, ToslaPaymentResponse.class, 0),
    UWALLET_PAYMENT("user/uwalletRequest", BaseRequest.class, UWalletPaymentResponse.class, 0),
    PAYCELL("user/paycellRequest", PaycellRequest.class, PaycellResponse.class),
    FASTPAY_DETAIL("payment/fp/detail", BaseRequest.class, FastPayDetailResponse.class, 0),
    FASTPAY_PAYMENT("payment/fp/checkout", FastPayPaymentRequest.class, FastPaySuccessResponse.class),
    GET_BALANCE_TO_BE_EXPIRED("user/getBalanceToBeExpired", BaseRequest.class, GetBalanceToBeExpiredResponse.class, 0),
    USE_EXTRA_LIFE("competition/UseExtraLive", BaseRequest.class, BaseResponse.class),
    SET_ELIMINATED("competition/setEliminated", BaseRequest.class, BaseResponse.class),
    /**
     * A single boolean selects the locker-only constructor, so this call does not lock while
     * specific-error and toast keep false.
     */
    GET_COMPETITION_USERS("competition/getCompetitionUsers", GetCompetitionUsersRequest.class, GetCompetitionUsersResponse.class, false),
    GET_COMPETITIONS("competitions", BaseRequest.class, CompetitionListResponse.class, false),
    PROFILE_INFO("user/profileInfo", BaseRequest.class, GetProfileInfoResponse.class, false),
    GET_LEADERBOARD("user/leaderboard", GetLeaderboardRequest.class, GetLeaderboardResponse.class),
    GET_ACCOUNT_OPERATIONS("user/getPayments", BaseRequest.class, GetAccountOperationsResponse.class),
    PAYMENT_STATUS("user/paymentStatus", BaseRequest.class, PaymentStatusResponse.class),
    REPORT_COMMENT("competition/reportComment", ReportCommentRequest.class, BaseResponse.class),
    SAVE_LOGS("user/saveLogs", SaveLogsRequest.class, BaseResponse.class),
    UPDATE_LOCATION("user/updateLocation", UpdateLocationRequest.class, BaseResponse.class, false, true),
    SUBMIT_QUESTION("form/submitQuestion", SubmitQuestionRequest.class, BaseResponse.class),
    SUBMIT_CONTACT("form/submitContact", SubmitContactRequest.class, BaseResponse.class),
    GET_CONTACT_FORM_CATEGORIES("form/getContactFormCategories", BaseRequest.class, GetContactFormCategoriesResponse.class),
    GET_QUESTION_CATEGORIES("form/getQuestionCategories", BaseRequest.class, GetQuestionCategoriesResponse.class),
    /**
     * Passing true here only restates the mIsLocker initializer, so this entry behaves as if built
     * with the three-argument form.
     */
    GET_PRODUCT_LIST("inAppPurchase/list", BaseRequest.class, GetProductListResponse.class, true),
    GET_ARRIVALS("arrivals/new", BaseRequest.class, NewArrivalsResponse.class, 0),
    /**
     * The int and boolean pair picks the constructor that sets method type and specific-error,
     * giving method type 1 and specific-error true with locker left true.
     */
    ARRIVAL_FOLLOW("vod/arrivals/follow", ArrivalFollowRequest.class, BaseResponse.class, 1, true),
    ARRIVAL_UNFOLLOW("vod/arrivals/unfollow", ArrivalUnFollowRequest.class, BaseResponse.class, 1, true),
    VALIDATE_PURCHASE_GOOGLE("inAppPurchase/googleValidatePurchase", GoogleValidatePurchaseRequest.class, BaseResponse.class),
    VALIDATE_PURCHASE_HUAWEI("inAppPurchase/huaweiValidatePurchase", HuaweiValidatePurchaseRequest.class, BaseResponse.class),
    VALIDATE_SUBSCRIPTION("inAppPurchase/googleSubscriptionValidate", GoogleValidateSubcriptionRequest.class, BaseResponse.class),
    BALANCE_PURCHASE("inAppPurchase/purchase", BalancePurchaseRequest.class, BalancePurchaseResponse.class),
    BALANCE_CLUB_PURCHASE("inAppPurchase/purchaseClubWithBalance", HadiClubBalancePurchaseRequest.class, HadiClubBalancePurchaseResponse.class),
    GET_LAST_BALANCE_PURCHASE("inAppPurchase/lastPurchase", BaseRequest.class, GetLastBalancePurchaseResponse.class, 0),
    GET_PRINEREL_CUSTOM_DATA("prinerel/getCustomData", BaseRequest.class, GetPrinerelCustomDataResponse.class, 0, true),
    GET_CUSTOM_POPUP_DATA("inAppContent/customPopUpOnStart", BaseRequest.class, GetCustomPopupDataResponse.class, 0),
    GET_SIGN_UP_TYPE("user/getSignUpTypes", BaseRequest.class, GetSignUpTypeResponse.class, 0),
    VERIFY_ACCOUNT_KIT("user/verifyAccountKit", VerifyAccountKitRequest.class, VerifyAccountKitResponse.class),
    /**
     * The first entry with RequestType.QUERY; getRequestType reports QUERY here instead of the
     * BODY default, and the call locks without specific error handling.
     */
    GET_INBOX("userInbox", GetInboxRequest.class, GetInboxResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 0, true, false),
    /**
     * The braces placeholder stays in the stored path, and getUrl returns it unchanged after the
     * base URL, so the placeholder text is part of what getUrl yields.
     */
    ADD_INBOX("userInbox/addToInbox/{popupKey}", AddInboxRequest.class, InboxReadResponse.class),
    INBOX_READ("userInbox/readMessage/{messageId}", InboxReadRequest.class, InboxReadResponse.class),
    INBOX_DELETE("userInbox/deleteMessage/{messageId}", InboxDeleteRequest.class, BaseResponse.class),
    GET_PUSH_CATEGORIES("user/getPushCategories", BaseRequest.class, GetPushCategoriesResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 0, false, true),
    GET_USER_INFO("user/userInfo", BaseRequest.class, GetUserInfoResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, false, true),
    SEND_PUSH_CATEGORIES("user/setPushCategories", SendPushCategoriesRequest.class, BaseResponse.class, false, true),
    /**
     * An absolute address, so getUrl returns it untouched and sBaseUrl plays no part; content type
     * is TEXT_HTML while the response is still read as JSON.
     */
    GET_CONFIG_VERSION("https://cdn.media.example/global/version.json", BaseRequest.class, ConfigVersionResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.TEXT_HTML, 0, false, true),
    /**
     * Same response class and settings as the entry above, on a second host; which one is called
     * is decided by the caller picking the constant.
     */
    GET_CONFIG_VERSION_2("https://cdn2.media.example/global/version.json", BaseRequest.class, ConfigVersionResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.TEXT_HTML, 0, false, true),
    GET_CONFIG_RESPONSE("https://cdn.media.example/global/settings.json", BaseRequest.class, ConfigResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.TEXT_HTML, 0, false, true),
    GET_CONFIG_RESPONSE_2("https://cdn2.media.example/global/settings.json", BaseRequest.class, ConfigResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.TEXT_HTML, 0, false, true),
    GET_STORE_DATA("inAppContent", BaseRequest.class, GetStoreDataResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 0, false, true),
    /**
     * The ten-argument form adds the toast flag; here locker is true, specific-error false and
     * toast true.
     */
    JOIN_COMPETITION("competition/join", JoinToCompetitionRequest.class, JoinPrivateCompetitionResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, true, false, true),
    GET_HOME_TAB_DATA("vod/home", GetHomeDataRequest.class, GetHomeDataResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, true, false, true),
    GET_HOME_TAB_DATA_FOR_GUEST("guestUser/home", GetHomeDataForGuestRequest.class, GetHomeDataResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 0, true, false, true),
    GET_ARRIVAL_DATA("vod/arrivals/detail", GetArrivalDataRequest.class, GetArrivalDataResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, true, false, true),
    GET_MY_PRIZES("prize/prizeList", MyPrizesRequest.class, MyPrizesResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, true, false, true),
    GET_SERIES("vod/series/details", GetSeriesDetailsRequest.class, GetSeriesDetailsResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, true, false, true),
    EPISODE_LIKE("vod/episode/like", EpisodeLikeRequest.class, BaseResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, false, false, true),
    EPISODE_DISLIKE("vod/episode/unlike", EpisodeDislikeRequest.class, BaseResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, false, false, true),
    EPISODE_VOTE_WITH_JOKER("vod/episode/voteWithJoker", EpisodeVoteWithJokerRequest.class, BaseResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, true, false, true),
    PURCHASE_PO_CAMPAIGN("campaigns/purchasePoCampaignCode", BaseRequest.class, BaseResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 0, true, false, true),
    /**
     * Non-locking, specific-error on, toast off, with a JSON body under method type 1.
     */
    SEND_INSTALLED_APP_INFO("installedApps/sendInstalledAppsInfo", SendInstalledAppsInfoRequest.class, BaseResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, false, true, false),
    UPDATE_USER_AGREEMENT("user/agreements", UpdateUserAgreementRequest.class, BaseResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, true, false, false),
    /**
     * The comma before the semicolon is legal Java after the last constant and changes nothing.
     */
    TURKCELL_FAST_LOGIN("turkcell/fastlogin", TurkcellFastLoginRequest.class, TurkcellFastLoginResponse.class , RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, 1, true, false, true),;

    /**
     * Public and mutable, and read without the default substitution that the getters apply, so
     * code reading mContentType, mRequestType, mResponseFormat or mMethodType directly can see
     * null or -1.
     */
    public Class<?> mRequestClass;
    public Class<?> mResponseClass;
    public String mMethodName;
    public ResponseFormat mResponseFormat;
    /**
     * Minus one marks a method type the constructor never set; getMethodType turns it into
     * DEFAULT_METHOD_TYPE, while an explicit 0 or 1 is kept.
     */
    public int mMethodType = -1;
    public ContentType mContentType;
    /**
     * Field initializers run before each constructor body, so a constructor that assigns mIsLocker
     * or mIsSpesificError overrides these starting values; mIsToastMessage starts as false by the
     * language rule for boolean fields.
     */
    public boolean mIsLocker = true, mIsSpesificError = false, mIsToastMessage;
    /**
     * One static value shared by all constants, null until refreshBaseUrl assigns it.
     */
    public static String sBaseUrl;
    public RequestType mRequestType;

    /**
     * Fallbacks used by the getters below when a constructor left the matching field null or -1.
     */
    public static final ContentType DEFAULT_CONTENT_TYPE = ContentType.APPLICATION_JSON;
    public static final ResponseFormat DEFAULT_RESPONSE_FORMAT = ResponseFormat.JSON;
    public static final RequestType DEFAULT_REQUEST_TYPE = RequestType.BODY;
    public static final int DEFAULT_METHOD_TYPE = 1;
    public static final boolean DEFAULT_IS_LOCKER = true;
    public static final boolean DEFAULT_IS_SPECIFIC_ERROR = false;
    public static final boolean DEFAULT_IS_TOAST_MESSAGE = false;

    /**
     * Sets only identity and classes; every other setting comes from initializers and getter
     * defaults.
     */
    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, int methodType) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = methodType;
    }

    /**
     * Leaves mIsLocker at its initializer value of true.
     */
    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, int methodType, boolean isSpecificError) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = methodType;
        mIsSpesificError = isSpecificError;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, int methodType, RequestType requestType) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = methodType;
        mRequestType = requestType;
    }

    /**
     * Changes only the locker flag; specific-error and toast remain false.
     */
    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, boolean isLocker) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mIsLocker = isLocker;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, boolean isLocker, boolean isSpecifiError) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mIsLocker = isLocker;
        mIsSpesificError = isSpecifiError;
    }

    /**
     * The richest of the short forms: settings beyond the three flags still fall back to getter
     * defaults.
     */
    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, boolean isLocker, boolean isSpecifiError, boolean isToastMessage) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mIsLocker = isLocker;
        mIsSpesificError = isSpecifiError;
        mIsToastMessage = isToastMessage;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, RequestType requestType, ResponseFormat responseFormat, int methodType, boolean isLocker, boolean isSpecifiError) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = methodType;
        mResponseFormat = responseFormat;
        mIsLocker = isLocker;
        mIsSpesificError = isSpecifiError;
        mRequestType = requestType;
    }

    /**
     * Leaves mIsToastMessage at false; entries needing a toast use the ten-argument form below.
     */
    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, RequestType requestType, ResponseFormat responseFormat, ContentType contentType, int methodType, boolean isLocker, boolean isSpecifiError) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = methodType;
        mResponseFormat = responseFormat;
        mContentType = contentType;
        mIsLocker = isLocker;
        mIsSpesificError = isSpecifiError;
        mRequestType = requestType;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, RequestType requestType, ResponseFormat responseFormat, ContentType contentType, int methodType, boolean isLocker, boolean isSpecifiError, boolean isToastMessage) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = methodType;
        mResponseFormat = responseFormat;
        mContentType = contentType;
        mIsLocker = isLocker;
        mIsSpesificError = isSpecifiError;
        mRequestType = requestType;
        mIsToastMessage = isToastMessage;
    }

    /**
     * Overwrites the shared base for all constants at once; because getUrl concatenates on every
     * call, relative URLs built after this reflect the new value without touching any constant.
     */
    public static void refreshBaseUrl() {
        sBaseUrl = Constant.getOverrideValue();
    }

    /**
     * Only CHANGE_AVATAR and the nine- and ten-argument entries store a content type; for the rest
     * mContentType is null and this returns APPLICATION_JSON, so SIGN_UP yields APPLICATION_JSON.
     */
    public ContentType getContentType() {
        return mContentType == null ? DEFAULT_CONTENT_TYPE : mContentType;
    }

    /**
     * For SIGN_UP_TYPE the field is -1 and this returns 1; for TOSLA_PAYMENT it is 0 and 0 comes
     * back unchanged, so only the sentinel is replaced.
     */
    public int getMethodType() {
        return mMethodType == -1 ? DEFAULT_METHOD_TYPE : mMethodType;
    }

    /**
     * Returns whatever class the constant was built with; no constant in the list passes null
     * here.
     */
    public Class<?> getRequestClass() {
        return mRequestClass;
    }

    /**
     * Returns BODY for every constant whose constructor took no request type, so only explicit
     * QUERY entries such as GET_INBOX and the config addresses differ.
     */
    public RequestType getRequestType() {
        return mRequestType == null ? DEFAULT_REQUEST_TYPE : mRequestType;
    }

    /**
     * Same rule as the request class: the stored class is returned with no default.
     */
    public Class<?> getResponseClass() {
        return mResponseClass;
    }

    /**
     * Every explicit response format in the list is JSON, so this yields JSON for all constants as
     * written.
     */
    public ResponseFormat getResponseFormat() {
        return mResponseFormat == null ? DEFAULT_RESPONSE_FORMAT : mResponseFormat;
    }

    /**
     * The prefix test matches both http and https addresses. For a relative path the result is
     * exactly sBaseUrl followed by the stored path, with no slash inserted, so with a base ending
     * in a slash, AUTHENTICATE yields that base plus user/authorize.
     */
    public String getUrl() {
        // Absolute URLs are used as they are, relative paths go on the base URL
        if (mMethodName.startsWith("http")) {
            return mMethodName;
        }
        // If refreshBaseUrl has not run, sBaseUrl is null and Java string concatenation produces
        // the text null followed by the path.
        return sBaseUrl + mMethodName;
    }

    /**
     * True unless the constant passed false, since the field starts true; WELCOME and SIGN_UP_TYPE
     * report false.
     */
    public boolean isLocker() {
        return mIsLocker;
    }

    /**
     * False unless a constructor set it, since the field starts false; SIGN_UP and AUTHENTICATE
     * report true.
     */
    public boolean isSpesificError() {
        return mIsSpesificError;
    }

    /**
     * Only the six-argument and ten-argument constructors can set this, so constants built any
     * other way report false.
     */
    public boolean isToastMessage() {
        return mIsToastMessage;
    }

    /**
     * Rewrites the path on the shared enum constant for the rest of the process, so every later
     * getUrl call on it uses the new value; passing an address starting with http makes getUrl
     * skip the base URL from then on.
     */
    public void setMethodName(String methodName) {
        mMethodName = methodName;
    }
}
