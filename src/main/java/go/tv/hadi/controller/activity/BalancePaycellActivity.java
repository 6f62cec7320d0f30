/*
 * Shows the balance in the configured currency and runs a payout flow made of dialogs and PAYCELL
 * requests. Once the views are ready, a payment status request fills the balance. The transfer
 * button opens an options dialog, and its transfer choice, once checkMinimumBalance passes, sends
 * a PAYCELL request with neither EULA id nor TCKN. Each PAYCELL response replaces the paycell
 * field, and handlePaycellState then opens the contract dialog, the ID number dialog or the result
 * dialog. Agreeing or submitting in those dialogs sends further requests. The listener fields read
 * paycell, so they only work after a response has set it.
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.ConfigManager;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.PaycellContractDialog;
import go.tv.hadi.controller.dialog.PaycellIdNumberDialog;
import go.tv.hadi.controller.dialog.PaycellInfoDialog;
import go.tv.hadi.controller.dialog.PaycellResultDialog;
import go.tv.hadi.controller.dialog.PaycellStaticContractDialog;
import go.tv.hadi.controller.dialog.PaymentOpportunitiesDialog;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.request.PaycellRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.PaycellResponse;
import go.tv.hadi.model.response.PaymentStatusResponse;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BalancePaycellActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tvBalance)
    public FontTextView tvBalance;

    @BindView(R.id.btnTranferPaycell)
    public FontButton btnTranferPaycell;

    @BindView(R.id.btnAccountOperations)
    public FontButton btnAccountOperations;

    @BindView(R.id.ibInfo)
    public ImageButton ibInfo;

    @BindView(R.id.tv_balance_info)
    public FontTextView tvBalanceInfo;

    /**
     * Set in initData from the app config. initListeners, showBalance and checkMinimumBalance all
     * dereference it, so it must be set before any of them run.
     */
    public ConfigCurrency currency;
    public ConfigManager currencyManager;

    /**
     * Holds the latest PAYCELL result and stays null until the first PAYCELL response.
     */
    public PaycellResponse.Paycell paycell;

    /**
     * Holds the balance from the last payment status response, 0 before that. It is also passed to
     * the ID number and result dialogs as the amount.
     */
    public double balance;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_paycell;
    }

    @Override
    public void initViews() {
        btnAccountOperations.setOnClickListener(this);
        btnTranferPaycell.setOnClickListener(this);
        ibInfo.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedState) {
        super.initData(savedState);

        currencyManager = getAppConfig();
        currency = currencyManager.getCurrency();

    }

    @Override
    public void initListeners() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int minimumBalance = getApp().getMinimumPayment();
        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        String msg = "";

        // Currency id 2 puts the symbol before the amount and any other id puts it after. With
        // minimum 20 and symbol S this gives 'S 20' or '20 S'.
        if (currencyId == 2) {
            msg = getString(R.string.msg_balance_transfer_info, currencySymbol + " " + minimumBalance);
        } else {
            msg = getString(R.string.msg_balance_transfer_info, minimumBalance + " " + currencySymbol);
        }

        tvBalanceInfo.setText(msg);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // The status is fetched only once the views exist, because its callback writes to
        // tvBalance.
        refreshPaymentStatus();
    }

    @Override
    public void onRequestSuccess(ApiMethod action, BaseResponse response) {
        if (action == ApiMethod.PAYCELL) {
            // A PAYCELL response replaces the stored state before handlePaycellState reads it.
            paycell = ((PaycellResponse) response).getResult();
            handlePaycellState();
        } else if (ApiMethod.PAYMENT_STATUS == action) {
            PaymentStatusResponse psr = (PaymentStatusResponse) response;
            balance = psr.getBalance();

            showBalance();
        }
    }

    /**
     * Durum yanıtında dönen bakiye bilgisini gösterir.
     */
    public final void showBalance() {
        String formattedBalance;
        if (balance == 0) {
            formattedBalance = "0";
        } else {
            // Uses '.' for grouping and ',' for decimals, up to two places, so 1234.5 becomes
            // 1.234,5. The symbol is then placed by the same currency-id rule as the info text.
            DecimalFormat df = new DecimalFormat(
                    "###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
            formattedBalance = df.format(balance);
        }

        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        String msg = formattedBalance;
        if (currencyId == 2) {
            msg = currencySymbol + " " + msg;
        } else {
            msg = msg + " " + currencySymbol;
        }
        tvBalance.setText(msg);
    }

    /**
     * Sistemden dönen response'a göre durum belirleyen metottur.
     */
    public final void handlePaycellState() {
        boolean waitEula = paycell.isWaitEula();
        boolean waitTckn = paycell.isWaitTckn();
        boolean completed = paycell.isPaymentCompleted();
        String eulaUrl = paycell.getEulaUrl();

        // Flags are checked in priority order: a pending EULA comes before a pending TCKN, which
        // comes before completion. If none is set, no dialog opens.
        if (waitEula) {
            showEulaDialog(eulaUrl);
        } else if (waitTckn) {
            showIdNumberDialog();
        } else if (completed) {
            showResultDialog();
        }
    }

    /**
     * Kullanıcıya ait TCKN bilgileri sisteme gönderilir.
     * @param eulaId eula'ya ait id karşılığı
     * @param tckn veri gönderilecek ise kullanıcı tckn değeri
     */
    public final void sendPaycellRequest(String eulaId, String tckn) {
        PaycellRequest paycellRequest = new PaycellRequest();

        // Empty or null values are left out, so a call with two nulls sends a request carrying
        // neither field, as the transfer option does.
        if (!TextUtils.isEmpty(eulaId))
            paycellRequest.setEulaId(eulaId);

        if (!TextUtils.isEmpty(tckn))
            paycellRequest.setTckn(tckn);

        trackServiceRequest(paycellRequest);
    }

    /**
     * Ödeme durumunu sisteme sorar.
     */
    public final void refreshPaymentStatus() {
        trackRequest(ApiMethod.PAYMENT_STATUS);
    }

    /**
     * Eula sözleşmesi verilen alandan okunarak sözleşme modali ekrana açılır.
     * @param eulaUrl sözleşmenin alınacağı url
     */
    public final void showEulaDialog(String eulaUrl) {
        PaycellContractDialog contractDialog = new PaycellContractDialog();
        contractDialog.setContractUrl(eulaUrl);
        contractDialog.setListener(eulaDialogListener);
        addFragment(contractDialog);
    }

    /**
     * Kullanıcının TCKN değerini girdiği modalı açar.
     */
    public final void showIdNumberDialog() {
        PaycellIdNumberDialog dialog = new PaycellIdNumberDialog();
        // The amount shown is the last fetched balance.
        dialog.setAmount(balance);
        dialog.setListener(idNumberDialogListener);
        addFragment(dialog);
    }

    /**
     * Balance Paycell ekranındaki bilgi butonunun modali.
     */
    public final void showInfoDialog() {
        PaycellInfoDialog paycellInfoDialog = new PaycellInfoDialog();
        addFragment(paycellInfoDialog);
    }

    /**
     * Ödeme tamamlandığında sonuç modalını gösterir.
     */
    public final void showResultDialog() {
        PaycellResultDialog dialog = new PaycellResultDialog();
        String maskedNumber = paycell.getReceiveMaskedCard();
        dialog.setAmount(balance);
        dialog.setCardNumber(maskedNumber);
        addFragment(dialog);
    }

    /**
     * Sözleşme modalı transferi kabul et yani AGREE dediğinde bunun tetikleyecek olan interface yapısı.
     */
    public PaycellContractDialog.PaycellAgreeListener eulaDialogListener = new PaycellContractDialog.PaycellAgreeListener() {
        @Override
        public void onAgree() {
            // The static contract URL comes from the stored paycell, not from the URL the EULA
            // dialog was opened with.
            String url = getPaycell(BalancePaycellActivity.this).getSEulaUrl();
            openStaticContract(url);
        }
    };

    /**
     * TCKN girildiğinde Paycell isteğini gönderir.
     */
    public PaycellIdNumberDialog.TcSubmitListener idNumberDialogListener = new PaycellIdNumberDialog.TcSubmitListener() {
        @Override
        public void onTcSubmitted(String tcNumber) {
            // While the EULA is still pending, the EULA id goes along with the TCKN. Concatenating
            // with an empty string turns the id into text.
            if (getPaycell(BalancePaycellActivity.this).isWaitEula()) {
                requestPaycell(BalancePaycellActivity.this, "" + getPaycell(BalancePaycellActivity.this).getEulaId(), tcNumber);
            } else {
                requestPaycell(BalancePaycellActivity.this, null, tcNumber);
            }
        }
    };

    /**
     * Statik sözleşme onaylandığında tetiklenir.
     */
    public PaycellStaticContractDialog.ContractListener staticContractDialogListener = new PaycellStaticContractDialog.ContractListener() {
        @Override
        public void onAgree() {
            // After the static contract, a pending TCKN opens the ID number dialog, whose listener
            // later sends the number. Otherwise the EULA id is sent alone.
            if (getPaycell(BalancePaycellActivity.this).isWaitTckn()) {
                openIdNumberDialog(BalancePaycellActivity.this);
            } else {
                requestPaycell(BalancePaycellActivity.this, "" + getPaycell(BalancePaycellActivity.this).getEulaId(), null);
            }
        }
    };

    /**
     * Eula modalından alınan url ile gösterim yapılacak sözleşme modalı.
     * @param url istenen sözleşmenin gösterileceği url
     */
    public final void openStaticContract(String url) {
        PaycellStaticContractDialog staticContractDialog = new PaycellStaticContractDialog();
        staticContractDialog.setUrl(url);
        staticContractDialog.setListener(staticContractDialogListener);
        addFragment(staticContractDialog);
    }

    /**
     * Sadece EULA onayında veya sadece TCKN değerini istediğimizde kullanılan metottur.
     * @param eulaId sözleşme onaylamak için gereken id değeri
     * @param tckn eğer gerekiyorsa kullanıcının TC numarası
     */
    public static void requestPaycell(BalancePaycellActivity activity, String eulaId, String tckn) {
        activity.sendPaycellRequest(eulaId, tckn);
    }

    /**
     * paycell değerinin statik yapıdan çağırılması için static metotdur.
     * @return paycell değeri
     */
    public static PaycellResponse.Paycell getPaycell(BalancePaycellActivity activity) {
        return activity.paycell;
    }

    /**
     * Static context üzerinden static sözleşme modalını açmak için kullanılan metottur.
     * @param url sözleşme değerinin statik yapı ile açılması gerektiği için url değeri veriyoruz.
     */
    public static void openStaticContract(BalancePaycellActivity activity, String url) {
        activity.openStaticContract(url);
    }

    /**
     * Handle etme sırasında TCKN numarası istediğimiz için statik ID NUmber modalını çağırıyoruz.
     */
    public static void openIdNumberDialog(BalancePaycellActivity activity) {
        activity.showIdNumberDialog();
    }

    /**
     * Transfer butonuna basıldığında ödeme olanakları modalını açar.
     */
    public final void showPaymentOpportunities() {
        PaymentOpportunitiesDialog dialog = new PaymentOpportunitiesDialog();
        dialog.setListener(new PaymentOpportunitiesDialog.OpportunityListener() {
            @Override
            public void onTransferAccount() {
                // Both options check the minimum first. A failed check shows a toast and does
                // nothing more.
                if (isMinimumBalanceMet(BalancePaycellActivity.this)) {
                    requestPaycell(BalancePaycellActivity.this, null, null);
                }
            }

            @Override
            public void onOpportunities() {
                if (isMinimumBalanceMet(BalancePaycellActivity.this)) {
                    OpportunitiesActivity.start(thisActivity);
                }
            }
        });
        addFragment(dialog);
    }

    /**
     * Minimum bakiye kontrolünü statik olarak çağırmak için kullanılır.
     * @param activity this pointer adresi.
     * @return minimum balance değeri karşılanıyor ise true değilse false.
     */
    public static boolean isMinimumBalanceMet(BalancePaycellActivity activity) {
        return activity.checkMinimumBalance();
    }

    @Override
    public void onClick(View v) {
        if (btnTranferPaycell == v) {
            showPaymentOpportunities();
        } else if (btnAccountOperations == v) {
            openAccountOperations();
        } else if (ibInfo == v) {
            showInfoDialog();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up button arrives as android.R.id.home and closes the screen, while other
        // items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void openAccountOperations() {
        Intent intent = new Intent(appContext, AccountOperationsActivity.class);
        startActivity(intent);
    }

    /**
     * Kullanıcının ödeme yapmaya müsait bakiyeye sahip olup olmadığını kontrol eder.
     * Eğer transfer işlemini yapmaya uygun değil ise kullanıcıya uyarı verilir.
     * @return transfer yapmaya uygun bakiyeye sahip ise true, değilse false
     */
    public final boolean checkMinimumBalance() {

        int minimumBalance = getApp().getMinimumPayment();

        // A balance equal to the minimum passes. For example, balance 15.5 with minimum 20 returns
        // false after a toast showing 20 with the currency symbol.
        if (balance < minimumBalance) {
            String formattedMinimumBalance;
            if (minimumBalance == 0) {
                formattedMinimumBalance = "0";
            } else {
                DecimalFormat df = new DecimalFormat(
                        "###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
                formattedMinimumBalance = df.format(minimumBalance);
            }

            int currencyId = currency.getId();
            String currencySymbol = currency.getSymbol();
            String msg = formattedMinimumBalance;
            if (currencyId == 2) {
                msg =  currencySymbol + " " + msg;
            } else {
                msg = msg + " " + currencySymbol;
            }
            // The error string takes the formatted minimum, with its symbol placed by the
            // currency-id rule, as a format argument.
            showToastText(appContext.getResources().getString(R.string.err_balance_under_min_paycell_amount, msg));

            return false;
        }

        return true;
    }

}
