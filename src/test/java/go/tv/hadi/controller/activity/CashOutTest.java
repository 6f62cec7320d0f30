/*
 * Drives the app's cash-out flows in Robolectric against a local StandInServer whose game is one
 * two-second question starting 20 seconds out. Three tests first make the user a winner: winner
 * signs in from a chosen country, plays the competition over its own WebSocket client rather than
 * the game screen, and signs in again so the app loads the prize. Each flow is then a chain of
 * Screens.open calls, each running a tap and returning the activity it started, and onlyPayment
 * checks that Account operations holds exactly one payment.
 */
package go.tv.hadi.controller.activity;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.shown;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.dialog.PaymentOpportunitiesDialog;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.model.constant.BalanceTransferType;
import go.tv.hadi.model.entity.Country;

import java.net.URI;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * A winner's first cash-out through the app's screens: in Türkiye by FastPay, in the US by PayPal,
 * each then listed in Account operations; Okay tapped at once ends the request screen without its
 * rating; a winner who joins the club opens the Profile tab; a balance link restarts the app into
 * FastPay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashOutTest {
  /** The right answers of the stand-in's first questions. */
  private static final Set<String> RIGHT = Set.of("Jupiter", "Jüpiter", "1440", "Carbon dioxide", "Karbondioksit");

  /**
   * Made afresh for each test in startServer and closed in stopServer, so no server or app state
   * carries from one test to the next.
   */
  private Screens screens;

  @Before
  public void startServer() throws Exception {
    StandInServer.Options game = Screens.serverOptions();
    game.gameDelaySeconds = 20;
    game.questionSeconds = 2;
    // With a single question, one right answer is enough to be among the winners, which keeps
    // winner within its 90 second loop.
    game.questionCount = 1;
    screens = new Screens(game);
  }

  @After
  public void stopServer() {
    screens.close();
  }

  @Test
  public void winnerInTurkeyCashesOutByFastPay() throws Exception {
    BottomNavigationActivity main = winner("TR", 1);
    FastPayBalanceActivity balance = (FastPayBalanceActivity) screens.open(main, h -> main.handleBalanceTransfer(BalanceTransferType.fastPay));
    balance.btnWithDraw.performClick();
    // The tap shows the payment choice as a dialog rather than a new activity, so the looper is
    // run before shown looks it up.
    settle(500);
    PaymentOpportunitiesDialog choice = shown(balance, PaymentOpportunitiesDialog.class);
    FastPayInformationInputActivity input = (FastPayInformationInputActivity) screens.open(balance, h -> choice.flTransferAccount.performClick());
    // Reuses the identity number whose check digits are right, so the form accepts it.
    input.etTC.setText(InvestTest.IDENTITY_NO);
    input.etFullName.setText("Ada Yılmaz");
    input.btnWithDraw.performClick();
    settle(500);
    assertEquals(FastPaySuccesfulResultActivity.class,
        screens.open(input, h -> input.confirmDialog.btnPositive.performClick()).getClass());
    assertEquals(7, onlyPayment(main));
  }

  @Test
  public void winnerInTheUsCashesOutByPayPal() throws Exception {
    BottomNavigationActivity main = winner("US", 2);
    OtherBalanceActivity balance = (OtherBalanceActivity) screens.open(main, h -> main.handleBalanceTransfer(BalanceTransferType.PAYPAL));
    // The withdraw button starts disabled, so it is polled for up to 5000 ms before the tap.
    waitFor(() -> balance.btnWithDraw.isEnabled(), 5000);
    PayPalTransferActivity payPal = (PayPalTransferActivity) screens.open(balance, h -> balance.btnWithDraw.performClick());
    payPal.etEmail.setText("ada@example.com");
    assertEquals(TransferRequestCompletedActivity.class, screens.open(payPal, h -> payPal.btnTransfer.performClick()).getClass());
    assertEquals(3, onlyPayment(main));
  }

  @Test
  public void okayRightAfterTheRequestEndsTheScreenBeforeItsRatingShows() throws Exception {
    ActivityController<TransferRequestCompletedActivity> done =
        Robolectric.buildActivity(TransferRequestCompletedActivity.class).setup();
    done.get().btnOkay.performClick();
    assertTrue(done.get().isFinishing());
    done.pause().stop().destroy();
    // Runs the looper for 1500 ms after destroy, so work the screen posted before Okay runs while
    // the test is still going.
    settle(1500);
  }

  @Test
  public void aWinnerInTheClubOpensTheProfileTab() throws Exception {
    winner("US", 2);
    // The club is bought with the prize balance straight on the server, using the signed-in user's
    // token.
    screens.post("inAppPurchase/purchaseClubWithBalance",
        "{\"productId\":\"31\",\"fullName\":\"Ada Tester\",\"email\":\"ada@example.com\"}", screens.app.getToken());
    // A fresh sign-in is what makes the app load the club membership that the crown on the profile
    // shows.
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_profile);
    settle(1000);
    assertTrue(main.editProfileFragment.editProfileAvatarLayout.ivCrown.isShown());
  }

  @Test
  public void aBalanceLinkOverTheClubPromoRestartsTheAppIntoFastPay() throws Exception {
    BottomNavigationActivity main = signInFrom("TR", 1);
    // Signing in from TR shows the club promo dialog, so the link below arrives with that dialog
    // still on screen.
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HadiPromoteDialog.Club"));
    BottomNavigationActivity again = screens.start(screens.link("https://hadilive.com/balance/7"));
    Intent[] started = new Intent[1];
    // Each getNextStartedActivity call takes the intent off the queue, so every one is kept in
    // started[0] and polling stops only on the FastPay one; any other started activity is dropped.
    waitFor(() -> (started[0] = shadowOf(again).getNextStartedActivity()) != null
        && started[0].getComponent().getClassName().equals(FastPayBalanceActivity.class.getName()), 5000);
    assertEquals(FastPayBalanceActivity.class.getName(), started[0].getComponent().getClassName());
    assertTrue(screens.show(FastPayBalanceActivity.class, started[0]).btnWithDraw.isShown());
  }

  private BottomNavigationActivity signInFrom(String countryCode, int configId) throws Exception {
    Country country = new Country();
    country.code = countryCode;
    // The country is stored with ConfigManager before sign-in, so the session starts with that
    // country and config.
    country.configId = configId;
    country.name = countryCode;
    ConfigManager.getInstance(screens.app).setSelectedCountry(country);
    return screens.signIn();
  }

  /**
   * Signs in from the country with a complete profile, plays the short competition on the game socket, answering
   * right, until among the winners, and starts the app again, as the next start sees the prize.
   */
  private BottomNavigationActivity winner(String countryCode, int configId) throws Exception {
    signInFrom(countryCode, configId);
    // Birth date and gender complete the profile before the game is played.
    screens.post("user/updateProfile", "{\"birthDate\":\"636249600000\",\"gender\":\"1\"}", screens.app.getToken());
    // Filled by the socket's thread and drained here by the test thread, so messages wait safely
    // until polled.
    BlockingQueue<JsonObject> got = new LinkedBlockingQueue<>();
    WebSocketClient socket = new WebSocketClient(URI.create("ws://127.0.0.1:" + screens.server.getWsPort() + "/game?token="
        + screens.app.getToken())) {
      @Override
      public void onOpen(ServerHandshake handshake) {
      }

      @Override
      public void onMessage(String message) {
        got.add(JsonParser.parseString(message).getAsJsonObject());
      }

      @Override
      public void onClose(int code, String reason, boolean remote) {
      }

      @Override
      public void onError(Exception e) {
      }
    };
    assertTrue(socket.connectBlocking(5, TimeUnit.SECONDS));
    socket.send("90");
    boolean won = false;
    // Stops on a win or after 90 seconds; the assert after the loop then reports a timeout as not
    // won.
    for (long end = System.currentTimeMillis() + 90000; !won && System.currentTimeMillis() < end; ) {
      JsonObject message = got.poll(1, TimeUnit.SECONDS);
      // A poll that times out gives null, which maps to type 0 and matches no branch, so the loop
      // simply polls again.
      int type = message == null ? 0 : message.get("t").getAsInt();
      if (type == 2) {
        JsonObject question = message.getAsJsonObject("m");
        for (JsonElement answer : question.getAsJsonArray("a")) {
          if (RIGHT.contains(answer.getAsJsonObject().get("t").getAsString())) {
            // Sends one "20|qid|index" line for each answer whose text is in RIGHT; a question
            // with no listed answer gets no reply.
            socket.send("20|" + question.get("qid").getAsInt() + "|" + answer.getAsJsonObject().get("i").getAsInt());
          }
        }
      } else if (type == 4) {
        // Type 4 carries the winners under "w"; the signed-in account counts as won when its
        // username "tester" appears in that list.
        won = message.getAsJsonObject("m").get("w").toString().contains("\"tester\"");
      } else if (type == 6) {
        // came too late: the next competition
        socket.send("90");
      }
    }
    socket.closeBlocking();
    assertTrue("won", won);
    // Signing in again is needed for the app to see the prize won over the separate socket.
    return screens.signIn();
  }

  /** Account operations lists one payment: its type. */
  private int onlyPayment(BottomNavigationActivity main) throws Exception {
    // The activity is opened by its static start from the main screen, not by a tap.
    AccountOperationsActivity operations = (AccountOperationsActivity) screens.open(main, AccountOperationsActivity::start);
    assertEquals(1, operations.payments.size());
    assertTrue(operations.recyclerView.isShown());
    return operations.payments.get(0).getPaymentType();
  }
}
