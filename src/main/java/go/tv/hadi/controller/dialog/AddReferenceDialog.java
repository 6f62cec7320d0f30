/*
 * Dialog that takes a referral code and sends it as an `AddReferenceUserRequest`. OK validates
 * that the field is not empty, then submits. A reply for `ADD_REFERENCE_USER` hides the dialog and
 * calls `listener`. The close button only hides it. The soft keyboard is forced open on creation
 * and hidden on cancel.
 */
package go.tv.hadi.controller.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.KeyboardUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.request.AddReferenceUserRequest;
import go.tv.hadi.model.response.BaseResponse;

public class AddReferenceDialog extends BaseHadiDialog implements View.OnClickListener {

    public interface OnSuccessListener2 {
        void onSuccess();
    }

    @BindView(R.id.btnOk)
    public Button btnOk;

    @BindView(R.id.etReferenceCode)
    public EditText etReferenceCode;

    @BindView(R.id.ibClose)
    public ImageButton ibClose;

    /**
     * This must be non-null by the time a successful reply arrives. `onRequestSuccess` calls it
     * without checking.
     */
    public AddReferenceDialog.OnSuccessListener2 listener;

    public final void submitReferralCode() {
        String code = etReferenceCode.getText().toString();

        AddReferenceUserRequest request = new AddReferenceUserRequest();
        request.setReferralCode(code);

        // The request goes through the base dialog's `sendRequest`. Success is delivered to
        // `onRequestSuccess` along with the method it belongs to.
        sendRequest(request);
    }

    public final boolean isReferralCodeValid() {
        // Only an empty field fails. The error text is shown on the field itself, and nothing is
        // sent.
        if (TextUtils.isEmpty(etReferenceCode.getText().toString())) {
            etReferenceCode.setError(getString(R.string.validation_default));
            return false;
        }
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_reference;
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {

        // The method check keeps replies for other API calls from closing this dialog.
        if (ApiMethod.ADD_REFERENCE_USER == method) {
            hide();
            listener.onSuccess();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The keyboard is requested visible for the whole dialog so the code field can be typed
        // into at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View view) {

        if (ibClose == view) {
            hide();
        } else if (btnOk == view) {
            if (isReferralCodeValid())
                submitReferralCode();
        }
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onCancelled() {

        KeyboardUtils.hideKeyboard(context);
    }
}
