package go.tv.hadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennenix.sdk.ZennenixSdk;
import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.controller.activity.SplashActivity;
import go.tv.hadi.controller.dialog.HadiPromoteDialog;
import go.tv.hadi.model.constant.LoginState;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * For tests: the real App on a device as Android gives it (the manifest's providers
 * installed, the package signed) against the stand-in server, and its screens opened the way the
 * app opens them. close() ends every screen opened here, as the end of the process would: their
 * static listeners would outlive the test otherwise.
 */
public final class Screens {
  public static final String PHONE = "905551234567";

  public final StandInServer server;
  public final App app;
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
  private static final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();

  public Screens() throws Exception {
    this(serverOptions());
  }

  /** With the stand-in's game timing of the options (a short game for a test that plays one). */
  public Screens(StandInServer.Options options) throws Exception {
    server = StandInServer.start(options);
    app = (App) RuntimeEnvironment.getApplication();
    // the app's storage singleton, which App keeps, outlives a test: each test starts with it empty,
    // as a new install
    PreferenceStore2.getInstance(app).preferences.edit().clear().commit();
    addClips(app);
    // Android installs the manifest's providers at start; Robolectric leaves that to the test.
    // FileProvider waits for its first use: it keeps the storage folder it first sees for good,
    // and each test has its own.
    for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      if (!provider.name.equals(FileProvider.class.getName())) {
        Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
      }
    }
    // an installed package is signed: the stand-in's certificate signs this one
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(StandInServer.KeyFiles.ensure(new File("target/standin")).keyStore)) {
      keys.load(in, StandInServer.STORE_PASSWORD.toCharArray());
    }
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
        new Signature[] {new Signature(keys.getCertificate("standin").getEncoded())};
  }

  public void close() {
    // the server goes whatever the screens do on closing: the next test binds its ports
    try {
      for (int i = opened.size() - 1; i >= 0; i--) {
        if (!opened.get(i).get().isDestroyed()) {
          opened.get(i).pause().stop().destroy();
        }
      }
      if (app.zennenixConfigured) {
        // the sign-in started the campaign SDK, whose Wi-Fi updates would go on
        ZennenixSdk.stop();
      }
      services.values().forEach(ServiceController::destroy);
      services.clear();
    } finally {
      server.stop();
    }
  }

  /** Back on each promo that the screen shows, as a user closes it. */
  public static void closePromos(FragmentActivity screen) {
    for (Fragment promo : new ArrayList<>(screen.getSupportFragmentManager().getFragments())) {
      if (promo instanceof HadiPromoteDialog) {
        ((HadiPromoteDialog) promo).requireDialog().onBackPressed();
      }
    }
    // the next promo's show is committed on the main looper
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The screen has finished: as Android does, it pauses, the screen below it (paused while under it)
   * comes back, and it ends.
   */
  public void finished(Activity top) {
    for (int i = opened.size() - 1; i > 0; i--) {
      if (opened.get(i).get() == top) {
        opened.get(i).pause();
        opened.get(i - 1).pause().resume();
        opened.get(i).stop().destroy();
      }
    }
  }

  /** The ports of the start (0 takes a free one, 443 for the CDN names), default game timing. */
  public static StandInServer.Options serverOptions() {
    StandInServer.Options options = new StandInServer.Options();
    options.httpPort = 0;
    options.wsPort = 0;
    return options;
  }

  /**
   * The device's media part: the players know each clip of res/raw, as Android reads them. Each
   * lasts ten minutes here: Robolectric's player doubles its pending events on every loop, and the
   * question clip loops.
   */
  public static void addClips(Context context) {
    for (File clip : new File("src/main/res/raw").listFiles()) {
      Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + clip.getName().replaceFirst("\\.[^.]+$", ""));
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(600000, 0));
    }
  }

  /**
   * The device's service part: each service the app started is created once and gets each start,
   * as Android runs them. close() ends them.
   */
  public static void runServices() {
    Intent start;
    while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      Class<? extends Service> cls;
      try {
        cls = Class.forName(start.getComponent().getClassName()).asSubclass(Service.class);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      ServiceController<? extends Service> service = services.get(cls);
      if (service == null) {
        services.put(cls, service = Robolectric.buildService(cls, start).create());
      }
      service.withIntent(start).startCommand(0, 1);
    }
  }

  /**
   * A phone verified on an earlier run: the server holds the account with its username, and the
   * app's storage holds what its SMS step saves (number, code, LOGGED_IN).
   */
  public static void signUp(StandInServer server, String mobileNo, String username) throws Exception {
    succeeded(post(server, "user/signUpV2", "{\"mobileNo\":\"" + mobileNo + "\"}", null));
    String code = server.getSmsCode(mobileNo);
    String token = succeeded(post(server, "user/verifyAccount", "{\"mobileNo\":\"" + mobileNo + "\",\"verificationCode\":\"" + code + "\"}", null))
        .getAsJsonObject("result").get("token").getAsString();
    succeeded(post(server, "user/updateProfile", "{\"username\":\"" + username + "\"}", token));
    PreferenceStore2 store = PreferenceStore2.getInstance(RuntimeEnvironment.getApplication());
    store.savePhoneNumber(mobileNo);
    store.saveVerificationCode(code);
    store.saveLoginState(LoginState.LOGGED_IN);
  }

  private static JsonObject succeeded(JsonObject reply) {
    assertFalse(reply.toString(), reply.get("error").getAsBoolean());
    return reply;
  }

  /** The user of signUp: the start authenticates it and opens the main screen, which is returned. */
  public BottomNavigationActivity signIn() throws Exception {
    signUp(server, PHONE, "tester");
    return start(launcher());
  }

  /** The start from the splash screen's intent, for a signed-in user: the main screen it opens. */
  public BottomNavigationActivity start(Intent intent) throws Exception {
    ActivityController<SplashActivity> start = Robolectric.buildActivity(SplashActivity.class, intent);
    opened.add(start);
    Activity splash = start.setup().get();
    Intent[] main = new Intent[1];
    waitFor(() -> (main[0] = shadowOf(splash).getNextStartedActivity()) != null, 15000);
    assertEquals(BottomNavigationActivity.class.getName(), main[0].getComponent().getClassName());
    assertTrue(app.isAuthenticated());
    return show(BottomNavigationActivity.class, main[0]);
  }

  /**
   * The user leaves the app (its screens stop) and taps a link: the screen of the manifest that takes
   * it runs, and the start it makes is returned; a start that clears the task ends the app's screens,
   * as Android does.
   */
  public Intent link(String url) throws Exception {
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    for (ActivityController<? extends Activity> screen : opened) {
      if (!screen.get().isDestroyed()) {
        screen.pause().stop();
      }
    }
    String taker = app.getPackageManager().resolveActivity(view, 0).activityInfo.name;
    ActivityController<? extends Activity> linked = Robolectric.buildActivity(Class.forName(taker).asSubclass(Activity.class), view);
    Intent started = shadowOf(linked.setup().get()).getNextStartedActivity();
    if ((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      for (ActivityController<? extends Activity> screen : opened) {
        if (!screen.get().isDestroyed()) {
          screen.destroy();
        }
      }
    }
    linked.pause().stop().destroy();
    return started;
  }

  public static Intent launcher() {
    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
  }

  /** Runs the starter on the host and shows the screen it starts. */
  public Activity open(Activity host, Consumer<Activity> starter) throws Exception {
    while (shadowOf(host).getNextStartedActivity() != null) {
      // starts from before (a tutorial, a popup) are not this starter's
    }
    starter.accept(host);
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null, 5000);
    Intent intent = started[0];
    assertNotNull("nothing started", intent);
    return show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
  }

  /** Creates and shows the screen, lets its requests be answered, and checks that it is on screen. */
  public <T extends Activity> T show(Class<T> cls, Intent intent) throws Exception {
    ActivityController<T> screen = Robolectric.buildActivity(cls, intent);
    opened.add(screen);
    T activity = screen.setup().get();
    settle(1000);
    assertFalse(cls.getSimpleName() + " finished", activity.isFinishing());
    View content = activity.findViewById(android.R.id.content);
    assertTrue(cls.getSimpleName() + " shows nothing", content != null && content.isShown());
    return activity;
  }

  /** Some text of the view is on screen. */
  public static boolean showsText(View view) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (showsText(((ViewGroup) view).getChildAt(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /** The view, or one inside it, holds the text (a message that the screen shows). */
  public static boolean shows(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (shows(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  /** The fragment of the type (a dialog) that the screen shows. */
  public static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
    for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) {
        return type.cast(fragment);
      }
    }
    throw new AssertionError(type.getSimpleName() + " not shown");
  }

  public static void settle(long millis) throws InterruptedException {
    waitFor(() -> false, millis);
  }

  /** Runs the main looper (the app's clock moves with the real one) until the condition holds. */
  public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
  }

  public JsonObject post(String path, String body, String token) throws Exception {
    return post(server, path, body, token);
  }

  /** A call of the server's game API (global config) that must answer 200; its reply. */
  public static JsonObject post(StandInServer server, String path, String body, String token) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(server.getApiBase("global") + path).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/json");
    if (token != null) {
      connection.setRequestProperty("authorization", "bearer " + token);
    }
    try (OutputStream out = connection.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(path, 200, connection.getResponseCode());
    try (InputStream in = connection.getInputStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }
}
