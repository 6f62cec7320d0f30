package go.tv.hadi.controller.activity;

import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennenix.sdk.core.support.NumberFormatter;

import java.util.function.BooleanSupplier;

import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.dialog.SurveyDialog;
import go.tv.hadi.controller.dialog.UseExtraLifeDialog;
import go.tv.hadi.controller.dialog.YouWinDialog;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.service.SocketService;
import go.tv.hadi.view.layout.SurveyOptionItemLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import standin.StandInServer;

/**
 * The live quiz as a signed-in player meets it, against the stand-in's short game: the game socket
 * connects, the player taps Join and plays the whole competition through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameTest {
  private Screens screens;

  @Before
  public void startServer() throws Exception {
    StandInServer.Options options = Screens.serverOptions();
    options.gameDelaySeconds = 35;
    options.questionSeconds = 5;
    options.questionCount = 3;
    screens = new Screens(options);
  }

  @After
  public void stopServer() {
    screens.close();
  }

  /** Runs the main looper, and the services the app starts, until the condition holds. */
  private static void await(String what, BooleanSupplier condition, long millis) throws InterruptedException {
    waitFor(() -> {
      Screens.runServices();
      return condition.getAsBoolean();
    }, millis);
    assertTrue(what, condition.getAsBoolean());
  }

  private static <T extends Fragment> T shown(GameActivity game, Class<T> type) {
    for (Fragment f : game.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f) && f.isResumed()) {
        return type.cast(f);
      }
    }
    return null;
  }

  @Test
  public void playsAShortCompetition() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_home);
    User before = screens.app.getCurrentUser();
    long points = before.getPoints();
    double balance = before.getBalance();
    int lives = before.getExtraLives();
    await("game socket", () -> SocketService.isConnected()
        && main.newMainFragment.adapter.getFirstCompetitionCardLayout() != null, 10000);
    GameActivity game = (GameActivity) screens.open(main,
        h -> main.newMainFragment.adapter.getFirstCompetitionCardLayout().button.performClick());
    // from here animations take their time on the app's clock, as on a device, so the game keeps
    // in step with the server's
    ShadowChoreographer.setPaused(true);

    // the stand-in's first question is "Which planet is the largest?": Mars (the first) is wrong
    await("first question", () -> game.currentQuestion != null && game.questionFragment.answerLayout1.isShown(), 60000);
    game.questionFragment.answerLayout1.performClick();
    await("extra-life dialog", () -> shown(game, UseExtraLifeDialog.class) != null, 15000);
    shown(game, UseExtraLifeDialog.class).btnUseNow.performClick();
    await("survey", () -> shown(game, SurveyDialog.class) != null, 10000);
    SurveyDialog survey = shown(game, SurveyDialog.class);
    ((SurveyOptionItemLayout) survey.surveyLayout.llOptions.getChildAt(0)).llRoot.performClick();

    // the second is "How many minutes are in a day?": 1440 (the first) is right
    await("second question", () -> game.currentQuestion.getIndex() == 2 && game.questionFragment.answerLayout1.isShown(), 20000);
    game.questionFragment.answerLayout1.performClick();
    // the third is "Which gas do plants take in?": carbon dioxide (the third) is right
    await("third question", () -> game.currentQuestion.getIndex() == 3 && game.questionFragment.answerLayout3.isShown(), 20000);
    game.questionFragment.answerLayout3.performClick();
    await("winners", () -> game.flFrWinner.getVisibility() == View.VISIBLE, 20000);
    await("win dialog", () -> shown(game, YouWinDialog.class) != null, 15000);
    // the game screen has added the points of both right answers, as the server has
    assertEquals(NumberFormatter.format(points + 20), game.ivUserPoints.getText().toString());
    await("competition finished", game::isFinishing, 15000);
    screens.finished(game);

    // points and winnings may arrive in separate replies
    waitFor(() -> screens.app.getCurrentUser().getPoints() > points && screens.app.getCurrentUser().getBalance() > balance, 5000);
    User after = screens.app.getCurrentUser();
    assertEquals(points + 20, after.getPoints());
    assertTrue("winnings", after.getBalance() > balance);
    assertEquals(lives - 1, after.getExtraLives());
    assertEquals(NumberFormatter.format(points + 20), main.newMainFragment.topBarGemsLayout.tvPoints.getText().toString());
  }
}
