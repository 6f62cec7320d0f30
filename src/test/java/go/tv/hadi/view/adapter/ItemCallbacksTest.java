/*
 * Drives two list screens of a signed-in app through their adapters' row views. Each test gets a
 * fresh Screens helper that signs in before the test and is closed after it. The interests test
 * toggles one category on and back off and watches the save button follow; the inbox test opens
 * the first message, which marks it read, then deletes it.
 */
package go.tv.hadi.view.adapter;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.controller.activity.ChooseAreaOfInterestsActivity;
import go.tv.hadi.controller.activity.InboxWebViewActivity;
import go.tv.hadi.controller.fragment.InboxFragment;
import go.tv.hadi.model.entity.Inbox;
import go.tv.hadi.view.layout.InboxListItemLayout;
import go.tv.hadi.view.layout.InterestItemLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tap on a list row reaches the screen with that row's item, as the screens use the adapters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ItemCallbacksTest {
  private Screens screens;
  private BottomNavigationActivity main;

  @Before
  public void start() throws Exception {
    screens = new Screens();
    main = screens.signIn();
  }

  @After
  public void stop() {
    screens.close();
  }

  @Test
  public void interestRowTogglesItsOwnCategoryBehindTheHeader() throws Exception {
    ChooseAreaOfInterestsActivity interests = (ChooseAreaOfInterestsActivity) screens.open(main, ChooseAreaOfInterestsActivity::start);
    // Categories are read only after the loaded flag is set; waitFor allows up to 5000 ms for it.
    waitFor(() -> interests.hasLoaded, 5000);
    assertTrue(interests.categories.size() > 2);
    // Selection states are copied first so the loop below can tell that only category index 1
    // flipped and every other kept its state.
    boolean[] before = new boolean[interests.categories.size()];
    for (int i = 0; i < before.length; i++) {
      before[i] = interests.categories.get(i).isSelected();
    }
    // adapter row 2 is the second category: row 0 is the header
    View row = ((InterestItemLayout) interests.rvInterests.findViewHolderForAdapterPosition(2).itemView).flRoot;
    row.performClick();
    for (int i = 0; i < before.length; i++) {
      assertEquals("category " + i, i == 1 ? !before[i] : before[i], interests.categories.get(i).isSelected());
    }
    assertTrue(interests.btnSave.isEnabled());

    // A second tap restores the original selection, so the save button must turn off again.
    row.performClick();
    assertEquals(before[1], interests.categories.get(1).isSelected());
    assertFalse(interests.btnSave.isEnabled());
  }

  @Test
  public void inboxRowOpensItsMessageAndDeleteRemovesIt() throws Exception {
    main.bottomNavigationView.setSelectedItemId(R.id.menu_inbox);
    InboxFragment inbox = main.inboxFragment;
    // Selecting the inbox tab starts its load; the test waits until at least one message is
    // listed.
    waitFor(() -> inbox.inboxes != null && !inbox.inboxes.isEmpty(), 5000);
    Inbox first = inbox.inboxes.get(0);
    // The short settle lets the list lay out, so the view holder at adapter position 0 exists when
    // it is fetched.
    settle(300);
    InboxListItemLayout row = (InboxListItemLayout) inbox.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    assertEquals(View.VISIBLE, row.unreadIndicator.getVisibility());

    InboxWebViewActivity message = (InboxWebViewActivity) screens.open(main, h -> row.cvMessage.performClick());
    assertEquals(first.getInboxMessageId(), message.inbox.getInboxMessageId());
    // The entry captured before the tap is the one marked read, so opening changed the listed
    // object itself.
    assertTrue(first.isRead());

    int count = inbox.inboxes.size();
    row.flDelete.performClick();
    // Deletion completes later; the loop after the count check proves the entry removed was the
    // opened message and not another.
    waitFor(() -> inbox.inboxes.size() < count, 5000);
    assertEquals(count - 1, inbox.inboxes.size());
    for (Inbox left : inbox.inboxes) {
      assertFalse(left.getInboxMessageId() == first.getInboxMessageId());
    }
  }
}
