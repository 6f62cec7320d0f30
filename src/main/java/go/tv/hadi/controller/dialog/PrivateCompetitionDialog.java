/*
 * Collects a code and passes it to a CodeListener. defineObjects can prefill the code from the
 * "extra.joinCode" argument, and a text watcher keeps OK enabled only while the field has text.
 * onLayoutCreate focuses the field. Every click dismisses the dialog. Only an OK press with
 * non-empty text and a listener set also hides the keyboard and delivers the code.
 */
package go.tv.hadi.controller.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zennenix.sdk.core.support.KeyboardUtils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontEditText;

public class PrivateCompetitionDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.image_button_close)
    public ImageButton ibClose;
    @BindView(R.id.edit_text_code)
    public FontEditText etCode;
    @BindView(R.id.button_ok)
    public FontButton btnOk;

    public CodeListener listener;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit: clearing the field disables OK, and typing one character
            // enables it.
            btnOk.setEnabled(!TextUtils.isEmpty(s));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_private_competition;
    }

    @Override
    public void onLayoutCreate() {
        super.onLayoutCreate();
        focusCodeInput();
    }

    public final void focusCodeInput() {
        etCode.requestFocus();
        // The keyboard opens only for an empty field, so a prefilled code is shown without popping
        // it up.
        if (TextUtils.isEmpty(etCode.getText())) {
            KeyboardUtils.showKeyboard(context, etCode);
        }
    }

    public void setListener(CodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (btnOk == v) {
            if (listener != null && !TextUtils.isEmpty(etCode.getText())) {
                KeyboardUtils.hideKeyboard(context);
                listener.onCodeEntered(etCode.getText().toString());
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard through the code field's window token before the dialog pauses,
        // so the keyboard does not stay on screen.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        etCode.addTextChangedListener(textWatcher);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void defineObjects() {
        // The dialog must be shown with arguments set, or this call throws. The code field and OK
        // button must already be bound at this point.
        String code = getArguments().getString("extra.joinCode");
        if (code != null && !TextUtils.isEmpty(code)) {
            etCode.setText(code);
            etCode.setSelection(code.length());
            // OK is enabled directly together with the prefilled text, and the cursor is placed
            // after the last character.
            btnOk.setEnabled(true);
        }
    }

    public interface CodeListener {
        void onCodeEntered(String code);
    }
}
