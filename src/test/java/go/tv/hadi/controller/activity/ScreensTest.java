/*
 * Opens the screens reachable from the splash screen, the register flow and the signed-in main
 * shell, and checks that each one comes up showing text. Each test builds a Screens before it runs
 * and closes it afterwards. screens.open(host, starter) runs a starter against a host activity and
 * returns the activity it started, so each list of Consumer<Activity> starters is run in order
 * from the same host. Several tests build a screen's extras from data an earlier screen loaded
 * from the server: a competition, a store product, a market item or an asset. get(0) on those
 * lists needs at least one entry.
 */
package go.tv.hadi.controller.activity;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.showsText;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.fragment.EditProfileFragment;
import go.tv.hadi.controller.fragment.InvestFragment;
import go.tv.hadi.controller.fragment.SeriesFragment;
import go.tv.hadi.controller.fragment.StoreFragment;
import go.tv.hadi.controller.fragment.VodFragment;
import go.tv.hadi.model.constant.BalanceTransferType;
import go.tv.hadi.model.constant.HomeSectionItemType;
import go.tv.hadi.model.constant.PurchaseType;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiMarketItem;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.model.entity.HomeSectionItem;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.response.FastPaySuccessResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each screen that the start flow or a job opens is created and shown, with the extras its own
 * starter gives, for a signed-in user against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
  /**
   * Built anew for each test and closed after it.
   */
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
  public void registerFlowShowsEachStep() throws Exception {
    SplashActivity splash = screens.show(SplashActivity.class, Screens.launcher());
    // The welcome area is shown only once the start has finished, which can take up to 10 s.
    waitFor(() -> splash.llStart.isShown(), 10000);
    assertTrue("welcome", splash.llStart.isShown());
    // RegisterActivity.start is used directly as a starter, so the agreements dialog is not
    // involved here.
    RegisterActivity register = (RegisterActivity) screens.open(splash, RegisterActivity::start);
    Fragment[] steps = {register.phoneNumberFragment, register.usernameFragment, register.genderFragment,
        register.birthDateFragment, register.areaOfInterestsFragment, register.referralCodeFragment};
    // The first step is already shown when register opens. Each later step is reached with
    // goToNextStep, without entering any data.
    for (int step = 0; step < steps.length; step++) {
      if (step > 0) {
        register.goToNextStep();
      }
      settle(600);
      // the username step shows just its empty field until something is typed
      assertTrue("step " + (step + 1), showsText(steps[step].getView())
          || steps[step] == register.usernameFragment && register.usernameFragment.etUsername.isShown());
    }
    // Screens that are started from within the register flow, each opened from register with the
    // extras that its own starter takes.
    for (Consumer<Activity> starter : List.<Consumer<Activity>>of(
        h -> SmsVerificationActivity.launch(h, Screens.PHONE),
        h -> ChoosePhoneNumberCodeActivity.startForResult(h, 2002, register.phoneNumberFragment.phoneNumberCode),
        h -> ChooseCountryActivity.startForResult(h, 1001, splash.selectedCountry),
        h -> TurkcellWebViewActivity.start(h, screens.server.getBaseUrl() + "fastlogin", Screens.PHONE))) {
      screens.open(register, starter);
    }
  }

  @Test
  public void mainShellShowsEachTab() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    // This order must match the indexes of main.fragments and of the view pager: videos 0, home 1,
    // invest 2, inbox 3, profile 4.
    int[] tabs = {R.id.menu_videos, R.id.menu_home, R.id.menu_invest, R.id.menu_inbox, R.id.menu_profile};
    for (int i = 0; i < tabs.length; i++) {
      main.bottomNavigationView.setSelectedItemId(tabs[i]);
      settle(500);
      Fragment tab = main.fragments.get(i);
      assertEquals(i, main.fragmentViewPager.getCurrentItem());
      // A tab counts only if its fragment is resumed and its view shows text.
      assertTrue(tab.getClass().getSimpleName(), tab.isResumed() && showsText(tab.getView()));
    }
    assertFalse(main.isFinishing());
  }

  @Test
  public void inboxMessageLinkOpensTheInboxThatOneBackLeaves() throws Exception {
    screens.signIn();
    // The deep link is set on the app before main is created, so main opens on the inbox tab. One
    // back press then goes to videos.
    screens.app.setDeepLink("https://hadilive.com/inbox/7");
    BottomNavigationActivity main = screens.show(BottomNavigationActivity.class,
        new Intent(screens.app, BottomNavigationActivity.class));
    assertEquals(R.id.menu_inbox, main.bottomNavigationView.getSelectedItemId());
    main.onBackPressed();
    assertEquals(R.id.menu_videos, main.bottomNavigationView.getSelectedItemId());
  }

  @Test
  public void backClosesTheStoreAndAProfileSubScreenBeforeTheTab() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_profile);
    settle(500);
    // Personal info is pushed onto the back stack. The first back press pops it, which leaves the
    // profile tab selected and the back stack empty.
    main.editProfileFragment.tvPersonalInfo.performClick();
    settle(500);
    main.onBackPressed();
    settle(500);
    assertEquals(R.id.menu_profile, main.bottomNavigationView.getSelectedItemId());
    assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    // The store opens over the profile tab. The next back press closes only the store, and the
    // third one leaves the tab for videos.
    main.gemsListener.onDiamondsClick();
    settle(500);
    main.onBackPressed();
    settle(500);
    assertFalse(main.isStoreShown);
    assertEquals(R.id.menu_profile, main.bottomNavigationView.getSelectedItemId());
    main.onBackPressed();
    assertEquals(R.id.menu_videos, main.bottomNavigationView.getSelectedItemId());
  }

  @Test
  public void gameShowsTheCompetition() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_home);
    // The competitions are loaded by the home tab after it is selected, so the test waits up to 5
    // s for a non-empty list.
    waitFor(() -> main.newMainFragment.competitions != null && !main.newMainFragment.competitions.isEmpty(), 5000);
    Competition next = main.newMainFragment.competitions.get(0);
    GameActivity game = (GameActivity) screens.open(main, h -> main.newMainFragment.launchGame(next));
    // The game must open on the same competition it was launched with.
    assertEquals(next.getCompetitionId(), game.competition.getCompetitionId());
  }

  @Test
  public void storeScreensShow() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.gemsListener.onJokersClick();
    settle(1500);
    // The store is a fragment inside main, not a separate activity, so it is looked up by its
    // container id after 1.5 s of looper time.
    StoreFragment store = (StoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_store_layout);
    assertTrue("store", store != null && showsText(store.getView()) && store.storeData != null);
    Product joker = store.storeData.getJokers().get(0);
    HadiClubProduct club = store.storeData.getHadiClubProducts().get(0);
    for (Consumer<Activity> starter : List.<Consumer<Activity>>of(
        StoreActivity::launch,
        h -> BuyFromBalanceActivity.launch(h, joker),
        h -> HadiClubBuyFromBalanceActivity.startWithProduct(h, club),
        h -> BuyFromBalanceBillActivity.launch(h, joker.getPacketId(), PurchaseType.JOKER, false),
        h -> BuyFromBalanceSuccessActivity.launchSuccess(h, "Done", "Your jokers are added.", false),
        OpportunitiesActivity::start,
        h -> PoCampaignActivity.start(h, store.storeData.getPoCampaign().getPrice()))) {
      screens.open(main, starter);
    }
  }

  @Test
  public void vodScreensShow() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_videos);
    settle(500);
    VodFragment vod = main.vodFragment;
    Set<HomeSectionItemType> opened = new HashSet<>();
    // opened lets each item type be opened once. The default branch removes types that have no
    // handler, so at the end the set holds only the types that were actually opened.
    for (int section = 0; section < vod.sections.size(); section++) {
      List<HomeSectionItem> items = vod.sections.get(section).getItems();
      for (int i = 0; i < items.size(); i++) {
        HomeSectionItem item = items.get(i);
        // Copies of the loop indexes, because the lambdas below need effectively final values.
        int sectionIndex = section;
        int index = i;
        HomeSectionItemType type = HomeSectionItemType.from(item.getType());
        if (opened.add(type)) {
          switch (type) {
            case series:
              // A series opens SeriesActivity, and that screen's play button then opens another
              // screen from the series.
              SeriesActivity series = (SeriesActivity) screens.open(main, h -> vod.carouselListener.onSeriesClick(item));
              SeriesFragment episodes = (SeriesFragment) series.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
              screens.open(series, h -> episodes.buttonPlay.performClick());
              break;
            case arrival:
              screens.open(main, h -> vod.carouselListener.onArrivalClick(sectionIndex, index, item));
              break;
            case cinema8:
              screens.open(main, h -> vod.carouselListener.onCinemaClick(item));
              break;
            case link:
              screens.open(main, h -> vod.carouselListener.onLinkClick(item));
              break;
            default:
              opened.remove(type);
          }
        }
      }
    }
    // The sections must contain at least one series item and one arrival item.
    assertTrue(opened.toString(), opened.containsAll(List.of(HomeSectionItemType.series, HomeSectionItemType.arrival)));
  }

  @Test
  public void investScreensShow() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_invest);
    settle(1000);
    InvestFragment invest = main.investFragment;
    // The invest tab loads its market list from the server, and the detail screen opened from the
    // first market item must load an asset.
    assertFalse("markets", invest.marketItems.isEmpty());
    ColendiMarketItem market = invest.marketItems.get(0);
    InvestCryptoDetailActivity detail = (InvestCryptoDetailActivity) screens.open(main, h -> invest.marketLayout.callback.onItemClick(market));
    Asset asset = detail.asset;
    assertNotNull("asset", asset);
    // The remaining invest, KYC, deposit and withdraw screens, each opened from main with the data
    // the tab and the detail screen loaded.
    for (Consumer<Activity> starter : List.<Consumer<Activity>>of(
        h -> invest.myAssetsLayout.callback.onBannerClick(),
        InvestMernisCheckSuccessActivity::start,
        KycVerifyIntroActivity::start,
        KycVerifyPhotoCaptureActivity::start,
        h -> KycVerifyPhotoPreviewActivity.startWithImage(h, jpeg()),
        KycVerificationSuccessActivity::start,
        h -> InvestBuySellAssetSelectionActivity.startBuySelection(h, invest.marketItems, invest.holdingResponse),
        h -> InvestBuySellAssetSelectionActivity.startSellSelection(h, invest.assets, invest.holdingResponse),
        h -> InvestCryptoBuySellActivity.launch(h, asset, false),
        h -> InvestBuySellSuccessActivity.startSuccess(h, false),
        h -> invest.usableAmountLayout.callback.onAmountClick(),
        InvestDepositActivity::start,
        h -> InvestWithdrawActivity.start(h, 250),
        h -> WithdrawSummaryActivity.start(h, "tx-1"),
        InvestWithdrawSuccessActivity::start,
        BankingTransactionHistoryActivity::launchFrom,
        h -> main.openUnityWithBalance())) {
      screens.open(main, starter);
    }
  }

  @Test
  public void profileScreensShow() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_profile);
    settle(1000);
    EditProfileFragment profile = main.editProfileFragment;
    // These two rows show a fragment in the profile's own container. Each one is checked and then
    // popped right away, so the next row starts from an empty back stack.
    for (View row : new View[] {profile.tvPersonalInfo, profile.tvReferralCode}) {
      row.performClick();
      settle(500);
      Fragment shown = main.getSupportFragmentManager().findFragmentById(profile.fragmentContainer.getId());
      assertTrue(String.valueOf(shown), shown != null && showsText(shown.getView()));
      main.getSupportFragmentManager().popBackStackImmediate();
    }
    // These rows open separate activities instead.
    for (View row : new View[] {profile.tvUpdateHobbies, profile.tvCountryName, profile.tvMyPrizes}) {
      screens.open(main, h -> row.performClick());
    }
    screens.open(main, h -> main.gemsListener.onPointsClick());
  }

  @Test
  public void cashOutScreensShow() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    // handleBalanceTransfer is run for each transfer type, and each call must open a screen.
    for (BalanceTransferType type : new BalanceTransferType[] {BalanceTransferType.IBAN, BalanceTransferType.PAYPAL,
        BalanceTransferType.TRANFERWISE, BalanceTransferType.MENAPAY, BalanceTransferType.fastPay,
        BalanceTransferType.TOSLA, BalanceTransferType.UWALLET}) {
      screens.open(main, h -> main.handleBalanceTransfer(type));
    }
    FastPaySuccessResponse.FastPaySuccess paid = new FastPaySuccessResponse.FastPaySuccess();
    // The success screen gets a fast-pay link on the test server's base URL.
    paid.fastPayAppUrl = screens.server.getBaseUrl() + "fastpay";
    for (Consumer<Activity> starter : List.<Consumer<Activity>>of(
        h -> OtherBalanceActivity.start(h, BalanceTransferType.TOSLA),
        PayPalTransferActivity::start,
        TransferWiseTransferActivity::start,
        MenaPayTransferActivity::start,
        ToslaTransferActivity::start,
        h -> TransferRequestCompletedActivity.start(h, "Your request is received."),
        h -> ToslaTransferSuccessActivity.start(h, "Your request is received."),
        h -> UWalletTransferSuccessActivity.start(h, "Your request is received."),
        FastPayInformationInputActivity::start,
        h -> FastPaySuccesfulResultActivity.start(h, paid),
        AccountOperationsActivity::start)) {
      screens.open(main, starter);
    }
  }

  @Test
  public void helpScreensShow() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_profile);
    settle(500);
    // The help row opens the about screen, and each of its rows is then opened from it.
    AboutActivity about = (AboutActivity) screens.open(main, h -> main.editProfileFragment.tvHelp.performClick());
    for (View row : new View[] {about.tvHowToPlay, about.tvSecretOfHadi, about.tvFaq, about.tvSuggestions, about.tvContact}) {
      screens.open(about, h -> row.performClick());
    }
    screens.open(main, h -> CustomPopupWebViewActivity.start(h, screens.server.getBaseUrl() + "pages/global/faq.html"));
  }

  /** A small photo, as the camera gives it. */
  private static byte[] jpeg() {
    // Compresses a blank 64 × 48 ARGB bitmap to JPEG at quality 80 and returns the bytes.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
    return out.toByteArray();
  }
}
