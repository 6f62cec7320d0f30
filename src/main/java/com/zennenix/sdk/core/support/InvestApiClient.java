/*
 * Wraps a Retrofit service for the invest endpoints behind one shared instance that callers reach
 * through getInstance. Each public method builds a new Call from the service and enqueues it, so
 * the request runs off the calling thread and the outcome reaches the given Callback. An OkHttp
 * interceptor reads the ApiManager headers again for every request, so a changed header applies
 * without a new client. The instance keeps only its base and the service built on it, and it is
 * replaced whenever the base string changes.
 */
package com.zennenix.sdk.core.support;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import go.tv.hadi.App;
import go.tv.hadi.Constant;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiBaseResponse;
import go.tv.hadi.model.entity.ColendiMarketItem;
import go.tv.hadi.model.entity.ColendiUserBalance;
import go.tv.hadi.model.entity.UserStatus;
import go.tv.hadi.model.request.KycRequest;
import go.tv.hadi.model.request.MernisRequest;
import go.tv.hadi.model.request.PreTransactionRequest;
import go.tv.hadi.model.request.PreWithdrawRequest;
import go.tv.hadi.model.request.TransactionRequest;
import go.tv.hadi.model.request.WithdrawRequest;
import go.tv.hadi.model.request.WithdrawTransactionRequest;
import go.tv.hadi.model.response.BankingTransactionHistoryItem;
import go.tv.hadi.model.response.ColendiBankingOptionResponse;
import go.tv.hadi.model.response.CryptoTransactionHistoryItem;
import go.tv.hadi.model.response.InvestHoldingResponse;
import go.tv.hadi.model.response.PreTransactionResponse;
import go.tv.hadi.model.response.PreWithdrawViewResponse;
import go.tv.hadi.model.response.WithdrawResponse;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The invest (Colendi) backend client. The calls go to the API base of the selected country's
 * config (Config.apiBase, which SplashActivity hands over through Constant.setOverrideValue), under
 * "invest/", with the common headers of ApiManager (the user's authorization token among them).
 * Each answer, or the failure, goes to the caller's Callback on the main thread; error statuses
 * come as a response with an errorBody.
 */
public class InvestApiClient {

    public interface InvestService {
        @GET("invest/userStatus")
        Call<UserStatus> getUserStatus();

        @GET("invest/userBalance")
        Call<ColendiUserBalance> getUserBalance();

        @GET("invest/holdings")
        Call<InvestHoldingResponse> getHoldings();

        @GET("invest/markets")
        Call<ArrayList<ColendiMarketItem>> getMarketItems();

        @GET("invest/assets/{symbol}")
        Call<Asset> getAsset(@Path("symbol") String symbol);

        @GET("invest/transactionHistory/{symbol}")
        Call<ArrayList<CryptoTransactionHistoryItem>> getTransactionHistory(@Path("symbol") String symbol);

        @GET("invest/bankingOptions")
        Call<ArrayList<ColendiBankingOptionResponse>> getBankingOptions();

        @GET("invest/bankingTransactionHistory")
        Call<ArrayList<BankingTransactionHistoryItem>> getBankingTransactionHistory();

        @POST("invest/mernisCheck")
        Call<ColendiBaseResponse> checkMernis(@Body MernisRequest request);

        @POST("invest/kyc")
        Call<ColendiBaseResponse> submitKyc(@Body KycRequest request);

        @POST("invest/preTransaction")
        Call<PreTransactionResponse> preTransaction(@Body PreTransactionRequest request);

        @POST("invest/transaction")
        Call<ColendiBaseResponse> submitTransaction(@Body TransactionRequest request);

        @POST("invest/withdraw")
        Call<WithdrawResponse> withdraw(@Body WithdrawRequest request);

        @POST("invest/preWithdrawView")
        Call<PreWithdrawViewResponse> getPreWithdrawView(@Body PreWithdrawRequest request);

        @POST("invest/withdrawTransaction")
        Call<ColendiBaseResponse> submitWithdrawTransaction(@Body WithdrawTransactionRequest request);
    }

    /**
     * Read and replaced only inside the synchronized getInstance, so two threads never build two
     * clients for the same base at once.
     */
    private static InvestApiClient instance;

    /**
     * Kept only so getInstance can tell whether the current override still matches the base this
     * client was built for.
     */
    private final String baseUrl;
    private final InvestService service;

    private InvestApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // Read on OkHttp's worker thread each time a request goes out, not once at build
                // time, so a token stored after the client was created is still sent.
                Map<String, String> headers = ApiManager.getInstance(App.getInstance()).getHeaders();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // A null value is skipped, because OkHttp's header() rejects null values and
                    // would fail the whole request.
                    if (header.getValue() != null) {
                        // header() replaces any header of the same name already on the request
                        // instead of adding a second one.
                        request.header(header.getKey(), header.getValue());
                    }
                }
                return chain.proceed(request.build());
            }
        }).build();
        // Retrofit.Builder.baseUrl throws IllegalArgumentException when the string is not a valid
        // HTTP or HTTPS URL, so getInstance fails at this point instead of at the first request.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // on the main thread on any host (Retrofit picks it by itself only on Dalvik)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InvestService.class);
    }

    /**
     * The client is built again when the API base has changed since the last call, as ApiMethod
     * reads the base on every call. The base must end with "/".
     */
    public static synchronized InvestApiClient getInstance() {
        // Read on every call, so the latest override always decides which client is returned.
        String baseUrl = Constant.getOverrideValue();
        // Example: with base A the first call builds a client for A; after the override changes to
        // B the next call builds one for B; switching back to A builds yet another. Calls enqueued
        // earlier keep the base they were built with.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new InvestApiClient(baseUrl);
        }
        return instance;
    }

    /**
     * Like every method below, this creates a new Call because a Retrofit Call can be enqueued
     * only once, and it returns at once. The callback gets onResponse for any HTTP status and
     * onFailure for network or conversion errors.
     */
    public void getUserStatus(Callback<UserStatus> callback) {
        service.getUserStatus().enqueue(callback);
    }

    public void getUserBalance(Callback<ColendiUserBalance> callback) {
        service.getUserBalance().enqueue(callback);
    }

    public void getHoldings(Callback<InvestHoldingResponse> callback) {
        service.getHoldings().enqueue(callback);
    }

    public void getMarketItems(Callback<ArrayList<ColendiMarketItem>> callback) {
        service.getMarketItems().enqueue(callback);
    }

    /**
     * A null symbol makes Retrofit throw while building the Call, before anything is enqueued, so
     * the callback is never invoked.
     */
    public void getAsset(String symbol, Callback<Asset> callback) {
        service.getAsset(symbol).enqueue(callback);
    }

    public void getTransactionHistory(String symbol, Callback<ArrayList<CryptoTransactionHistoryItem>> callback) {
        service.getTransactionHistory(symbol).enqueue(callback);
    }

    public void getBankingOptions(Callback<ArrayList<ColendiBankingOptionResponse>> callback) {
        service.getBankingOptions().enqueue(callback);
    }

    public void getBankingTransactionHistory(Callback<ArrayList<BankingTransactionHistoryItem>> callback) {
        service.getBankingTransactionHistory().enqueue(callback);
    }

    public void checkMernis(MernisRequest request, Callback<ColendiBaseResponse> callback) {
        service.checkMernis(request).enqueue(callback);
    }

    public void submitKyc(KycRequest request, Callback<ColendiBaseResponse> callback) {
        service.submitKyc(request).enqueue(callback);
    }

    /**
     * Nothing here links this call to submitTransaction, so any data the two share must be carried
     * by the caller in the request objects.
     */
    public void preTransaction(PreTransactionRequest request, Callback<PreTransactionResponse> callback) {
        service.preTransaction(request).enqueue(callback);
    }

    public void submitTransaction(TransactionRequest request, Callback<ColendiBaseResponse> callback) {
        service.submitTransaction(request).enqueue(callback);
    }

    /**
     * The withdraw calls are independent posts as well, and each one carries only what its own
     * request object holds.
     */
    public void withdraw(WithdrawRequest request, Callback<WithdrawResponse> callback) {
        service.withdraw(request).enqueue(callback);
    }

    public void getPreWithdrawView(PreWithdrawRequest request, Callback<PreWithdrawViewResponse> callback) {
        service.getPreWithdrawView(request).enqueue(callback);
    }

    public void submitWithdrawTransaction(WithdrawTransactionRequest request, Callback<ColendiBaseResponse> callback) {
        service.submitWithdrawTransaction(request).enqueue(callback);
    }
}
