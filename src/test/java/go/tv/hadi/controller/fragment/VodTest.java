/*
 * Exercises the video tab: as a guest started from the splash screen, and as a signed-in user
 * tapping feed items, series episodes and a videos deep link. find scans every section of the
 * loaded feed for an item by type and id. series launches SeriesActivity and builds it from the
 * intent that launch queued. episodes waits for the series pager's first page, tagged f0. Most
 * tests call the feed's carousel listener directly with a found item and check which activity or
 * tab the call leads to.
 */
package go.tv.hadi.controller.fragment;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.activity.ArrivalActivity;
import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.controller.activity.InvestMernisCheckActivity;
import go.tv.hadi.controller.activity.SeriesActivity;
import go.tv.hadi.controller.activity.SplashActivity;
import go.tv.hadi.controller.activity.VideoPlayerActivity;
import go.tv.hadi.controller.activity.WebViewActivity;
import go.tv.hadi.model.entity.Episode;
import go.tv.hadi.model.entity.HomeSection;
import go.tv.hadi.model.entity.HomeSectionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The VOD tab's jobs, tapped as a user does, against the stand-in server's feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VodTest {
  private Screens screens;

  @Before
  public void startServer() throws Exception {
    screens = new Screens();
  }

  @After
  public void stopServer() {
    screens.close();
  }

  @Test
  public void guestStartOpensTheGuestFeed() throws Exception {
    SplashActivity splash = screens.show(SplashActivity.class, Screens.launcher());
    // The splash shows its start buttons only after its own startup work, so this waits up to ten
    // seconds.
    waitFor(() -> splash.llStart.isShown(), 10000);
    // The guest button's first child must be a TextView with a non-empty label.
    assertTrue(((TextView) splash.flStartButtonGuest.getChildAt(0)).getText().length() > 0);
    BottomNavigationActivity main = (BottomNavigationActivity) screens.open(splash, h -> splash.flStartButtonGuest.performClick());
    assertTrue("guest", screens.app.isGuest());
    // The feed arrives asynchronously, and sections stays empty until the reply comes.
    waitFor(() -> !main.vodFragment.sections.isEmpty(), 5000);
    assertFalse(main.vodFragment.sections.isEmpty());
    // find returns null when nothing matches, so null here means the link with id 545 is absent
    // from the guest feed.
    assertEquals("guest items only", null, find(main.vodFragment, "link", 545));
    // the guest opens the feed's series and coming title, each with the server's details
    VodFragment vod = main.vodFragment;
    // screens.open returns the SeriesActivity started by the click on series item 1, and episodes
    // waits for its first page to list episodes.
    SeriesActivity series = (SeriesActivity) screens.open(main, h -> vod.carouselListener.onSeriesClick(find(vod, "series", 1)));
    assertTrue(episodes(series).adapter.episodes.size() > 0);
    ArrivalActivity arrival = (ArrivalActivity) screens.open(main, h -> vod.carouselListener.onArrivalClick(2, 0, find(vod, "arrival", 1)));
    waitFor(() -> arrival.imgRemind.isShown(), 5000);
    assertTrue("arrival details", arrival.imgRemind.isShown());
  }

  @Test
  public void eachFeedItemOpensWhatItsTypeSays() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_videos);
    settle(1000);
    VodFragment vod = main.vodFragment;
    // The user id is read so the link checks can require it at the end of each URL as a user query
    // parameter.
    String userId = String.valueOf(screens.app.getCurrentUser().getUserId());
    // Link item 1 opens inside the app's WebViewActivity, whose URL comes from the extra.url
    // intent extra.
    WebViewActivity page = (WebViewActivity) screens.open(main, h -> vod.carouselListener.onLinkClick(find(vod, "link", 1)));
    String url = page.getIntent().getStringExtra("extra.url");
    assertTrue(url, url.endsWith("?user=" + userId));
    // The URL is fetched over HTTP and must answer 200.
    assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    vod.carouselListener.onLinkClick(find(vod, "link", 2));
    // Link item 2 starts a VIEW intent for an outside browser rather than an app screen, so the
    // intent is read from the activity's start queue.
    Intent browser = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertTrue(browser.getDataString().endsWith("?user=" + userId));
    // Each entry maps a feed item to the activity class it must open. Map.of gives no fixed
    // iteration order, so each tap must stand on its own.
    for (Map.Entry<HomeSectionItem, Class<?>> tap : Map.<HomeSectionItem, Class<?>>of(
        find(vod, "link", 3), SeriesActivity.class,
        find(vod, "link", 545), InvestMernisCheckActivity.class,
        find(vod, "cinema8", 104), VideoPlayerActivity.class).entrySet()) {
      Activity shown = screens.open(main, h -> {
        // cinema8 items go through onCinemaClick, and every other type goes through onLinkClick.
        if ("cinema8".equals(tap.getKey().getType())) {
          vod.carouselListener.onCinemaClick(tap.getKey());
        } else {
          vod.carouselListener.onLinkClick(tap.getKey());
        }
      });
      assertEquals(tap.getValue(), shown.getClass());
    }
    // The feed's first item of its first section is expected to be a competition.
    HomeSectionItem competition = vod.sections.get(0).getItems().get(0);
    assertEquals("competition", competition.getType());
    vod.carouselListener.onCompetitionClick(competition);
    settle(500);
    // A competition tap starts no activity. It switches to the home tab and queues that
    // competition on the main fragment.
    assertEquals(R.id.menu_home, main.bottomNavigationView.getSelectedItemId());
    assertEquals(competition.getCompetition().getCompetitionId(), main.newMainFragment.queuedCompetition.getCompetitionId());
  }

  @Test
  public void seriesSwitchSeasonsAndTakeVotesAndLikes() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    ActivityController<SeriesActivity> first = series(main, 1);
    EpisodeListFragment seasons = episodes(first.get());
    // Row 0 of the episode list carries the seasons button. The dialog it opens is found by its
    // tag in the list fragment's child manager.
    seasons.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_seasons).performClick();
    settle(500);
    SeasonSelectionDialogFragment dialog = (SeasonSelectionDialogFragment) seasons.getChildFragmentManager()
        .findFragmentByTag("SeasonSelectionDialogFragment");
    // Picking the second season leaves a single episode, id 103.
    dialog.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_season).performClick();
    settle(300);
    assertEquals(List.of(103), ids(seasons.adapter.episodes));
    // the first vote is free, the next takes the user's one joker, then there is none left
    RecyclerView list = seasons.recyclerView;
    // Rows are one ahead of the adapter's episodes: row 1 is episode 0. Vote 0 counts at once
    // (count 1), vote 1 pays through the sheet's first button (count 2), and vote 2 finds no
    // joker, so the count stays 2 and a toast says so.
    for (int vote = 0; vote < 3; vote++) {
      list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_vote).performClick();
      settle(500);
      VoteDialogFragment sheet = (VoteDialogFragment) seasons.getChildFragmentManager().findFragmentByTag("VoteDialogFragment");
      // From the second tap on, the vote sheet is shown and its first button is taken.
      if (vote > 0) {
        sheet.buttonContainer.getChildAt(0).performClick();
      }
      settle(1000);
    }
    assertEquals(2, seasons.adapter.episodes.get(0).getVoteCount());
    TextView message = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
    assertTrue(message.getText().toString(), message.getText().toString().contains("no jokers"));
    // Reloads the profile so the spent joker shows up as zero extra lives on the current user.
    main.vodFragment.loadProfileInfo();
    waitFor(() -> screens.app.getCurrentUser().getExtraLives() == 0, 3000);
    assertEquals(0, screens.app.getCurrentUser().getExtraLives());
    // back to the feed: the screen ends, and its fragments stop taking replies
    first.pause().stop().destroy();

    // A second series, id 2, built the same way, for the like checks.
    ActivityController<SeriesActivity> second = series(main, 2);
    EpisodeListFragment likes = episodes(second.get());
    // The like button's text is kept so the test can check that liking changes it and unliking
    // restores it exactly.
    String before = likeButton(likes).getText().toString();
    likeButton(likes).performClick();
    settle(1000);
    assertTrue(likes.adapter.episodes.get(0).isLiked());
    assertFalse(before.equals(likeButton(likes).getText().toString()));
    likeButton(likes).performClick();
    settle(1000);
    assertFalse(likes.adapter.episodes.get(0).isLiked());
    assertEquals(before, likeButton(likes).getText().toString());
    second.pause().stop().destroy();
  }

  @Test
  public void videosLinkChecksTheVideosTab() throws Exception {
    screens.signIn();
    // The deep link is stored on the app before the main screen starts, so the screen reads it
    // while opening.
    screens.app.setDeepLink("https://hadilive.com/videos/104");
    BottomNavigationActivity main = screens.show(BottomNavigationActivity.class,
        new Intent(screens.app, BottomNavigationActivity.class));
    assertEquals(R.id.menu_videos, main.bottomNavigationView.getSelectedItemId());
    // The pager stays on its first page even though the videos tab is selected.
    assertEquals(0, main.fragmentViewPager.getCurrentItem());
    Intent[] started = new Intent[1];
    // The player is started from the link alone, with no tap.
    waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 5000);
    assertEquals(VideoPlayerActivity.class.getName(), started[0].getComponent().getClassName());
  }

  private static HomeSectionItem find(VodFragment vod, String type, int id) {
    for (HomeSection section : vod.sections) {
      for (HomeSectionItem item : section.getItems()) {
        // The given type is compared against the item's type, so an item with a null type simply
        // does not match.
        if (type.equals(item.getType()) && item.getId() == id) {
          return item;
        }
      }
    }
    return null;
  }

  private static ActivityController<SeriesActivity> series(Activity host, int id) {
    SeriesActivity.launch(host, id);
    // Under Robolectric, launch only queues an intent on the host. Building the activity from that
    // intent and calling setup runs it through creation, start and resume.
    return Robolectric.buildActivity(SeriesActivity.class, shadowOf(host).getNextStartedActivity()).setup();
  }

  private static EpisodeListFragment episodes(SeriesActivity series) throws Exception {
    SeriesFragment fragment = (SeriesFragment) series.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // f0 is the tag of the pager's first page. After it appears, settle gives its list time to
    // fill.
    waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("f0") != null, 3000);
    settle(500);
    return (EpisodeListFragment) fragment.getChildFragmentManager().findFragmentByTag("f0");
  }

  private static TextView likeButton(EpisodeListFragment list) {
    return list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_like);
  }

  private static List<Integer> ids(List<Episode> episodes) {
    return episodes.stream().map(Episode::getId).collect(java.util.stream.Collectors.toList());
  }
}
