/*
 * Asks for an identity number before a payment and shows the payment amount with the configured
 * currency. The host sets the amount and a TcSubmitListener before showing. defineObjects loads
 * the currency from ConfigManager, onLayoutCreate formats the label, and bindEvents routes the
 * close, reject and okay buttons to onClick. Okay runs isTcValid and, when it passes and a
 * listener is set, hands the field text to the listener and closes. Close and reject just dismiss.
 */
package go.tv.hadi.controller.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import go.tv.hadi.manager.ConfigManager;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PaycellIdNumberDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.image_button_close)
    public ImageButton ibClose;
    @BindView(R.id.edit_text_tc)
    public EditText etTc;
    @BindView(R.id.button_reject)
    public FontButton btnReject;
    @BindView(R.id.button_okay)
    public FontButton btnOkay;
    @BindView(R.id.text_view_amount)
    public FontTextView tvBalance;

    public ConfigManager configManager;
    public ConfigCurrency currency;

    public double amount;

    public TcSubmitListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_paycell_id_number;
    }

    @Override
    public void onLayoutCreate() {
        updateBalanceLabel();
    }

    public final void updateBalanceLabel() {
        // Turkish locale symbols use '.' for grouping and ',' for decimals, and the pattern keeps
        // at most two fraction digits: 1234.5 formats as "1.234,5" and 1234567.891 as
        // "1.234.567,89".
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
        String formattedAmount = decimalFormat.format(amount);

        // currency is set in defineObjects, so defineObjects must have run before this is called.
        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        String popupTextContent;
        // With currency id 2 the symbol goes before the amount, separated by a space; with any
        // other id it goes after the amount.
        if (currencyId == 2) {
            popupTextContent = getString(R.string.paycell_tl_payment, currencySymbol + " " + formattedAmount);
        } else {
            popupTextContent = getString(R.string.paycell_tl_payment, formattedAmount + " " + currencySymbol);
        }
        tvBalance.setText(popupTextContent);
    }

    /**
     * The label is filled only in onLayoutCreate, so the amount must be set before the view is
     * created.
     */
    public void setAmount(double responseAmount) {
        amount = responseAmount;
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnOkay.setOnClickListener(this);
        btnReject.setOnClickListener(this);
    }

    @Override
    public void defineObjects() {
        configManager = ConfigManager.getInstance(context);
        currency = configManager.getCurrency();
    }

    @Override
    public void onClick(View v) {
        if (v == btnReject) {
            dismiss();
        } else if (v == btnOkay) {
            if (isTcValid()) {
                // With no listener set, a valid Okay press neither submits nor closes the dialog.
                if (listener != null) {
                    String tcNo = etTc.getText().toString();
                    listener.onTcSubmitted(tcNo);
                    dismiss();
                }
            }
        } else if (v == ibClose) {
            dismiss();
        }
    }

    /**
     * Accepts any trimmed text of at least 11 characters. Empty text and too-short text each set
     * their own error message on the field and return false: a 10-character entry fails, and an
     * 11-character entry passes.
     */
    public final boolean isTcValid() {
        String tc = etTc.getText().toString().trim();
        if (TextUtils.isEmpty(tc)) {
            etTc.setError(getString(R.string.global_msg_this_field_cannot_be_empty));
            return false;
        }
        if (tc.length() < 11) {
            etTc.setError(getString(R.string.global_msg_this_field_is_not_correct));
            return false;
        }
        return true;
    }

    public void setListener(TcSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the field text once it has passed isTcValid.
     */
    public interface TcSubmitListener {
        void onTcSubmitted(String identityNumber);
    }
}
