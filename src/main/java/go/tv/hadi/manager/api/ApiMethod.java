/*
 * Describes each backend endpoint the app calls. Each constant pairs a relative path or absolute
 * address with the request class to serialize and the response class to parse into, plus transport
 * options: HTTP method, whether arguments go in the body or the query, response format, content
 * type, and the locker, specific-error and toast flags. Each constructor sets only some of these.
 * Options left unset keep a sentinel (-1 or null), and the getters replace it with a class-wide
 * default when read. Relative paths are joined to one static base address that stays null until
 * refreshBaseUrl runs, so that call must come before getUrl is used for a relative endpoint.
 */
package go.tv.hadi.manager.api;

import com.android.volley.Request;

import go.tv.hadi.Constant;
import go.tv.hadi.model.entity.PayPalPaymentRequest;
import go.tv.hadi.model.entity.TransferWisePaymentRequest;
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
import go.tv.hadi.model.request.FastPayPaymentRequest;
import go.tv.hadi.model.request.GetCompetitionUsersRequest;
import go.tv.hadi.model.request.GetInboxRequest;
import go.tv.hadi.model.request.GetLeaderboardRequest;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.GoogleValidateSubcriptionRequest;
import go.tv.hadi.model.request.HadiClubBalancePurchaseRequest;
import go.tv.hadi.model.request.InboxDeleteRequest;
import go.tv.hadi.model.request.InboxReadRequest;
import go.tv.hadi.model.request.PaycellRequest;
import go.tv.hadi.model.request.PaymentRequest;
import go.tv.hadi.model.request.ReportCommentRequest;
import go.tv.hadi.model.request.SaveLogsRequest;
import go.tv.hadi.model.request.SendPushCategoriesRequest;
import go.tv.hadi.model.request.SignUpRequest;
import go.tv.hadi.model.request.SubmitContactRequest;
import go.tv.hadi.model.request.SubmitQuestionRequest;
import go.tv.hadi.model.request.UpdateLocationRequest;
import go.tv.hadi.model.request.UpdateProfileRequest;
import go.tv.hadi.model.request.VerifyAccountKitRequest;
import go.tv.hadi.model.request.VerifyAccountRequest;
import go.tv.hadi.model.response.AddExtraLifeCodeResponse;
import go.tv.hadi.model.response.AuthenticateResponse;
import go.tv.hadi.model.response.BalancePurchaseResponse;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.CheckServerStatusResponse;
import go.tv.hadi.model.response.ConfigResponse;
import go.tv.hadi.model.response.ConfigVersionResponse;
import go.tv.hadi.model.response.FastPayDetailResponse;
import go.tv.hadi.model.response.FastPaySuccessResponse;
import go.tv.hadi.model.response.GetAccountOperationsResponse;
import go.tv.hadi.model.response.GetPrinerelCustomDataResponse;
import go.tv.hadi.model.response.GetCompetitionUsersResponse;
import go.tv.hadi.model.response.GetContactFormCategoriesResponse;
import go.tv.hadi.model.response.GetCustomPopupDataResponse;
import go.tv.hadi.model.response.GetInboxResponse;
import go.tv.hadi.model.response.GetLastBalancePurchaseResponse;
import go.tv.hadi.model.response.GetLeaderboardResponse;
import go.tv.hadi.model.response.GetProductListResponse;
import go.tv.hadi.model.response.GetProfileResponse;
import go.tv.hadi.model.response.GetPushCategoriesResponse;
import go.tv.hadi.model.response.GetQuestionCategoriesResponse;
import go.tv.hadi.model.response.GetSignUpTypeResponse;
import go.tv.hadi.model.response.GetStoreDataResponse;
import go.tv.hadi.model.response.GetUserInfoResponse;
import go.tv.hadi.model.response.HadiClubBalancePurchaseResponse;
import go.tv.hadi.model.response.InboxReadResponse;
import go.tv.hadi.model.response.NewArrivalsResponse;
import go.tv.hadi.model.response.PaycellResponse;
import go.tv.hadi.model.response.PaymentStatusResponse;
import go.tv.hadi.model.response.SignUpResponse;
import go.tv.hadi.model.response.SignUpTypeResponse;
import go.tv.hadi.model.response.VerifyAccountKitResponse;
import go.tv.hadi.model.response.VerifyAccountResponse;

