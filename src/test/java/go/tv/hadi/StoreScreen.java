package go.tv.hadi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zennenix.sdk.core.support.ApiMethod;

import go.tv.hadi.controller.activity.StoreActivity;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.response.AuthenticateResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * For tests: the App signed in through its own AUTHENTICATE handler, and the store screen
 * (StoreActivity with its StoreFragment) opened against a LocalServer that serves a store whose
 * one menu holds the given layout ids, with one joker product "joker_1".
 */
public final class StoreScreen {
  private static ActivityController<StoreActivity> opened;

  private StoreScreen() {
  }

  public static App signIn(String authenticateResult) {
    App app = (App) RuntimeEnvironment.getApplication();
    // the current screen's BaseHadiActivity has made the tracker before any reply arrives
    app.getTracker();
    app.onRequestSuccess(ApiMethod.AUTHENTICATE,
        new Gson().fromJson("{\"result\":" + authenticateResult + "}", AuthenticateResponse.class));
    return app;
  }

  public static StoreActivity open(LocalServer server, String layoutIds) throws InterruptedException {
    server.reply("/api/tr/inAppContent", 200, "{\"error\":false,\"result\":{\"menu\":[{\"title\":\"Jokers\","
        + "\"items\":[" + layoutIds + "]}],\"jokers\":[{\"id\":1,\"price\":9.99,\"count\":1,\"packetId\":\"joker_1\"}],"
        + "\"diamonds\":[],\"discountedJoker\":[],\"clubs\":[]}}");
    signIn("{\"token\":\"tk\",\"user\":{\"userId\":\"u1\",\"username\":\"ada\",\"mobileNo\":\"5551\",\"extraLives\":2}}");
    opened = Robolectric.buildActivity(StoreActivity.class).setup();
    StoreActivity activity = opened.get();
    LocalServer.settle(() -> server.count("GET /api/tr/inAppContent") >= 2);
    // the second request has reached the server; let its reply reach the screen too
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
    return activity;
  }

  /** Closes the screen, so its listeners leave the app's shared dispatcher. */
  public static void close() {
    if (opened != null) {
      opened.pause().stop().destroy();
      opened = null;
    }
  }

  /** The messages of the alert dialogs the screen shows, in order. */
  public static List<String> messages(StoreActivity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    List<String> messages = new ArrayList<>();
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof AlertDialog) {
        messages.add(((AlertDialog) fragment).tvMessage.getText().toString());
      }
    }
    return messages;
  }
}
