/*
 * Checks the splash screen's start against a StandInServer started for each test. It covers the
 * welcome texts, a country change that moves the API base, the agreements dialog, logout when a
 * saved login is refused, a retry when sign-in is closed, and a retry when the server is down.
 * setUp clears the PreferenceStore2 and ApiManager singletons, starts the server, installs the
 * Firebase init provider, and sets the package signature to the certificate from the server's key
 * store. Each test launches the activity with launch() and waits with the file's own settle, which
 * advances the main looper and sleeps on the real clock.
 */
package go.tv.hadi.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.LoginAgreementsDialog;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.model.constant.LoginState;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/** The start, through the real App and SplashActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest {
  /**
   * The server is replaced within a test when the unreachable-server test restarts it, and
   * tearDown stops whichever one is current.
   */
  private StandInServer server;

  @Before
  public void setUp() throws Exception {
    // the app's singletons outlive a test; each test starts with the new App's storage
    PreferenceStore2.instance = null;
    // ApiManager is cleared as well, so it is rebuilt against this test's server.
    ApiManager.instance = null;
    server = StandInServer.start(0, 443, 0);
    // what the device does at start: install the manifest's providers, and sign the package (with
    // the stand-in's certificate)
    FirebaseApp.clearInstancesForTest();
    // Firebase instances from earlier tests are cleared first, then the init provider is installed
    // under its authority the way the manifest would install it.
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "go.tv.hadi.firebaseinitprovider");
    KeyStore keys = KeyStore.getInstance("PKCS12");
    // The key store is read from the key files under target/standin with the server's store
    // password.
    try (InputStream in = new FileInputStream(StandInServer.KeyFiles.ensure(new File("target/standin")).keyStore)) {
      keys.load(in, StandInServer.STORE_PASSWORD.toCharArray());
    }
    App app = App.getInstance();
    // The app's package info is given one signature, the certificate stored under the alias
    // standin.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
        new Signature[] {new Signature(keys.getCertificate("standin").getEncoded())};
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void loggedOutShowsWelcomeWithServerTitleStartAndCountry() throws Exception {
    SplashActivity splash = launch();
    // settle returns without failing on a timeout, so the assertions below are what report a start
    // that never finished.
    settle(() -> splash.flStartButton.isEnabled());
    // The title comes back from the server with the country name appended.
    assertEquals("Welcome to the live quiz - United States", splash.tvWelcomeTitle.getText().toString());
    assertEquals(View.VISIBLE, splash.tvWelcomeTitle.getVisibility());
    assertEquals(View.VISIBLE, splash.flStartButton.getVisibility());
    assertEquals(View.VISIBLE, splash.llSelectCountry.getVisibility());
    assertEquals("United States", splash.tvCountryName.getText().toString());
  }

  @Test
  public void pickingAnotherCountryMovesTheApiToItsConfig() throws Exception {
    SplashActivity splash = launch();
    settle(() -> splash.flStartButton.isEnabled());
    // Before any country is picked, the API uses the global base.
    assertEquals(server.getApiBase("global") + "user/authorize", ApiMethod.AUTHENTICATE.getUrl());

    splash.llSelectCountry.performClick();
    // Robolectric records the started activity without launching it, so the chooser is built from
    // the recorded intent and its result is handed back below.
    ShadowActivity.IntentForResult pick = shadowOf(splash).getNextStartedActivityForResult();
    ChooseCountryActivity chooser = Robolectric.buildActivity(ChooseCountryActivity.class, pick.intent).setup().get();
    // Lets the chooser's country list load before it is searched.
    shadowOf(Looper.getMainLooper()).idle();
    int tr = 0;
    // Searches for the TR entry with no bound, so a missing entry makes List.get throw.
    while (!"TR".equals(chooser.countries.get(tr).getCode())) {
      tr++;
    }
    chooser.recyclerView.findViewHolderForAdapterPosition(tr).itemView.findViewById(R.id.root).performClick();
    assertTrue(chooser.isFinishing());
    shadowOf(splash).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

    assertEquals("Türkiye", splash.tvCountryName.getText().toString());
    assertEquals(server.getApiBase("tr") + "user/authorize", ApiMethod.AUTHENTICATE.getUrl());
  }

  @Test
  public void startOpensAgreementsAndAcceptedOpensSmsSignUp() throws Exception {
    SplashActivity splash = launch();
    settle(() -> splash.flStartButton.isEnabled());

    splash.flStartButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    LoginAgreementsDialog dialog = (LoginAgreementsDialog) splash.getSupportFragmentManager()
        .findFragmentByTag("LoginAgreementsDialog");
    assertNotNull(dialog);
    // Continue is disabled until both agreement boxes are checked, and nothing is started before
    // Continue is tapped.
    assertFalse(dialog.btnContinue.isEnabled());
    dialog.cbFirst.performClick();
    dialog.cbSecond.performClick();
    assertTrue(dialog.btnContinue.isEnabled());
    assertNull(shadowOf(splash).peekNextStartedActivity());

    dialog.btnContinue.performClick();
    assertEquals(RegisterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void unauthorizedAuthenticateLogsOutAndShowsWelcome() throws Exception {
    // a login saved against a server that does not know it
    PreferenceStore2 store = PreferenceStore2.getInstance(App.getInstance());
    // A saved login for a number and code the server has never signed up. The refused
    // authentication must reset the state to LOGOUT and leave the welcome screen in place.
    store.saveLoginState(LoginState.LOGGED_IN);
    store.savePhoneNumber("15550002222");
    store.saveVerificationCode("123456");
    SplashActivity splash = launch();
    settle(() -> splash.flStartButton.isEnabled());

    assertEquals(LoginState.LOGOUT, store.getLoginState());
    assertEquals(View.VISIBLE, splash.flStartButton.getVisibility());
    assertNull(shadowOf(splash).peekNextStartedActivity());
  }

  @Test
  public void unavailableServerShowsRetryDialogAndTryAgainAuthenticates() throws Exception {
    // The number is signed up first so that the saved login would be valid, and then sign-in is
    // closed on the server.
    Screens.signUp(server, "15550003333", "retrier");
    server.setSignInClosed(true);
    SplashActivity splash = launch();
    settle(() -> alertDialog(splash) != null);

    AlertDialog dialog = alertDialog(splash);
    assertNotNull(dialog);
    assertEquals(splash.getString(R.string.server_is_disabled), dialog.tvMessage.getText().toString());
    assertNull(shadowOf(splash).peekNextStartedActivity());

    // Sign-in is reopened before the dialog's button is tapped, so the retry authenticates and
    // opens main.
    server.setSignInClosed(false);
    dialog.btnPositive.performClick();
    settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
    assertEquals(BottomNavigationActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void unreachableServerOffersRetryThatLoadsTheWelcome() throws Exception {
    // Stopping the server before launch makes the start fail, which leaves Start disabled and
    // shows a retry button.
    server.stop();
    SplashActivity splash = launch();
    String retryText = splash.getString(R.string.retry_button);
    settle(() -> viewWithText(splash.getWindow().getDecorView(), retryText) != null);
    View retry = viewWithText(splash.getWindow().getDecorView(), retryText);
    assertNotNull(retry);
    assertFalse(splash.flStartButton.isEnabled());

    // A new server is started for the retry and stored in the field, so tearDown stops it.
    server = StandInServer.start(0, 443, 0);
    retry.performClick();
    settle(() -> splash.flStartButton.isEnabled());
    assertEquals("Welcome to the live quiz - United States", splash.tvWelcomeTitle.getText().toString());
  }

  private static SplashActivity launch() {
    // A launcher intent aimed at SplashActivity by an explicit class name, as the device would
    // send it at start.
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("go.tv.hadi", SplashActivity.class.getName());
    return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
  }

  /** Runs the main looper, with the real clock, until the condition holds or 15 s pass. */
  private static void settle(BooleanSupplier done) throws InterruptedException {
    // Each round runs 50 ms of looper time and then sleeps 50 ms, for up to 15 s of wall time.
    long end = System.currentTimeMillis() + 15000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
  }

  private static View viewWithText(View view, String text) {
    // Depth-first search that returns the first TextView whose text equals the given text, in
    // child order. If none matches it returns null.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static AlertDialog alertDialog(SplashActivity splash) {
    // Returns the first AlertDialog among the activity's fragments, or null if there is none.
    for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof AlertDialog) {
        return (AlertDialog) fragment;
      }
    }
    return null;
  }
}
