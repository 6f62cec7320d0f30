/*
 * Dialog that takes a code and sends it as an `AddExtraLifeRequest`. OK runs `isCodeValid` first
 * and submits only if the field is not empty. On success, `onRequestSuccess` checks that the reply
 * belongs to `ADD_EXTRA_LIFE`, hides the dialog and calls `listener`. The soft keyboard is forced
 * visible when the dialog is created and hidden when it is cancelled.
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
import go.tv.hadi.model.request.AddExtraLifeRequest;
import go.tv.hadi.model.response.BaseResponse;

public class AddExtraLifeDialog extends BaseHadiDialog implements View.OnClickListener {

    public interface OnSuccessListener2 {
        void onSuccess();
    }

    @BindView(R.id.btnOk)
    public Button btnOk;

    @BindView(R.id.etCode)
    public EditText etCode;

    @BindView(R.id.ibClose)
    public ImageButton ibClose;

    /**
     * This must be set before a successful reply arrives, because `onRequestSuccess` calls it
     * without a null check.
     */
    public AddExtraLifeDialog.OnSuccessListener2 listener;

    public final void submitCode() {
        String code = etCode.getText().toString();

        AddExtraLifeRequest request = new AddExtraLifeRequest();
        request.setCode(code);

        // `sendRequest` comes from the base dialog. Its result comes back through
        // `onRequestSuccess`.
        sendRequest(request);
    }

    public final boolean isCodeValid() {
        // `TextUtils.isEmpty` rejects only an empty string. A code made of spaces passes and is
        // sent unchanged.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            etCode.setError(getString(R.string.validation_default));
            return false;
        }
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_extra_life;
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {

        // Replies for any other `ApiMethod` are ignored, so the dialog stays open for them.
        if (ApiMethod.ADD_EXTRA_LIFE == method) {
            hide();
            listener.onSuccess();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window requests an always-visible soft keyboard so the code can be typed right away.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View view) {

        if (ibClose == view) {
            hide();
        } else if (btnOk == view) {
            if (isCodeValid())
                submitCode();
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
