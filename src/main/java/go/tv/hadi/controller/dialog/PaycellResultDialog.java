/*
 * Shows the result of a payment: the amount, a spaced-out card number, the configured currency
 * symbol, and a button that launches another app. The host calls setAmount and setCardNumber
 * before the view exists. defineObjects loads the currency, setProperties writes its symbol, and
 * onLayoutCreate fills the amount and card number through updateAmountViews.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.AppNavigator;
import go.tv.hadi.manager.ConfigManager;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PaycellResultDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.text_view_balance)
    public TextView tvBalance;
    @BindView(R.id.text_view_card_no)
    public TextView tvCardNumber;
    @BindView(R.id.button_go_app)
    public FontButton btnGoApp;
    @BindView(R.id.image_button_close)
    public ImageButton ibClose;
    @BindView(R.id.text_view_currency_code)
    public FontTextView tvCurrencyCode;

    public double amount;
    public String cardNumber;

    public ConfigManager configManager;
    public ConfigCurrency currency;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_paycell_result;
    }

    @Override
    public void onLayoutCreate() {
        super.onLayoutCreate();
        updateAmountViews();
    }

    @Override
    public void setProperties() {
        // Reads currency from defineObjects, so defineObjects must precede setProperties.
        String currencySymbol = currency.getSymbol();
        tvCurrencyCode.setText(currencySymbol);
    }

    /**
     * Runs only from onLayoutCreate, so setAmount and setCardNumber must be called before the view
     * exists.
     */
    public final void updateAmountViews() {
        // Zero is written as the literal "0". Other amounts use Turkish grouping and decimal
        // marks, so 2500.75 shows as "2.500,75".
        if (amount == 0) {
            tvBalance.setText("0");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
            String formattedAmount = decimalFormat.format(amount);
            tvBalance.setText(formattedAmount);
        }
        tvCardNumber.setText(cardNumber);
    }

    public void setAmount(double responseAmount) {
        this.amount = responseAmount;
    }

    /**
     * Inserts three spaces at index 3 and then every 7 builder positions (four characters plus the
     * inserted spaces), looping while the index is below the original length: "1234567890123456"
     * becomes "123   4567   8901   23456". Strings of three characters or fewer stay unchanged,
     * and a null argument throws from the StringBuilder constructor.
     */
    public void setCardNumber(String responseCardNumber) {
        StringBuilder cardStringBuilder = new StringBuilder(responseCardNumber);
        for (int i = 3; i < responseCardNumber.length(); i += 7)
            cardStringBuilder.insert(i, "   ");
        this.cardNumber = cardStringBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        if (v == ibClose) {
            dismiss();
        } else if (v == btnGoApp) {
            String appPackageName = getString(R.string.app_package_name_trendyol);
            String storeUri = getString(R.string.url_uygulama_store_trendyol);
            AppNavigator.launchApp(activity, appPackageName, storeUri);
        }
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnGoApp.setOnClickListener(this);
    }

    @Override
    public void defineObjects() {
        configManager = ConfigManager.getInstance(context);
        currency = configManager.getCurrency();
    }

    @Override
    public void onBackPressed() {
        activity.finish();
    }
}
