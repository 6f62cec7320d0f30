/*
 * Collects an email address and submits it as a transfer request. The transfer button starts
 * disabled in initListeners and is enabled by emailWatcher only while the email field holds
 * non-blank text. Tapping the button builds the request in submitTransfer and passes it to
 * trackServiceRequest. When the matching success callback arrives, the server's message is
 * forwarded to TransferRequestCompletedActivity and this screen closes.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;

import com.zennenix.sdk.R;
import go.tv.hadi.model.entity.TransferWisePaymentRequest;
import go.tv.hadi.model.response.BaseResponse;

public class TransferWiseTransferActivity extends BaseHadiActivity implements OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.et_nationalId)
    public EditText etNationalId;

    @BindView(R.id.et_email)
    public EditText etEmail;

    @BindView(R.id.btn_transfer)
    public Button btnTransfer;

    /**
     * Tracks whether the email field currently holds non-blank text; emailWatcher rewrites it on
     * every edit.
     */
    public boolean emailFilled;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TransferWiseTransferActivity.class));
    }

    @Override
    public void initViews() {
        this.etEmail.addTextChangedListener(this.emailWatcher);

        this.ibBack.setOnClickListener(this);
        this.btnTransfer.setOnClickListener(this);
    }

    @Override
    public void onRequestSuccess(final ApiMethod apiMethod, final BaseResponse response) {
        // Success callbacks for any other API method are ignored here.
        if (ApiMethod.TRANSFER_WISE_PAYMENT == apiMethod) {
            final String responseMessage = response.getMessage();

            // The server's message becomes the text of the confirmation screen, and finish removes
            // this form from the back stack.
            TransferRequestCompletedActivity.start(this.thisActivity, responseMessage);

            finish();
        }
    }

    /**
     * Created as a field initializer, so the watcher already exists when initViews attaches it to
     * etEmail.
     */
    public TextWatcher emailWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null and "" both count as empty. Whitespace-only text also counts as empty,
            // matching the trim in submitTransfer.
            emailFilled = s != null && !TextUtils.isEmpty(s.toString().trim());

            if (emailFilled) {
                btnTransfer.setEnabled(true);
            } else {
                btnTransfer.setEnabled(false);
            }
        }
    };

    public final void submitTransfer() {
        final TransferWisePaymentRequest request = new TransferWisePaymentRequest();

        final String email = this.etEmail.getText().toString().trim();

        request.setEmail(email);

        // Only the email is set on the request; the result comes back through onRequestSuccess.
        trackServiceRequest(request);
    }

    @Override
    public void onClick(View view) {
        if (this.ibBack == view) {
            finish();
        } else if (this.btnTransfer == view) {
            submitTransfer();
        }
    }

    @Override
    public void initListeners() {
        this.btnTransfer.setText(appContext.getResources().getString(R.string.transfer));
        // Starts disabled, and only emailWatcher turns it back on once non-blank text is typed.
        this.btnTransfer.setEnabled(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transferwise_transfer;
    }


}