/**
 * Java picks each constant's constructor from its argument list, so a trailing boolean means
 * different things by position. After the two classes, one boolean is isLocker; two are isLocker
 * and isSpesificError; three add isToastMessage. After an int method, a boolean is
 * isSpesificError. For example, ARRIVAL_FOLLOW's true sets the specific-error flag, while
 * GET_COMPETITION_USERS' false clears the locker flag.
 */
public enum ApiMethod {
    /**
     * No method argument is given, so getMethodType reports POST. The first boolean turns the
     * locker off and the second turns specific errors on.
     */
    SIGN_UP_TYPE("user/SignUpType", BaseRequest.class, SignUpTypeResponse.class, false, true),
    SIGN_UP("user/signUpV2", SignUpRequest.class, SignUpResponse.class, true, true),
    VERIFY_ACCOUNT("user/verifyAccount", VerifyAccountRequest.class, VerifyAccountResponse.class),
    AUTHENTICATE("user/authorize", AuthenticateRequest.class, AuthenticateResponse.class, true, true),
    LOG_OUT("user/logOut", BaseRequest.class, BaseResponse.class, true, true),
    CHECK_SERVER_STATUS("user/checkServerStatus", CheckServerStatusRequest.class, CheckServerStatusResponse.class, false, true),
    UPDATE_PROFILE("user/updateProfile", UpdateProfileRequest.class, GetProfileResponse.class, true, true),
    CHECK_USERNAME("user/checkUsername", CheckUsernameRequest.class, BaseResponse.class, false, true),
    CHECK_REFERRAL_CODE("user/checkReferralCode", CheckReferralCodeRequest.class, BaseResponse.class, false, true),
    /**
     * The only entry with a multipart content type; it sets every option except the toast flag
     * explicitly.
     */
    CHANGE_AVATAR("user/changeAvatar", BaseRequest.class, BaseResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.MULTIPART_FORM_DATA, Request.Method.POST, false, false),
    DELETE_AVATAR("user/deleteAvatar", BaseRequest.class, GetProfileResponse.class, false, true),
    /**
     * Shares its path with UPDATE_PROFILE but uses different request and response classes, and is
     * the only entry besides ADD_EXTRA_LIFE with the toast flag set.
     */
    ADD_REFERENCE_USER("user/updateProfile", AddReferenceUserRequest.class, BaseResponse.class, true, false, true),
    ADD_EXTRA_LIFE("user/addExtraLiveCode", AddExtraLifeRequest.class, AddExtraLifeCodeResponse.class, true, false, true),
    PAYMENT("user/ibanRequest", PaymentRequest.class, BaseResponse.class),
    PAYPAL_PAYMENT("user/paypallRequest", PayPalPaymentRequest.class, BaseResponse.class),
    TRANSFER_WISE_PAYMENT("user/transferwiseRequest", TransferWisePaymentRequest.class, BaseResponse.class),
    PAYCELL("user/paycellRequest", PaycellRequest.class, PaycellResponse.class),
    /**
     * The int argument selects GET, while the request type still falls back to BODY, since this
     * constructor leaves it null.
     */
    FASTPAY_DETAIL("payment/fp/detail", BaseRequest.class, FastPayDetailResponse.class, Request.Method.GET),
    FASTPAY_PAYMENT("payment/fp/checkout", FastPayPaymentRequest.class, FastPaySuccessResponse.class),
    USE_EXTRA_LIFE("competition/UseExtraLive", BaseRequest.class, BaseResponse.class),
    SET_ELIMINATED("competition/setEliminated", BaseRequest.class, BaseResponse.class),
    /**
     * A lone boolean here selects the isLocker constructor, so only the locker is turned off;
     * specific errors keep their default of false.
     */
    GET_COMPETITION_USERS("competition/getCompetitionUsers", GetCompetitionUsersRequest.class, GetCompetitionUsersResponse.class, false),
    GET_LEADERBOARD("user/getLeaderboard", GetLeaderboardRequest.class, GetLeaderboardResponse.class),
    GET_ACCOUNT_OPERATIONS("user/getPayments", BaseRequest.class, GetAccountOperationsResponse.class),
    PAYMENT_STATUS("user/paymentStatus", BaseRequest.class, PaymentStatusResponse.class),
    REPORT_COMMENT("competition/reportComment", ReportCommentRequest.class, BaseResponse.class),
    SAVE_LOGS("user/saveLogs", SaveLogsRequest.class, BaseResponse.class),
    UPDATE_LOCATION("user/updateLocation", UpdateLocationRequest.class, BaseResponse.class),
    SUBMIT_QUESTION("form/submitQuestion", SubmitQuestionRequest.class, BaseResponse.class),
    SUBMIT_CONTACT("form/submitContact", SubmitContactRequest.class, BaseResponse.class),
    GET_CONTACT_FORM_CATEGORIES("form/getContactFormCategories", BaseRequest.class, GetContactFormCategoriesResponse.class),
    GET_QUESTION_CATEGORIES("form/getQuestionCategories", BaseRequest.class, GetQuestionCategoriesResponse.class),
    /**
     * true passed as isLocker equals the default, so this behaves like the three-argument form.
     */
    GET_PRODUCT_LIST("inAppPurchase/list", BaseRequest.class, GetProductListResponse.class, true),
    GET_ARRIVALS("arrivals/new", BaseRequest.class, NewArrivalsResponse.class, Request.Method.GET),
    /**
     * The boolean after the method goes to isSpesificError, not isLocker; the locker stays at its
     * default of true.
     */
    ARRIVAL_FOLLOW("arrivals/follow", ArrivalFollowRequest.class, BaseResponse.class, Request.Method.POST, true),
    ARRIVAL_UNFOLLOW("arrivals/unfollow", ArrivalUnFollowRequest.class, BaseResponse.class, Request.Method.POST, true),
    VALIDATE_PURCHASE("inAppPurchase/googleValidatePurchase", GoogleValidatePurchaseRequest.class, BaseResponse.class),
    VALIDATE_SUBSCRIPTION("inAppPurchase/googleSubscriptionValidate", GoogleValidateSubcriptionRequest.class, BaseResponse.class),
    BALANCE_PURCHASE("inAppPurchase/purchase", BalancePurchaseRequest.class, BalancePurchaseResponse.class),
    BALANCE_CLUB_PURCHASE("inAppPurchase/purchaseClubWithBalance", HadiClubBalancePurchaseRequest.class, HadiClubBalancePurchaseResponse.class),
    GET_LAST_BALANCE_PURCHASE("inAppPurchase/lastPurchase", BaseRequest.class, GetLastBalancePurchaseResponse.class, Request.Method.GET),
    GET_PRINEREL_CUSTOM_DATA("prinerel/getCustomData", BaseRequest.class, GetPrinerelCustomDataResponse.class, Request.Method.GET, true),
    GET_CUSTOM_POPUP_DATA("inAppContent/customPopUpOnStart", BaseRequest.class, GetCustomPopupDataResponse.class, Request.Method.GET),
    GET_SIGN_UP_TYPE("user/getSignUpTypes", BaseRequest.class, GetSignUpTypeResponse.class, Request.Method.GET),
    VERIFY_ACCOUNT_KIT("user/verifyAccountKit", VerifyAccountKitRequest.class, VerifyAccountKitResponse.class),
    /**
     * Arguments travel as a query (RequestType.QUERY) with GET, unlike the body-based entries.
     */
    GET_INBOX("userInbox", GetInboxRequest.class, GetInboxResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, Request.Method.GET, true, false),
    /**
     * The brace segments are kept verbatim; getUrl does not fill them in.
     */
    ADD_INBOX("userInbox/addToInbox/{popupKey}", AddInboxRequest.class, InboxReadResponse.class),
    INBOX_READ("userInbox/readMessage/{messageId}", InboxReadRequest.class, InboxReadResponse.class),
    INBOX_DELETE("userInbox/deleteMessage/{messageId}", InboxDeleteRequest.class, BaseResponse.class),
    GET_PUSH_CATEGORIES("user/getPushCategories", BaseRequest.class, GetPushCategoriesResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, Request.Method.GET, false, true),
    GET_USER_INFO("user/userInfo", BaseRequest.class, GetUserInfoResponse.class, RequestType.BODY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, Request.Method.POST, false, true),
    SEND_PUSH_CATEGORIES("user/setPushCategories", SendPushCategoriesRequest.class, BaseResponse.class, false, true),
    /**
     * An address starting with "http" bypasses the base URL in getUrl. These entries declare
     * TEXT_HTML as the content type yet still parse the reply as JSON. Each _2 constant differs
     * from its partner only in host.
     */
    GET_CONFIG_VERSION("https://cdn.service.example/global/version.json", BaseRequest.class, ConfigVersionResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.TEXT_HTML, Request.Method.GET, false, true),
    GET_CONFIG_VERSION_2("https://cdn2.service.example/global/version.json", BaseRequest.class, ConfigVersionResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.TEXT_HTML, Request.Method.GET, false, true),
    GET_CONFIG_RESPONSE("https://cdn.service.example/global/settings.json", BaseRequest.class, ConfigResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.TEXT_HTML, Request.Method.GET, false, true),
    GET_CONFIG_RESPONSE_2("https://cdn2.service.example/global/settings.json", BaseRequest.class, ConfigResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.TEXT_HTML, Request.Method.GET, false, true),
    GET_STORE_DATA("inAppContent", BaseRequest.class, GetStoreDataResponse.class, RequestType.QUERY, ResponseFormat.JSON, ContentType.APPLICATION_JSON, Request.Method.GET, false, true);
    /**
     * The locker and specific-error defaults seed field initializers, which run before any
     * constructor body, so constructors that omit those arguments keep them. The method,
     * content-type, format and request-type defaults are applied by the getters instead.
     */
    private static final boolean DEFAULT_IS_LOCKER = true;
    private static final boolean DEFAULT_IS_SPECIFIC_ERROR = false;
    private static final boolean DEFAULT_IS_TOAST_MESSAGE = false;
    private static final int DEFAULT_METHOD_TYPE = Request.Method.POST;

