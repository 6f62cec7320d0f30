/*
 * Signs a new phone number up through every real screen from the launcher, and changes the region
 * from the profile so that the next start signs in through fast login. Each test builds a Screens
 * before it runs and closes it afterwards, and newProcess clears the storage singletons on both
 * sides. The first test first seeds a referrer over the API. It then drives the splash, SMS,
 * username, gender, birth date, interests and referral steps, and checks the user the app and the
 * server end up with. The helpers pass the agreements dialog, tap Next and wait for
 * RegisterActivity.currentState, turn date wheels by touch, and fetch SMS codes from the server.
 */
package go.tv.hadi.controller.activity;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.shown;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.dialog.ChangeRegionAlertDialog;
import go.tv.hadi.controller.dialog.LoginAgreementsDialog;
import go.tv.hadi.controller.fragment.ChooseAreaOfInterestsFragment;
import go.tv.hadi.controller.fragment.ChooseBirthDateFragment;
import go.tv.hadi.controller.fragment.EnterReferralCodeFragment;
import go.tv.hadi.controller.fragment.EnterUsernameFragment;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.view.layout.InterestItemLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A new user signs up by phone from the launcher, through each step of the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegistrationTest {
  /**
   * Built anew for each test and closed after it. It gives the server, the app and the helpers
   * that show an activity or open the one a starter launches.
   */
  private Screens screens;

  @Before
  public void startServer() throws Exception {
    // Cleared before Screens is built, so nothing it sets up picks up a previous test's storage
    // objects.
    newProcess();
    screens = new Screens();
  }

  @After
  public void stopServer() {
    screens.close();
    // Cleared again after closing, so whatever runs next starts without this test's stored state.
    newProcess();
  }

  /** The app's storage singletons outlive a test here, as they don't outlive a process on a device. */
  private static void newProcess() {
    PreferenceStore2.instance = null;
    // The field is reached by reflection and by name, so renaming ConfigManager's instance field
    // breaks this at run time, not at compile time.
    ReflectionHelpers.setStaticField(ConfigManager.class, "instance", null);
  }

  @Test
  public void newPhoneSignsUpThroughEachStepAndEndsOnMain() throws Exception {
    // a user who already plays: the name "quizfan" is taken, and it is their invite code
    JsonObject referrer = screens.post("user/verifyAccount", "{\"mobileNo\":\"" + Screens.PHONE
        + "\",\"verificationCode\":\"" + code(Screens.PHONE) + "\"}", null).getAsJsonObject("result");
    // The token from verifyAccount authorises the update. code() has already posted signUpV2 for
    // the same number while the request body above was being built, which is what lets
    // verifyAccount accept that code.
    screens.post("user/updateProfile", "{\"username\":\"quizfan\"}", referrer.get("token").getAsString());

    SplashActivity splash = screens.show(SplashActivity.class, Screens.launcher());
    // The Start button is tapped only after it has been enabled, and the wait for that is up to 10
    // s.
    waitFor(() -> splash.flStartButton.isEnabled(), 10000);
    RegisterActivity register = start(splash, splash.flStartButton);

    // phone, then the SMS code: a wrong one first
    register.phoneNumberFragment.etPhoneNumber.setText("5550001234");
    // open runs the click against register and returns the activity that the click started, here
    // the SMS screen.
    SmsVerificationActivity sms = (SmsVerificationActivity) screens.open(register,
        r -> register.phoneNumberFragment.flNext.performClick());
    sms.etSmsCode.setText("000000");
    sms.btnOk.performClick();
    // A wrong code may be reported either by a toast or by text in the window, and shows() accepts
    // either.
    waitFor(() -> shows(sms, "The code is not correct."), 5000);
    assertTrue("wrong code message", shows(sms, "The code is not correct."));
    // The code is requested for the number as the server sees it, which is the typed 5550001234
    // with a leading 1.
    sms.etSmsCode.setText(code("15550001234"));
    assertTrue(sms.btnOk.isEnabled());
    sms.btnOk.performClick();
    waitFor(sms::isFinishing, 5000);
    // Robolectric does not pass a finished activity's result back by itself, so the SMS screen's
    // result code and intent are handed to register explicitly.
    shadowOf(register).receiveResult(sms.getIntent(), shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());

    // username: too short, taken, then free
    EnterUsernameFragment username = register.usernameFragment;
    username.etUsername.setText("ab");
    // Runs the looper for 1.5 s before the error text is read.
    settle(1500);
    assertEquals(register.getString(R.string.validation_username), username.tvErrorMessage.getText().toString());
    username.etUsername.setText("quizfan");
    String taken = register.getString(R.string.profile_activity_using_username_textview);
    // The name is taken because the referrer claimed it through updateProfile at the start of this
    // test.
    waitFor(() -> taken.contentEquals(username.tvErrorMessage.getText()), 5000);
    assertEquals(taken, username.tvErrorMessage.getText().toString());
    assertFalse(username.flNext.isEnabled());
    username.etUsername.setText("newbie");
    waitFor(() -> username.flNext.isEnabled(), 5000);
    // currentState numbers the steps from 1: username is 2, so this Next should reach 3 (gender),
    // then 4 (birth date), 5 (interests) and 6 (referral).
    next(register, username.flNext, 3);

    // gender, birth date (1990-01-01 turned to 1990-05-17 on the wheels), two interests from the grid
    register.genderFragment.llFemale.performClick();
    next(register, register.genderFragment.flNext, 4);
    ChooseBirthDateFragment birthDate = register.birthDateFragment;
    // Dragging up four rows moves January to May. The day drag of 16 rows goes from 1 to 17, done
    // by drag() as four strokes of four rows.
    drag(birthDate.wpMonth, 4);
    drag(birthDate.wpDay, 16);
    next(register, birthDate.flNext, 5);
    ChooseAreaOfInterestsFragment interests = register.areaOfInterestsFragment;
    // Items 1 and 2 are tapped below, so at least three children must be laid out first.
    waitFor(() -> interests.rvInterests.getChildCount() > 2, 5000);
    ((InterestItemLayout) interests.rvInterests.getChildAt(1)).flRoot.performClick();
    ((InterestItemLayout) interests.rvInterests.getChildAt(2)).flRoot.performClick();
    next(register, interests.flNext, 6);

    // referral code: a wrong one, then the referrer's
    EnterReferralCodeFragment referral = register.referralCodeFragment;
    referral.etReferralCode.setText("NOPE42");
    // The error is set only after the code has been checked, so the test waits up to 5 s for it.
    waitFor(() -> referral.tilReferralCode.getError() != null, 5000);
    assertEquals("The code is not valid.", String.valueOf(referral.tilReferralCode.getError()));
    // The referrer's invite code is their username, set earlier in this test.
    referral.etReferralCode.setText("quizfan");
    waitFor(() -> referral.flNext.isEnabled(), 5000);
    settle(1000);
    // The last Next finishes the flow. restart is whatever activity it opened, and the wait below
    // takes the next activity that one starts.
    Activity restart = screens.open(register, r -> referral.flNext.performClick());

    // A one-element array lets the lambda in waitFor keep the intent it polled.
    Intent[] main = new Intent[1];
    waitFor(() -> (main[0] = shadowOf(restart).getNextStartedActivity()) != null, 15000);
    assertEquals(BottomNavigationActivity.class.getName(), main[0].getComponent().getClassName());
    User user = App.getInstance().user;
    assertEquals("newbie", user.getUsername());
    // Gender 2 is what tapping llFemale stored.
    assertEquals(2, user.getGender());
    // This matches the wheel drags above: January 1 moved four months and sixteen days.
    assertEquals("May 17, 1990", user.getBirthDateStr());
    assertEquals(2, user.getExtraLives());
    // The server's saved categories, in the order the server lists them, must be exactly ids 1 and
    // 2.
    assertEquals(List.of(1, 2), selectedInterests());
  }

  @Test
  public void regionChangeFromProfileSurvivesTheRestartAndTrSignsInByFastLogin() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_profile);
    settle(1000);
    // Tapping the country name in the profile opens the country chooser.
    ChooseCountryActivity chooser = (ChooseCountryActivity) screens.open(main,
        h -> main.editProfileFragment.tvCountryName.performClick());
    int tr = 0;
    // Linear search for the TR entry. There is no bound, so if no entry has that code, List.get
    // throws once the index passes the end.
    while (!"TR".equals(chooser.countries.get(tr).getCode())) {
      tr++;
    }
    chooser.recyclerView.findViewHolderForAdapterPosition(tr).itemView.findViewById(R.id.root).performClick();
    settle(500);
    // Confirming the region change dialog must finish the chooser.
    shown(chooser, ChangeRegionAlertDialog.class).btnPositive.performClick();
    assertTrue(chooser.isFinishing());

    // the next start, in a new process: the app's singletons read what is stored
    newProcess();
    SplashActivity splash = screens.show(SplashActivity.class, Screens.launcher());
    waitFor(() -> splash.ivFastLoginButton.isShown(), 10000);
    assertEquals("Türkiye", splash.tvCountryName.getText().toString());
    // After the restart the API points at the tr base, which shows that the region choice was read
    // back from storage.
    assertEquals(screens.server.getApiBase("tr") + "user/authorize", ApiMethod.AUTHENTICATE.getUrl());

    // fast login: the phone step opens the Turkcell page, whose redirect signs the user in
    RegisterActivity register = start(splash, splash.ivFastLoginButton);
    // The field takes Screens.PHONE without its first two characters.
    register.phoneNumberFragment.etPhoneNumber.setText(Screens.PHONE.substring(2));
    settle(1000);
    TurkcellWebViewActivity turkcell = (TurkcellWebViewActivity) screens.open(register,
        r -> register.phoneNumberFragment.flNext.performClick());
    // Instead of loading the page, the WebView client is told directly that a redirect carrying
    // code and state finished loading, and that is what triggers the sign-in.
    turkcell.webViewClient.onPageFinished(turkcell.webView, "https://fastlogin.app.example/?code=c1&state=s");
    Intent[] home = new Intent[1];
    waitFor(() -> (home[0] = shadowOf(turkcell).getNextStartedActivity()) != null, 5000);
    assertEquals(BottomNavigationActivity.class.getName(), home[0].getComponent().getClassName());
    // The server already holds the username tester for this phone.
    assertEquals("tester", App.getInstance().user.getUsername());
  }

  /** Start (or fast login) on the welcome screen, both agreements accepted: the register flow. */
  private RegisterActivity start(SplashActivity splash, View button) throws Exception {
    return (RegisterActivity) screens.open(splash, s -> {
      button.performClick();
      // Runs the pending main-thread work, so the agreements dialog is attached before it is
      // looked up by tag.
      shadowOf(Looper.getMainLooper()).idle();
      LoginAgreementsDialog dialog = (LoginAgreementsDialog) splash.getSupportFragmentManager()
          .findFragmentByTag("LoginAgreementsDialog");
      // Continue stays disabled until both boxes are checked.
      dialog.cbFirst.performClick();
      dialog.cbSecond.performClick();
      dialog.btnContinue.performClick();
    });
  }

  private String code(String mobileNo) throws Exception {
    // Signing the number up makes the server issue an SMS code, which is then read back from the
    // server for that same number.
    screens.post("user/signUpV2", "{\"mobileNo\":\"" + mobileNo + "\"}", null);
    return screens.server.getSmsCode(mobileNo);
  }

  /** Taps Next once its click guard has passed, and waits for the register flow to reach the step. */
  private static void next(RegisterActivity register, View next, int step) throws Exception {
    settle(1000);
    assertTrue(next.isEnabled());
    next.performClick();
    // Asserted again after the wait, so a step that never arrives fails here with the expected and
    // actual step numbers.
    waitFor(() -> register.currentState == step, 5000);
    assertEquals(step, register.currentState);
    settle(500);
  }

  /** Drags the wheel up by the rows (it shows five), at most four in a stroke, as a thumb turns it. */
  private static void drag(View wheel, int rows) {
    // The wheel shows five rows, so one row is a fifth of its height. For example, at 250 px a row
    // is 50 px.
    float row = wheel.getHeight() / 5f;
    // Moves at most four rows per stroke. For 16 rows that is four strokes; for 4 rows it is one.
    for (; rows > 0; rows -= 4) {
      long now = SystemClock.uptimeMillis();
      // The stroke starts one pixel inside the bottom edge, so the DOWN event lands inside the
      // view. Four rows up at 250 px goes from 249 to 49, which stays inside the wheel.
      float from = wheel.getHeight() - 1;
      float to = from - Math.min(rows, 4) * row;
      // DOWN, MOVE and UP share one down time, with the move 100 ms and the lift 150 ms later, so
      // the wheel reads them as a single gesture.
      wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, from, 0));
      wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, to, 0));
      wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 10, to, 0));
    }
  }

  private static boolean shows(Activity activity, String text) {
    // String.valueOf turns a missing toast into the text null, which never equals the expected
    // text, so the window's views are searched instead.
    return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
        || Screens.shows(activity.getWindow().getDecorView(), text);
  }

  /** The categories the server keeps for the signed-in user. */
  private List<Integer> selectedInterests() throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(screens.server.getApiBase("global")
        + "user/getPushCategories").openConnection();
    // The request carries the app's current authorization token, so the server answers for the
    // user who just signed up.
    connection.setRequestProperty("authorization", ApiManager.getInstance(screens.app).getAuthorizationToken());
    List<Integer> selected = new ArrayList<>();
    try (InputStream in = connection.getInputStream()) {
      JsonArray result = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject().getAsJsonArray("result");
      for (JsonElement category : result) {
        // Only the ids of entries flagged mIsSelected are kept. A reply without a result array
        // throws.
        if (category.getAsJsonObject().get("mIsSelected").getAsBoolean()) {
          selected.add(category.getAsJsonObject().get("id").getAsInt());
        }
      }
    }
    return selected;
  }
}
