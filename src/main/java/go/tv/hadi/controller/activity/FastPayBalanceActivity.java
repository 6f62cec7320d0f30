/*
 * Balance screen that shows the current user's balance in the configured currency and fetches
 * withdrawal details from the server each time the activity starts. A successful detail response
 * enables the withdraw button and stores the server's error message and info URL. A failed
 * response disables the button. Pressing withdraw shows the stored error as a toast if there is
 * one; otherwise it opens a dialog that leads either to the account transfer form or to the
 * opportunities screen. The balance is redrawn from the user object on every resume and after each
 * detail response.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.PaymentOpportunitiesDialog;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.FastPayDetailResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class FastPayBalanceActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.flAccountOperations)
    public FrameLayout flAccountOperations;
    @BindView(R.id.whatIsFastPay)
    public TextView whatIsFastPay;
    @BindView(R.id.btnWithDraw)
    public Button btnWithDraw;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tvBalance)
    public AutofitTextView tvBalance;
    @BindView(R.id.tvBalanceInfo)
    public TextView tvBalanceInfo;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;

    /**
     * Server-supplied reason that blocks withdrawal; when it is non-empty, the withdraw click
     * shows it instead of opening the dialog.
     */
    public String errorMessage;
    /**
     * Stays null until the detail request succeeds, so a click on whatIsFastPay before then passes
     * null as the URL.
     */
    public String whatIsFpUrl;
    public ConfigManager configManager;
    public ConfigCurrency currency;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FastPayBalanceActivity.class);
        // CLEAR_TOP brings an existing instance back to the top and closes the activities above
        // it, instead of stacking a second balance screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fast_pay_balance;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        btnWithDraw.setOnClickListener(this);
        flAccountOperations.setOnClickListener(this);
        whatIsFastPay.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        configManager = getAppConfig();
        // updateBalance depends on this currency, so initData must have run before onResume calls
        // it.
        currency = configManager.getCurrency();
    }

    public final void showFastPayDetail(FastPayDetailResponse.FastPay result) {
        this.errorMessage = result.getErrorMessage();
        this.whatIsFpUrl = result.getWhatIsFPUrl();
        // The agreement URL is stored on the shared current-user object, where other screens can
        // read it.
        getApp().getCurrentUser().setAgreementUrl(result.getAgreementUrl());
        btnWithDraw.setEnabled(true);
        tvBalanceInfo.setText(result.getMinimumText());
        updateBalance();
    }

    @Override
    public void onRequestError(ApiMethod apiMethod, ErrorResponse apiRequest)
    {
        super.onRequestError(apiMethod, apiRequest);
        // Any failed request disables withdrawing, and a later successful detail response enables
        // it again.
        btnWithDraw.setEnabled(false);
    }

    public final boolean hasNoError() {
        boolean hasNoError = true;
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToast(thisActivity, errorMessage);
            hasNoError = false;
        }

        return hasNoError;
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse baseResponse) {
        if (ApiMethod.FASTPAY_DETAIL == apiMethod) {
            FastPayDetailResponse.FastPay result = ((FastPayDetailResponse) baseResponse).getResult();
            if (result != null) {
                showFastPayDetail(result);
            }
        }
    }

    public final void updateBalance(){
        double osmBalance = getApp().getCurrentUser().getBalance();
        // Zero is shown as "0" directly; any other amount uses Turkish separators with at most two
        // decimals, for example 1234.5 becomes "1.234,5" and 1234567.891 becomes "1.234.567,89".
        String balance = osmBalance == 0 ? "0" : new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR"))).format(osmBalance);
        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        // Currency id 2 puts the symbol before the amount, any other id puts it after; with symbol
        // S and balance "1.234,5" this gives "S 1.234,5" or "1.234,5 S".
        String balanceString = currencyId == 2 ? currencySymbol +" "+ balance : balance +" "+ currencySymbol;
        tvBalance.setText(balanceString);
    }

    public final void showPaymentOpportunities() {
        PaymentOpportunitiesDialog dialog = new PaymentOpportunitiesDialog();
        // The two choices are a bank transfer form, started from this activity, and the
        // opportunities list.
        dialog.setListener(new PaymentOpportunitiesDialog.OpportunityListener() {
            @Override
            public void onTransferAccount() {
                FastPayInformationInputActivity.start(FastPayBalanceActivity.this);
            }

            @Override
            public void onOpportunities() {
                OpportunitiesActivity.start(thisActivity);
            }
        });
        addFragment(dialog);
    }

    public final void openAccountOperations(){
        Intent intent = new Intent(appContext, AccountOperationsActivity.class);
        startActivity(intent);
    }

    public final void openWhatIsFastPay(String url) {
        Intent intent = new Intent(appContext, WebViewActivity.class);
        intent.putExtra("extra.url", url);
        intent.putExtra("extra.title", getString(R.string.title_what_is_fast_pay));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }
    

    @Override
    public void onClick(View view) {
        if(btnWithDraw == view){
            // The payment dialog opens only when no server error message is stored; otherwise the
            // message is toasted.
            if (hasNoError()) {
                showPaymentOpportunities();
            }
        }
        else if(ibBack == view){
            finish();
        }
        else if(flAccountOperations == view){
            openAccountOperations();
        }
        else if(whatIsFastPay == view){
            openWhatIsFastPay(whatIsFpUrl);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Redraws from the current user on every return to the screen, so a balance changed
        // elsewhere is shown without a new request.
        updateBalance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested in onStart, so details are fetched again whenever the screen becomes visible,
        // not only when it is first created.
        trackRequest(ApiMethod.FASTPAY_DETAIL);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        btnWithDraw.setText(appContext.getResources().getString(R.string.withdraw));
    }
}