    private static final ContentType DEFAULT_CONTENT_TYPE = ContentType.APPLICATION_JSON;
    private static final ResponseFormat DEFAULT_RESPONSE_FORMAT = ResponseFormat.JSON;
    private static final RequestType DEFAULT_REQUEST_TYPE = RequestType.BODY;
    /**
     * Starts at true; only constructors that take isLocker change it.
     */
    private boolean mIsLocker = DEFAULT_IS_LOCKER;
    private boolean mIsSpesificError = DEFAULT_IS_SPECIFIC_ERROR;
    /**
     * -1 marks "not set"; getMethodType reports POST in that case.
     */
    private int mMethodType = -1;
    /**
     * Holds either a path relative to sBaseUrl or a full address; setMethodName can replace it
     * later.
     */
    private String mMethodName;
    private Class<?> mRequestClass;
    private Class<?> mResponseClass;
    /**
     * null means "not set"; getRequestType then reports BODY. The same holds for format and
     * content type below.
     */
    private RequestType mRequestType;
    private ResponseFormat mResponseFormat;
    private ContentType mContentType;
    /**
     * Has no initializer, so it is false unless the six- or ten-argument constructor sets it.
     */
    private boolean mIsToastMessage;
    /**
     * Static, so it is shared by every constant; it stays null until refreshBaseUrl assigns it.
     */
    private static String sBaseUrl;

