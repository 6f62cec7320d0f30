/*
 * Runs a screen that asks the server for a payment transfer and sends the user on according to the
 * answer. A click on the transfer button starts a TOSLA_PAYMENT request, and the requesting flag
 * blocks repeat clicks. onRequestSuccess either opens ToslaTransferSuccessActivity with a text
 * built from the user's mobile number or hands the response to handlePaymentAlert.
 * handlePaymentAlert picks a dialog or a web page from the alert URL and message. Errors and alert
 * handling clear the flag so the button can be used again.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.SpanUtils;
import androidx.core.content.ContextCompat;

import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.ToslaPaymentResponse;

public class ToslaTransferActivity extends BaseHadiActivity implements View.OnClickListener {

    /**
     * True from a transfer click until an error or an alert response comes back; while it is set,
     * further transfer clicks are ignored.
     */
    public boolean requesting = false;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.btn_tosla_transfer)
    public Button btnTransfer;

    @BindView(R.id.tv_description)
    public TextView tvDescription;

    @BindView(R.id.ll_tosla_info)
    public LinearLayout llToslaInfo;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ToslaTransferActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tosla_transfer;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        btnTransfer.setOnClickListener(this);
        llToslaInfo.setOnClickListener(this);
    }

    /**
     * Clears requesting first, so the user can retry after any alert outcome, even when both alert
     * fields are empty and nothing is shown.
     */
    public final void handlePaymentAlert(ToslaPaymentResponse response) {
        requesting = false;

        // When both a URL and a message are present, a two-button dialog shows the message and
        // opens the URL on its positive button.
        if (!TextUtils.isEmpty(response.getAlertUrl()) && !TextUtils.isEmpty(response.getAlertMessage())) {
            showAlertWithLink(response.getAlertMessage(), response.getAlertUrl());
        } else if (!TextUtils.isEmpty(response.getAlertUrl())) {
            WebViewActivity.start(this, response.getAlertUrl(), getString(R.string.app_name));
        } else if (!TextUtils.isEmpty(response.getAlertMessage())) {
            AlertDialog alertDialog = new AlertDialog();
            alertDialog.setMessage(response.getAlertMessage());
            alertDialog.setPositiveText(getString(R.string.con_tamam));
            alertDialog.setCompact();

            addFragment(alertDialog);
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod request, BaseResponse baseResponse) {
        // Responses from other request types are ignored here, and the cast below relies on
        // TOSLA_PAYMENT always producing a ToslaPaymentResponse.
        if (ApiMethod.TOSLA_PAYMENT == request) {
            ToslaPaymentResponse paymentResponse = (ToslaPaymentResponse) baseResponse;
            if (paymentResponse.isTransferredSuccessfully()) {
                onTransferSuccess(paymentResponse);
            } else {
                handlePaymentAlert(paymentResponse);
            }
        }
    }

    /**
     * Builds the success text from the current user's mobile number and the tosla_transferred_desc
     * format string, then hands it to the success screen as an extra.
     */
    public final void onTransferSuccess(ToslaPaymentResponse paymentResponse) {
        String username = getApp().getCurrentUser().getMobileNo();
        String description = getString(R.string.tosla_transferred_desc, username);

        ToslaTransferSuccessActivity.start(this, description);
        // Finishing here keeps the transfer screen out of the back stack, so going back from the
        // success screen does not return to it.
        finish();
    }

    @Override
    public void onRequestError(ApiMethod call, ErrorResponse apiError) {
        // The base class handles the error first, then the flag is cleared so the transfer button
        // works again.
        super.onRequestError(call, apiError);
        requesting = false;
    }

    @Override
    public void initListeners() {
        setupTransferButton();
        showDescription();
    }

    public final void showDescription() {
        String username = getApp().getCurrentUser().getMobileNo();
        tvDescription.setText(getString(R.string.tosla_transfer_desc, username));
    }

    /**
     * Builds the button label from a credit-card icon and two strings; if the drawable cannot be
     * loaded, the button keeps its layout text.
     */
    public final void setupTransferButton() {
        String newCard = getString(R.string.new_credit_card);
        String transfer = getString(R.string.tosla_transfer);
        Drawable drawable = ContextCompat.getDrawable(appContext, R.drawable.ic_credit_card);

        if (drawable != null) {
            SpannableString text = SpanUtils.buildIconText(drawable, transfer, newCard);
            btnTransfer.setText(text);
        }
    }

    public final void showAlertWithLink(String message, final String url) {
        AlertDialog alertDialog = new AlertDialog();

        alertDialog.setMessage(message);
        alertDialog.setPositiveText(getString(R.string.btn_text_go_to_tosla));
        alertDialog.setNegativeText(getString(R.string.btn_text_cancel));
        // The listener captures url, which is why the parameter is final; only the positive button
        // opens it.
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                AppNavigator.openUrl(ToslaTransferActivity.this, url);
            }
        });
        alertDialog.setCompact();

        addFragment(alertDialog);
    }

    @Override
    public void onClick(View view) {
        if (ibBack == view) {
            finish();
        } else if (btnTransfer == view) {
            // Starts the request and then raises the flag; a second click before a response
            // arrives falls through without a new request.
            if (!requesting) {
                trackRequestWithTimeout(ApiMethod.TOSLA_PAYMENT, true, 20000);
                requesting = true;
            }
        }
    }
}
