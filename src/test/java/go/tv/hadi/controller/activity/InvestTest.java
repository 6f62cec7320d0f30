/*
 * Runs the invest flows in Robolectric through a Screens helper that signs in before each test and
 * closes after it. Five of the six tests set up state by posting straight to the server (identity
 * check, photo, bank deposit) and then open the invest tab, whose InvestFragment is kept in invest
 * and supplies the market items, assets and callbacks that later taps go through. Screens.open
 * runs a tap and returns the activity it started, so each flow is a chain of screens. Expected
 * crypto holdings are recomputed in the assertions as lira amounts divided by the same factors the
 * trades use.
 */
package go.tv.hadi.controller.activity;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.shown;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.dialog.ColendiErrorDialog;
import go.tv.hadi.controller.fragment.InvestFragment;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiMarketItem;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The invest jobs of a signed-in user through the app's screens against the stand-in's invest
 * backend: the identity check with its photo, buying and selling, withdrawing, and the Unity game
 * that gets the APE holding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvestTest {
  /** An identity number whose check digits are right. */
  static final String IDENTITY_NO = "10000000146";

  /**
   * Built in signIn with the default server options; every helper and test goes through it.
   */
  private Screens screens;
  private BottomNavigationActivity main;
  /**
   * Null until openInvestTab runs, so detail, verifyAndDeposit's callers and any use of its
   * callbacks must open the tab first.
   */
  private InvestFragment invest;

  @Before
  public void signIn() throws Exception {
    screens = new Screens();
    main = screens.signIn();
  }

  @After
  public void close() {
    screens.close();
  }

  @Test
  public void identityCheckAndPhotoReachTheSuccessScreen() throws Exception {
    openInvestTab();
    InvestCryptoDetailActivity detail = detail("BTC");
    InvestMernisCheckActivity check = (InvestMernisCheckActivity) screens.open(detail, h -> detail.btnBuy.performClick());
    // Dropping the first digit leaves ten digits, so the first verify tap fails with the length
    // error asserted below and no check is sent.
    check.etIdentity.setText(IDENTITY_NO.substring(1));
    check.etName.setText("Ada");
    check.etSurname.setText("Yılmaz");
    check.dateSetListener.onDateSet(null, 1990, 2, 5);
    check.btnVerify.performClick();
    assertEquals("TC Kimlik No 11 karakter olmalıdır.", String.valueOf(check.tilIdentity.getError()));
    check.etIdentity.setText(IDENTITY_NO);
    // With the full eleven-digit number the same tap passes the check and leads on to the photo
    // steps.
    sendPhoto(check, h -> check.btnVerify.performClick());
  }

  @Test
  public void balanceLeadsAVerifiedUserToThePhoto() throws Exception {
    // The identity is checked on the server but no photo is sent, so the balance screen still
    // leads to the photo.
    checkIdentity();
    openInvestTab();
    // The callback is called directly instead of tapping its view.
    ToslaBalanceActivity balance = (ToslaBalanceActivity) screens.open(main, h -> invest.usableAmountLayout.callback.onAmountClick());
    sendPhoto(balance, h -> balance.llComingSoon.performClick());
    // After the photo the same route opens a balance screen that now offers a deposit.
    ToslaBalanceActivity after = (ToslaBalanceActivity) screens.open(main, h -> invest.usableAmountLayout.callback.onAmountClick());
    assertTrue(after.btnDeposit.isShown());
  }

  @Test
  public void depositedLiraBuyAndSellBitcoin() throws Exception {
    verifyAndDeposit(1000);
    InvestCryptoDetailActivity detail = detail("BTC");
    InvestCryptoBuySellActivity buy = (InvestCryptoBuySellActivity) screens.open(detail, h -> detail.btnBuy.performClick());
    buy.etPrice.setText("2000");
    // 2000 lira is more than the 1000 deposited, so the screen shows the error dialog with that
    // string and no trade is made; the later usable amount is 1000 − 100 − 250 = 650.
    buy.btnProcess.performClick();
    settle(1000);
    assertEquals(buy.getString(R.string.colendi_error_10301), shown(buy, ColendiErrorDialog.class).message);
    trade(buy, "100");
    trade(buy, "250");
    // Reloading the tab picks up the trades made on the other screens before its figures are read.
    invest.loadAllData();
    settle(1000);
    // Commas are removed before parsing the formatted amount.
    assertEquals(650, Double.parseDouble(invest.usableAmountLayout.tvUsableAmount.getText().toString().replace(",", "")), 0.01);
    Asset btc = invest.assets.get(0);
    // Both buys divide by 950000 × 1.005, so their holdings add to 350 / (950000 × 1.005).
    assertEquals(350 / (950000 * 1.005), btc.getBalance(), 1e-9);
    InvestCryptoDetailActivity held = (InvestCryptoDetailActivity) screens.open(main, h -> invest.myAssetsLayout.callback.onAssetClick(btc));
    // The two buys are the holding's two history entries.
    assertEquals(2, held.transactionHistoryFragment.items.size());
    // The sell screen is cast to Activity so trade can cast it to the shared buy-sell type; 100
    // lira is sold.
    InvestBuySellSuccessActivity sold = trade((Activity) screens.open(held, h -> held.btnSell.performClick()), "100");
    // OK opens the main screen again on its invest tab, which one back leaves for the first tab
    BottomNavigationActivity back = (BottomNavigationActivity) screens.open(sold, h -> sold.btnOk.performClick());
    back.onBackPressed();
    assertFalse(back.isFinishing());
    assertEquals(R.id.menu_videos, back.bottomNavigationView.getSelectedItemId());
    InvestCryptoDetailActivity after = (InvestCryptoDetailActivity) screens.open(main, h -> invest.myAssetsLayout.callback.onAssetClick(btc));
    // The history lists the newest order first: the sale, then the two buys.
    assertEquals(List.of("SELL", "BUY", "BUY"), after.transactionHistoryFragment.items.stream().map(i -> i.getOrderType()).toList());
    // The sale divides by 0.995 instead of 1.005, so selling 100 lira of the 350 leaves 250 /
    // (950000 × 1.005) − 100 / (950000 × 0.995) + 100 / (950000 × 1.005).
    assertEquals(250 / (950000 * 1.005) - 100 / (950000 * 0.995) + 100 / (950000 * 1.005), after.asset.getBalance(), 1e-9);
  }

  @Test
  public void theBuyScreenSaysWhyItHasNoBalance() throws Exception {
    verifyAndDeposit(1000);
    InvestCryptoDetailActivity detail = detail("BTC");
    // the session ends on the server, as a sign-out on another phone does: the balance is an error
    screens.post("user/logOut", "{}", screens.app.getToken());
    // The logout came after the detail screen opened, so only the buy screen's own balance request
    // meets the ended session.
    InvestCryptoBuySellActivity ended = (InvestCryptoBuySellActivity) screens.open(detail, h -> detail.btnBuy.performClick());
    assertEquals(ended.getString(R.string.colendi_error_11000), shown(ended, ColendiErrorDialog.class).message);
    // with no network the request fails
    screens.server.stop();
    InvestCryptoBuySellActivity offline = (InvestCryptoBuySellActivity) screens.open(detail, h -> detail.btnBuy.performClick());
    // The failed request leaves no progress dialog in place.
    assertNull(offline.progressDialog);
    assertEquals(offline.getString(R.string.no_connection_error_message), shown(offline, ColendiErrorDialog.class).message);
  }

  @Test
  public void withdrawSendsLiraToTheIban() throws Exception {
    verifyAndDeposit(500);
    ToslaBalanceActivity balance = (ToslaBalanceActivity) screens.open(main, h -> invest.usableAmountLayout.callback.onAmountClick());
    assertTrue(balance.btnWithdraw.isShown());
    InvestWithdrawActivity withdraw = (InvestWithdrawActivity) screens.open(balance, h -> balance.btnWithdraw.performClick());
    withdraw.etPrice.setText("600");
    // 600 is more than the 500 deposited, so the form shows the balance error and keeps the
    // request button disabled.
    assertEquals(withdraw.getString(R.string.withdrawActivity_insufficientBalance), String.valueOf(withdraw.tilPrice.getError()));
    assertFalse(withdraw.btnRequest.isEnabled());
    withdraw.etPrice.setText("200");
    // with no IBAN the form asks for one
    withdraw.btnRequest.performClick();
    assertEquals(withdraw.getString(R.string.investWithdrawActivity_enterIban), String.valueOf(withdraw.tilIban.getError()));
    withdraw.etIban.setText("TR33 0006 1005 1978 6457 8413 26");
    // With a valid amount and an IBAN the same tap now opens the summary instead of an error.
    WithdrawSummaryActivity summary = (WithdrawSummaryActivity) screens.open(withdraw, h -> withdraw.btnRequest.performClick());
    screens.open(summary, h -> summary.btnApprove.performClick());
    BankingTransactionHistoryActivity history =
        (BankingTransactionHistoryActivity) screens.open(balance, h -> balance.tvTransactionHistory.performClick());
    // Two entries are expected after the one deposit and the one withdrawal.
    assertEquals(2, history.rvTransactionHistory.getAdapter().getItemCount());
    balance.loadBalance();
    settle(1000);
    // The balance is reloaded by hand so it reflects the withdrawal: 500 − 200 = 300.
    assertEquals(300, balance.usableAmount, 0.001);
  }

  @Test
  public void unityGetsTheUserAndTheApeHolding() throws Exception {
    verifyAndDeposit(1000);
    InvestCryptoDetailActivity detail = detail("APE");
    trade((Activity) screens.open(detail, h -> detail.btnBuy.performClick()), "201");
    // Clearing the log leaves only the messages sent while opening the invest game to be searched.
    ShadowLog.clear();
    screens.open(main, h -> main.checkKycAndOpenInvest());
    // The same formula as the buys with a divisor of 40; String.valueOf gives the double the same
    // text the app logs.
    String ape = String.valueOf(201 / (40 * 1.005));
    List<String> sent = ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).toList();
    // The first message carries the user id, the username "tester" and the session token, in that
    // order.
    assertTrue(sent.toString(), sent.contains("UnitySendMessage InitManager.OnMessageGet(" + screens.app.getCurrentUser().getUserId()
        + ",tester," + screens.app.getToken() + "): no Unity engine in this build"));
    assertTrue(sent.toString(), sent.contains("UnitySendMessage InitManager.OnAvaxBalance(" + ape + "): no Unity engine in this build"));
  }

  private void openInvestTab() throws Exception {
    main.bottomNavigationView.setSelectedItemId(R.id.menu_invest);
    // The fragment is read from the activity only after the looper has run and the tab has loaded.
    settle(1000);
    invest = main.investFragment;
  }

  /** Passes the identity check and sends the photo, then lira arrive by bank transfer to the stand-in bank. */
  private void verifyAndDeposit(int lira) throws Exception {
    checkIdentity();
    // The photo is sent to the server as one base64 JPEG in the images array, skipping the camera
    // screens.
    screens.post("invest/kyc", "{\"images\":[\"" + java.util.Base64.getEncoder().encodeToString(jpeg()) + "\"]}", screens.app.getToken());
    // The transfer is posted with no token, as from the bank, and is matched to the user by their
    // phone number.
    screens.post("bank/transfer", "{\"iban\":\"TR450099900000000000000001\",\"mobileNo\":\"" + Screens.PHONE
        + "\",\"amount\":" + lira + "}", null);
    openInvestTab();
  }

  private void checkIdentity() throws Exception {
    screens.post("invest/mernisCheck", "{\"identityNo\":\"" + IDENTITY_NO
        + "\",\"firstName\":\"Ada\",\"lastName\":\"Yılmaz\",\"birthDate\":\"1990-03-05\"}", screens.app.getToken());
  }

  /** The tap on the screen leads to the photo's intro; the camera's picture, its preview and the success screen follow. */
  private void sendPhoto(Activity screen, Consumer<Activity> tap) throws Exception {
    KycVerifyIntroActivity intro = (KycVerifyIntroActivity) screens.open(screen, tap);
    // Granted before the capture screen opens, so it starts with the camera permission held.
    shadowOf(screens.app).grantPermissions(Manifest.permission.CAMERA);
    KycVerifyPhotoCaptureActivity capture = (KycVerifyPhotoCaptureActivity) screens.open(intro, h -> intro.btnOk.performClick());
    KycVerifyPhotoPreviewActivity preview = (KycVerifyPhotoPreviewActivity) screens.open(capture, h -> takePicture(capture.cameraView));
    // The preview decodes the photo off the tap, so the bitmap is polled for before OK is tapped.
    waitFor(() -> preview.previewBitmap != null, 5000);
    assertEquals(KycVerificationSuccessActivity.class, screens.open(preview, h -> preview.btnOk.performClick()).getClass());
  }

  private InvestCryptoDetailActivity detail(String symbol) throws Exception {
    // findFirst().get() throws when the market lists no item with that symbol, failing the test.
    ColendiMarketItem market = invest.marketItems.stream().filter(m -> m.getQuoteAsset().getSymbol().equals(symbol)).findFirst().get();
    return (InvestCryptoDetailActivity) screens.open(main, h -> invest.marketLayout.callback.onItemClick(market));
  }

  /** On the buy or sell screen: the amount in lira, its quote, approved, and the success screen. */
  private InvestBuySellSuccessActivity trade(Activity screen, String lira) throws Exception {
    InvestCryptoBuySellActivity buySell = (InvestCryptoBuySellActivity) screen;
    buySell.etPrice.setText(lira);
    InvestBuySellAssetSummaryActivity summary =
        (InvestBuySellAssetSummaryActivity) screens.open(buySell, h -> buySell.btnProcess.performClick());
    // The agreement box must be checked before approval opens the success screen.
    summary.cbAgreementApprove.setChecked(true);
    return (InvestBuySellSuccessActivity) screens.open(summary, h -> summary.btnApprove.performClick());
  }

  /** The camera view's listeners get a photo, as the camera engine hands one over. */
  @SuppressWarnings("unchecked")
  private static void takePicture(CameraView camera) {
    try {
      // The stub is the holder PictureResult is built from; its data field gets the JPEG bytes.
      Class<?> stub = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
      Constructor<?> newStub = stub.getDeclaredConstructor();
      newStub.setAccessible(true);
      Object data = newStub.newInstance();
      stub.getField("data").set(data, jpeg());
      Constructor<PictureResult> newResult = PictureResult.class.getDeclaredConstructor(stub);
      newResult.setAccessible(true);
      Field listeners = CameraView.class.getDeclaredField("mListeners");
      listeners.setAccessible(true);
      // Every listener registered on the view gets its own PictureResult built from the same stub.
      for (CameraListener listener : (List<CameraListener>) listeners.get(camera)) {
        listener.onPictureTaken(newResult.newInstance(data));
      }
    } catch (ReflectiveOperationException e) {
      // Any reflection failure becomes an AssertionError, so the test fails there rather than
      // hanging on a photo that never arrives.
      throw new AssertionError(e);
    }
  }

  /** A small photo, as the camera gives it. */
  static byte[] jpeg() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A blank 64 × 48 bitmap compressed as JPEG at quality 80 gives real JPEG bytes that the
    // preview and the server can decode.
    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
    return out.toByteArray();
  }
}
