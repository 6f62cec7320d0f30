package go.tv.hadi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import go.tv.hadi.controller.activity.SplashActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The start: runs the real App and the launcher SplashActivity (or -Dlaunch=<activity class>) under
 * Robolectric against the stand-in game server, lets the replies arrive and prints what the screen
 * shows. Run on demand (the plain test run skips it):
 *   mvn -q test -Dtest=LaunchApp -Dlaunch=start [-Dlaunch.seconds=8]
 *   [-Dlaunch.game-delay=SECONDS -Dlaunch.question-seconds=N] (the stand-in's game timing)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
  @Test
  public void launch() throws Exception {
    String name = System.getProperty("launch");
    Assume.assumeTrue("set -Dlaunch=start (or an activity class) to run", name != null && !name.isEmpty());
    StandInServer.Options options = Screens.serverOptions();
    options.gameDelaySeconds = Integer.getInteger("launch.game-delay", options.gameDelaySeconds);
    options.questionSeconds = Integer.getInteger("launch.question-seconds", options.questionSeconds);
    StandInServer server = StandInServer.start(options);
    Screens.addClips(RuntimeEnvironment.getApplication());
    try {
      Class<? extends Activity> cls = "start".equals(name)
          ? SplashActivity.class : Class.forName(name).asSubclass(Activity.class);
      Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setClassName("go.tv.hadi", cls.getName());
      Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
      Activity shown = settle(activity, Long.getLong("launch.seconds", 8L) * 1000);
      System.out.println(describe(shown));
    } finally {
      server.stop();
    }
  }

  /** Runs the main looper until the time is up; follows the activity the app starts. */
  static Activity settle(Activity activity, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    Activity current = activity;
    while (System.currentTimeMillis() < end) {
      // the app's clock moves with the real one, so delayed posts run too
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Screens.runServices();
      Intent next = shadowOf(current).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        try {
          Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
          current = Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
          System.out.println("started " + next.getComponent().getClassName() + " (not in the app)");
        }
      }
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return current;
  }

  /** The activity, and the visible texts and buttons of its window. */
  static String describe(Activity activity) {
    StringBuilder out = new StringBuilder("screen: " + activity.getClass().getSimpleName() + "\n");
    collect(activity.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        out.append(view instanceof Button ? "  [button] " : "  ").append(text).append('\n');
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }
}
