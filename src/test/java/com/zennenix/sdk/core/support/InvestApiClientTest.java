/*
 * Drives InvestApiClient against LocalServer instances made the API base, and checks the requests
 * it sends and the models it parses. Result turns a Retrofit callback into a future, which await
 * completes by running the main looper. Each test starts its servers, makes calls, then matches
 * the request lines that LocalServer logs. The second test also checks that a changed base and
 * token reach later calls.
 */
package com.zennenix.sdk.core.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import go.tv.hadi.LocalServer;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.model.entity.ColendiMarketItem;
import go.tv.hadi.model.entity.UserStatus;
import go.tv.hadi.model.request.WithdrawRequest;
import go.tv.hadi.model.response.WithdrawResponse;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The invest client against a local server made the app's API base (the Constant override that
 * SplashActivity sets from the selected config).
 */
@RunWith(RobolectricTestRunner.class)
public class InvestApiClientTest {

  /** A callback that completes with the response, or with the failure. */
  static final class Result<T> extends CompletableFuture<Response<T>> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
      complete(response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
      completeExceptionally(t);
    }

    /** Runs the main looper, where the app's screens get the answers, until one has come. */
    Response<T> await() throws Exception {
      // settle gives up after 10 s. get with a zero timeout then throws TimeoutException if no
      // answer came, or an ExecutionException wrapping the cause if onFailure ran.
      LocalServer.settle(this::isDone);
      return get(0, TimeUnit.SECONDS);
    }
  }

  @Test
  public void sendsUnderInvestWithTheTokenAndParsesTheRepliesIntoTheModels() throws Exception {
    // Unknown paths answer 404 with no body, so a request off the two replied paths gets nothing
    // the models can parse.
    LocalServer server = LocalServer.start(404, "").asApiBase("/api/tr/")
        .reply("/api/tr/invest/withdraw", 200, "{\"preWithdrawId\":\"pw-9\"}")
        .reply("/api/tr/invest/markets", 200, "[{\"ticker\":\"BTCTRY\",\"minTradeLimit\":10.5,"
            + "\"baseAsset\":{\"name\":\"Bitcoin\",\"symbol\":\"BTC\"}}]");
    try {
      Result<WithdrawResponse> withdraw = new Result<>();
      InvestApiClient.getInstance().withdraw(new WithdrawRequest(150.0, "TR330006100519786457841326"), withdraw);
      Result<ArrayList<ColendiMarketItem>> markets = new Result<>();
      InvestApiClient.getInstance().getMarketItems(markets);

      assertEquals("pw-9", withdraw.await().body().getPreWithdrawId());
      ColendiMarketItem item = markets.await().body().get(0);
      assertEquals("BTCTRY", item.ticker);
      assertEquals(10.5, item.minTradeLimit, 0);
      assertEquals("BTC", item.baseAsset.symbol);
      // App.onCreate gave the dispatcher's headers the default token
      assertEquals(1, server.count("POST /api/tr/invest/withdraw auth=bearer YOUR_APP_TOKEN key=null "
          + "type=application/json; charset=UTF-8 {\"amount\":150.0,\"receiverIban\":\"TR330006100519786457841326\"}"));
      // count matches by substring, so this line passes whatever key, type and body follow the
      // token.
      assertEquals(1, server.count("GET /api/tr/invest/markets auth=bearer YOUR_APP_TOKEN"));
    } finally {
      server.stop();
    }
  }

  @Test
  public void followsAChangedApiBaseAndTheCurrentTokenAndHandsBackErrorStatuses() throws Exception {
    // The first server answers any path 200 with an empty object, and the second answers any path
    // 401 with an error message.
    LocalServer first = LocalServer.start(200, "{}").asApiBase("/api/tr/");
    LocalServer second = LocalServer.start(401, "{\"message\":\"expired\"}");
    try {
      Result<UserStatus> before = new Result<>();
      InvestApiClient.getInstance().getUserStatus(before);
      assertTrue(before.await().isSuccessful());

      // another country's config, and the token of a sign-in
      second.asApiBase("/api/ar/");
      ApiManager.getInstance(RuntimeEnvironment.getApplication()).setAuthorizationToken("bearer tk-2");
      Result<UserStatus> after = new Result<>();
      InvestApiClient.getInstance().getUserStatus(after);

      Response<UserStatus> response = after.await();
      assertEquals(401, response.code());
      // Retrofit hands a non-2xx reply to onResponse with an error body rather than calling
      // onFailure, so await returns it.
      assertEquals("{\"message\":\"expired\"}", response.errorBody().string());
      // The first server still has one request, because the second call followed the new base.
      assertEquals(1, first.requests.size());
      // The trailing space ends the token, so a longer token starting with tk-2 would not match.
      assertEquals(1, second.count("GET /api/ar/invest/userStatus auth=bearer tk-2 "));
    } finally {
      // Both servers stop whether or not the assertions pass.
      first.stop();
      second.stop();
    }
  }
}
