/*
 * Sends requests through the shared ApiManager to a local HTTP server, then checks both what the
 * server received and what reached a FragmentCallbacks listener. The listener appends a label to
 * events for each callback, and the response or error to results. Both lists are copy-on-write, so
 * the test thread can read them while callbacks add to them. The listener is added before each
 * test and removed after it, because the dispatcher from getInstance is shared and would otherwise
 * keep an earlier test's listener.
 */
package go.tv.hadi.manager.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.FragmentCallbacks;

import go.tv.hadi.LocalServer;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.request.GetInboxRequest;
import go.tv.hadi.model.request.InboxReadRequest;
import go.tv.hadi.model.request.VerifyAccountRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetInboxResponse;
import go.tv.hadi.model.response.VerifyAccountResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's dispatcher against a local HTTP server: the shared ApiManager (with the header App
 * gives it) sends through Volley, and the answer reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
  private LocalServer server;
  private final List<String> events = new CopyOnWriteArrayList<>();
  private final List<Object> results = new CopyOnWriteArrayList<>();
  private ApiManager apiManager;

  /**
   * onRequestFinish is recorded under the label "start". The expected lists show it arriving after
   * the success or error call of the same request.
   */
  private final FragmentCallbacks listener = new FragmentCallbacks() {
    @Override
    public void onRequestFinish(ApiMethod method) {
      events.add("start " + method);
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
      events.add("success " + method);
      results.add(response);
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse error) {
      events.add("error " + method);
      results.add(error);
    }
  };

  @Before
  public void setUp() throws Exception {
    // Any path not given its own reply gets 404 with an empty body.
    server = LocalServer.start(404, "").asApiBase("/api/tr/");
    apiManager = ApiManager.getInstance(RuntimeEnvironment.getApplication());
    apiManager.addListener(listener);
  }

  @After
  public void tearDown() {
    apiManager.removeListener(listener);
    server.stop();
  }

  /** Waits until n answers have come. */
  private void awaitResults(int n) throws InterruptedException {
    // settle waits until at least n answers are in, and the equality after it catches any extra
    // ones. On timeout, the failure message lists the events seen so far.
    assertTrue("answers " + events, LocalServer.settle(() -> results.size() >= n));
    assertEquals(n, results.size());
  }

  @Test
  public void bodyRequestGoesAsJsonWithTheTokenAndItsParsedReplyReachesTheListener() throws Exception {
    server.reply("/api/tr/user/verifyAccount", 200,
        "{\"error\":false,\"result\":{\"token\":\"t-42\",\"socketServer\":\"ws://s\"}}");
    VerifyAccountRequest request = new VerifyAccountRequest();
    request.setMobileNo("5551234567");
    request.setVerificationCode("1234");

    // The second argument is a time limit: with 300, the competitions call ends as a TIMEOUT
    // error.
    apiManager.executeRequest(request, 5000);
    awaitResults(1);

    assertEquals(1, server.requests.size());
    // App.onCreate gave the shared dispatcher its default token
    assertEquals("POST /api/tr/user/verifyAccount auth=bearer YOUR_APP_TOKEN key=null type=application/json "
        + "{\"deviceType\":\"2\",\"mobileNo\":\"5551234567\",\"appVersion\":0,\"verificationCode\":\"1234\"}",
        server.requests.get(0));
    assertEquals(List.of("success VERIFY_ACCOUNT", "start VERIFY_ACCOUNT"), events);
    VerifyAccountResponse response = (VerifyAccountResponse) results.get(0);
    assertEquals("t-42", response.getToken());
    assertEquals("ws://s", response.getSocketServer());
    // The response keeps a reference to the very request that produced it.
    assertSame(request, response.getRequest());
  }

  @Test
  public void queryRequestSendsItsFieldsInTheUrlAndPathParametersFillThePath() throws Exception {
    server.reply("/api/tr/userInbox", 200,
        "{\"result\":[{\"inboxMessageId\":7,\"title\":\"Hi\",\"isRead\":false}]}");
    server.reply("/api/tr/userInbox/readMessage/7", 200, "{\"error\":false}");
    GetInboxRequest inbox = new GetInboxRequest();
    inbox.setCount(10);
    inbox.setIndex(20);
    InboxReadRequest read = new InboxReadRequest();
    // The messageId parameter fills the path, giving /userInbox/readMessage/7.
    read.addPathParameter("messageId", 7);

    apiManager.executeRequest(inbox, 5000);
    awaitResults(1);
    // The second request goes out only after the first has answered, so request index 0 is the
    // inbox call and index 1 the read.
    apiManager.executeRequest(read, 5000);
    awaitResults(2);

    // The inbox call goes as GET, with count and index in the query string; the read goes as POST.
    assertTrue(server.requests.get(0), server.requests.get(0).startsWith("GET /api/tr/userInbox?count=10&index=20 "));
    assertTrue(server.requests.get(1), server.requests.get(1).startsWith("POST /api/tr/userInbox/readMessage/7 "));
    GetInboxResponse response = (GetInboxResponse) results.get(0);
    assertEquals(1, response.getInboxes().size());
    assertEquals("Hi", response.getInboxes().get(0).title);
  }

  @Test
  public void httpFailuresReachTheListenerAsErrorsOfTheirType() throws Exception {
    server.reply("/api/tr/user/logOut", 401, "{\"message\":\"expired\"}");
    server.reply("/api/tr/user/getPayments", 500, "");
    // By the assertions below, the 401 maps to AUTH_FAILURE, the empty 500 to NO_CONNECTION, and
    // the -200 reply under a 300 ms limit to TIMEOUT.
    server.reply("/api/tr/competitions", -200, "{}");

    // Each call waits for its answer before the next one starts, so results line up with the calls
    // by index.
    apiManager.execute(ApiMethod.LOG_OUT, 2000);
    awaitResults(1);
    apiManager.execute(ApiMethod.GET_ACCOUNT_OPERATIONS, 2000);
    awaitResults(2);
    apiManager.execute(ApiMethod.GET_COMPETITIONS, 300);
    awaitResults(3);

    ErrorResponse auth = (ErrorResponse) results.get(0);
    assertEquals(ErrorType.AUTH_FAILURE, auth.getErrorType());
    assertSame(ApiMethod.LOG_OUT, auth.getApiMethod());
    // The error carries its request as well as its method.
    assertNotNull(auth.getRequest());
    assertEquals(ErrorType.NO_CONNECTION, ((ErrorResponse) results.get(1)).getErrorType());
    assertEquals(ErrorType.TIMEOUT, ((ErrorResponse) results.get(2)).getErrorType());
    assertEquals(List.of("error LOG_OUT", "start LOG_OUT", "error GET_ACCOUNT_OPERATIONS",
        "start GET_ACCOUNT_OPERATIONS", "error GET_COMPETITIONS", "start GET_COMPETITIONS"), events);
  }

  @Test
  public void anEmptyReplyReachesTheListenerAsNoResponse() throws Exception {
    server.reply("/api/tr/user/profileInfo", 200, "");

    apiManager.execute(ApiMethod.PROFILE_INFO, 5000);
    // The result of settle is not asserted here; the equality below fails instead if the two
    // events never come.
    LocalServer.settle(() -> events.size() >= 2);

    assertEquals(List.of("success PROFILE_INFO", "start PROFILE_INFO"), events);
    // An empty 200 body reaches onRequestSuccess with a null response rather than an error.
    assertNull(results.get(0));
  }
}
