/*
 * Drives the store, and the screens reached from it, for a user signed in before each test.
 * openStoreTab reaches the store through the main activity's jokers listener and taps the tab
 * whose title matches. find picks the first child of a given class from a view group's direct
 * children. Each test taps a button as a user does, then checks the dialog, screen or intent that
 * follows, with settle and waitFor giving queued work time to run. Screens started from an
 * activity go through screens.open, and everything is closed after each test.
 */
package go.tv.hadi.controller.fragment;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.shows;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.controller.activity.BuyFromBalanceBillActivity;
import go.tv.hadi.controller.activity.KycVerifyIntroActivity;
import go.tv.hadi.controller.activity.MyPrizesActivity;
import go.tv.hadi.controller.activity.PoCampaignActivity;
import go.tv.hadi.controller.dialog.DownloadAppDialog;
import go.tv.hadi.controller.dialog.HadiClubDialog;
import go.tv.hadi.model.constant.PurchaseType;
import go.tv.hadi.view.layout.DownloadWinListItemLayout;
import go.tv.hadi.view.layout.StoreActivityDownloadWinLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubLayout;
import go.tv.hadi.view.layout.StoreInviteFriendsWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The store's tabs and their buttons, an app to install, the club promo and the next one, the PO
 * campaign's way to My prizes, a refused balance purchase and the KYC camera permission, for a
 * signed-in user against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StorePrizesTest {
  private Screens screens;
  /**
   * The signed-in main screen, set anew in signIn before each test and used by the helpers.
   */
  private BottomNavigationActivity main;

  @Before
  public void signIn() throws Exception {
    screens = new Screens();
    main = screens.signIn();
  }

  @After
  public void close() {
    screens.close();
  }

  private StoreFragment openStoreTab(String title) throws Exception {
    // The store is reached the way the jokers button's listener reaches it, then looked up in its
    // fixed container.
    main.gemsListener.onJokersClick();
    settle(1500);
    StoreFragment store = (StoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_store_layout);
    // Every menu title is compared, and the tab at the same index is clicked. If no title matches,
    // nothing is clicked and the default tab stays. If two titles match, both are clicked and the
    // last one wins.
    for (int i = 0; i < store.storeMenus.size(); i++) {
      if (store.storeMenus.get(i).getTitle().equals(title)) {
        store.tabLayout.tabs.get(i).llRoot.performClick();
      }
    }
    settle(500);
    return store;
  }

  /**
   * Looks one level deep only and returns the first direct child that is an instance of type,
   * subclasses included. If none is found, the test fails with the class's simple name.
   */
  private static <T extends View> T find(ViewGroup group, Class<T> type) {
    for (int i = 0; i < group.getChildCount(); i++) {
      if (type.isInstance(group.getChildAt(i))) {
        return type.cast(group.getChildAt(i));
      }
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  @Test
  public void eachStoreTabShowsItsItemsAgainAfterAReload() throws Exception {
    StoreFragment store = openStoreTab("More");
    // Tab i is clicked for menu i, so tabs and storeMenus must share their order.
    for (int i = 0; i < store.storeMenus.size(); i++) {
      store.tabLayout.tabs.get(i).llRoot.performClick();
      settle(300);
      assertTrue(store.storeMenus.get(i).getTitle(), store.llItems.getChildCount() > 0 && store.llItems.isShown());
    }
    // the More tab again, and a store reload while it is selected
    store.tabLayout.tabs.get(store.storeMenus.size() - 1).llRoot.performClick();
    // Reloads the store while the last tab stays selected; the check is that its items are built
    // again.
    store.storeDataManager.refreshData();
    settle(1000);
    assertTrue(store.isResumed() && store.llItems.getChildCount() > 0);
  }

  @Test
  public void anAppToInstallOpensUnderItsOwnTitle() throws Exception {
    StoreFragment store = openStoreTab("More");
    RecyclerView list = find(store.llItems, StoreActivityDownloadWinLayout.class).recyclerView;
    // The first row is cast directly, so the list must already have laid out at least one download
    // row.
    DownloadWinListItemLayout item = (DownloadWinListItemLayout) list.getChildAt(0);
    item.btnExamine.performClick();
    settle(500);
    // The dialog that opens must carry the same title as the row that was tapped.
    assertEquals(item.tvTitle.getText().toString(), Screens.shown(main, DownloadAppDialog.class).tvTitle.getText().toString());
  }

  @Test
  public void clubExamineShowsTheClubDialog() throws Exception {
    StoreFragment store = openStoreTab("Club");
    find(store.llItems, StoreActivityHadiClubLayout.class).btnExamine.performClick();
    settle(500);
    // The dialog field is read only after the click, once the store has created and shown it.
    HadiClubDialog dialog = store.hadiClubDialog;
    assertTrue(dialog.isResumed() && dialog.flBuy.isShown());
  }

  @Test
  public void closingTheClubPromoShowsTheNextPromo() {
    // Right after sign-in, the club promo is already added under its tag. Closing the promos must
    // bring the diamond promo next.
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HadiPromoteDialog.Club"));
    Screens.closePromos(main);
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HadiPromoteDialog.Diamond"));
  }

  @Test
  public void inviteFriendsSharesTheProfilePicture() throws Exception {
    StoreFragment store = openStoreTab("More");
    Activity host = store.getActivity();
    find(store.llItems, StoreInviteFriendsWidget.class).buttonInvite.performClick();
    // A one-slot array lets the lambda keep the intent it pulls, because getNextStartedActivity
    // removes the intent from the queue as it returns it.
    Intent[] chooser = new Intent[1];
    waitFor(() -> (chooser[0] = shadowOf(host).getNextStartedActivity()) != null, 10000);
    assertNotNull("no share sheet", chooser[0]);
    // The started intent is a chooser, and the share itself travels inside it as EXTRA_INTENT.
    Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
    // The picture goes as a content URI under the app's provider authority, with a PNG type.
    assertEquals("go.tv.hadi.provider", picture.getAuthority());
    assertEquals("image/png", share.getType());
  }

  @Test
  public void thePoCampaignResultOpensMyPrizes() throws Exception {
    Activity po = screens.open(main, h -> PoCampaignActivity.start(h, 5.0));
    ((PoCampaignFragment) ((PoCampaignActivity) po).getSupportFragmentManager()
        .findFragmentById(R.id.main_content)).showResultFragment();
    settle(300);
    PoCampaignResultFragment result = (PoCampaignResultFragment) ((PoCampaignActivity) po)
        .getSupportFragmentManager().findFragmentById(R.id.layout_container);
    // screens.open returns the activity the button starts, which is the main screen here, not My
    // prizes itself.
    Activity shell = screens.open(po, h -> result.buttonAction.performClick());
    // the main screen takes the link as it opens
    Intent next = shadowOf(shell).getNextStartedActivity();
    assertEquals(MyPrizesActivity.class.getName(), next.getComponent().getClassName());
    // Shows My prizes from the intent the main screen queued, so that its creation runs too.
    screens.show(MyPrizesActivity.class, next);
  }

  @Test
  public void aRefusedBalancePurchaseShowsTheServerMessage() throws Exception {
    BuyFromBalanceBillActivity bill = (BuyFromBalanceBillActivity) screens.open(main,
        h -> BuyFromBalanceBillActivity.launch(h, "1", PurchaseType.JOKER, false));
    bill.etFullName.setText("Ada Tester");
    bill.etEmail.setText("ada@example.org");
    // Submits directly rather than through a button. The server's refusal text may appear anywhere
    // in the window's views.
    bill.submitBalancePurchase();
    // waitFor gives up silently after five seconds, so the assert that follows is what fails the
    // test.
    waitFor(() -> shows(bill.getWindow().getDecorView(), "Your balance is not enough."), 5000);
    assertTrue(shows(bill.getWindow().getDecorView(), "Your balance is not enough."));
  }

  @Test
  public void kycAsksForTheCameraOnDextersScreen() throws Exception {
    KycVerifyIntroActivity intro = (KycVerifyIntroActivity) screens.open(main, KycVerifyIntroActivity::start);
    // The tap asks for the camera permission, and Dexter's own activity is what gets started for
    // it.
    intro.btnOk.performClick();
    Intent[] asked = new Intent[1];
    waitFor(() -> (asked[0] = shadowOf(intro).getNextStartedActivity()) != null, 5000);
    assertEquals(DexterActivity.class.getName(), asked[0].getComponent().getClassName());
    // Android starts only what the manifest declares
    assertNotNull(main.getPackageManager().resolveActivity(asked[0], 0));
  }
}
