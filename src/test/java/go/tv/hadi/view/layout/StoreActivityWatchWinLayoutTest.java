/*
 * Opens the store against a local server that answers with status 200 and an empty successful
 * result, then taps the watch-and-win card and the free-joker card while no ad loads. Each tap
 * must end in the no-ad message and leave its card clickable. The watch count stays 0 and the
 * user's extra lives stay at 2.
 */
package go.tv.hadi.view.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import go.tv.hadi.App;
import go.tv.hadi.LocalServer;
import go.tv.hadi.R;
import go.tv.hadi.StoreScreen;
import go.tv.hadi.controller.activity.StoreActivity;
import go.tv.hadi.controller.fragment.StoreFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store's ad cards when no ad loads (the ad stand-in reports onFail): the screen says no ad
 * is available, the card can be tapped again, and nothing is rewarded.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityWatchWinLayoutTest {
  @Test
  public void aFailedAdLoadShowsTheNoAdMessageAndRewardsNothing() throws Exception {
    LocalServer server = LocalServer.start(200, "{\"error\":false,\"result\":{}}").asApiBase("/api/tr/");
    try {
      StoreActivity activity = StoreScreen.open(server, "5,6");
      StoreFragment store = activity.storeFragment;
      App app = (App) activity.getApplication();
      String noAd = activity.getString(R.string.store_activity_watch_win_layout_ads_finished_alert_message);
      StoreActivityWatchWinLayout watchWin = store.watchWinLayout;
      StoreActivityJokerGiftLayout gift = (StoreActivityJokerGiftLayout) store.llItems.getChildAt(1);

      watchWin.flPlay.performClick();
      // The progress bar shows while the load is pending and must be hidden again once the failure
      // message is up.
      assertEquals(View.VISIBLE, watchWin.adsLoadProgressBar.getVisibility());
      assertTrue(LocalServer.settle(() -> StoreScreen.messages(activity).contains(noAd)));
      assertEquals(View.GONE, watchWin.adsLoadProgressBar.getVisibility());
      assertTrue(watchWin.flPlay.isClickable());
      assertEquals(0, watchWin.watchCount);

      // the free-joker card takes the same no-ad path
      gift.btnWin.performClick();
      // A count of exactly two shows the second tap added its own no-ad message rather than the
      // first being seen again.
      assertTrue(LocalServer.settle(() -> Collections.frequency(StoreScreen.messages(activity), noAd) == 2));
      assertTrue(gift.btnWin.isClickable());
      assertEquals(2, app.getCurrentUser().getExtraLives());
    } finally {
      // The screen is closed before the server stops, whether or not an assertion failed.
      StoreScreen.close();
      server.stop();
    }
  }
}