    /**
     * All transport options keep their defaults: POST, BODY, JSON, application/json, locker on,
     * specific errors off.
     */
    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
    }


    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, int method) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = method;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, int method, RequestType requestType) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = method;
        mRequestType = requestType;
    }

    /**
     * Sets the HTTP method and the specific-error flag; the locker keeps its default of true.
     */
    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, int method, boolean isSpesificError) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = method;
        mIsSpesificError = isSpesificError;
    }

    /**
     * Sets everything except content type and the toast flag, so getContentType falls back to
     * application/json.
     */
    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, RequestType requestType, ResponseFormat responseFormat, int method, boolean isLocker, boolean isSpesificError) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = method;
        mResponseFormat = responseFormat;
        mIsLocker = isLocker;
        mIsSpesificError = isSpesificError;
        mRequestType = requestType;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, RequestType requestType, ResponseFormat responseFormat, ContentType contentType, int method, boolean isLocker, boolean isSpesificError) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = method;
        mResponseFormat = responseFormat;
        mContentType = contentType;
        mIsLocker = isLocker;
        mIsSpesificError = isSpesificError;
        mRequestType = requestType;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, RequestType requestType, ResponseFormat responseFormat, ContentType contentType, int method, boolean isLocker, boolean isSpesificError, boolean isToastMessage) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mMethodType = method;
        mResponseFormat = responseFormat;
        mContentType = contentType;
        mIsLocker = isLocker;
        mIsSpesificError = isSpesificError;
        mRequestType = requestType;
        mIsToastMessage = isToastMessage;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, boolean isLocker) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mIsLocker = isLocker;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, boolean isLocker, boolean isSpesificError) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mIsLocker = isLocker;
        mIsSpesificError = isSpesificError;
    }

    ApiMethod(String methodName, Class<?> requestClass, Class<?> responseClass, boolean isLocker, boolean isSpesificError, boolean isToastMessage) {
        mMethodName = methodName;
        mRequestClass = requestClass;
        mResponseClass = responseClass;
        mIsLocker = isLocker;
        mIsSpesificError = isSpesificError;
        mIsToastMessage = isToastMessage;
    }

    /**
     * The "http" prefix test also matches "https". Otherwise the base is concatenated with no
     * separator, so for these paths it must end with a slash: a base ending in "/" plus
     * "user/logOut" gives the full address. If refreshBaseUrl has not run, string concatenation
     * yields a URL starting with "null".
     */
    public String getUrl() {
        if (mMethodName.startsWith("http")) {
            return mMethodName;
        }

        return sBaseUrl + mMethodName;
    }

    /**
     * Example: GET_ARRIVALS stored Request.Method.GET and returns it, while SIGN_UP kept -1 and
     * returns POST.
     */
    public int getMethodType() {
        if (mMethodType == -1) {
            return DEFAULT_METHOD_TYPE;
        } else {
            return mMethodType;
        }
    }

    public RequestType getRequestType() {
        if (mRequestType == null) {
            return DEFAULT_REQUEST_TYPE;
        } else {
            return mRequestType;
        }
    }

    public ResponseFormat getResponseFormat() {
        if (mResponseFormat == null) {
            return DEFAULT_RESPONSE_FORMAT;
        } else {
            return mResponseFormat;
        }
    }

    public ContentType getContentType() {
        if (mContentType == null) {
            return DEFAULT_CONTENT_TYPE;
        } else {
            return mContentType;
        }
    }

    /**
     * Re-reads the base from Constant each time it is called. Because the field is static, every
     * relative constant picks up the new value at once.
     */
    public static void refreshBaseUrl() {
        sBaseUrl = Constant.getServiceBaseUrl();
    }

    /**
     * Each constant is one shared instance, so the new path replaces the declared one for every
     * later caller for the rest of the process.
     */
    public void setMethodName(String methodName) {
        mMethodName = methodName;
    }

    public boolean isLocker() {
        return mIsLocker;
    }

    public boolean isSpesificError() {
        return mIsSpesificError;
    }

    /**
     * The request and response classes are used as given; nothing here checks that they match the
     * endpoint.
     */
    public Class<?> getRequestClass() {
        return mRequestClass;
    }

    public Class<?> getResponseClass() {
        return mResponseClass;
    }

    public boolean isToastMessage() {
        return mIsToastMessage;
    }
}
