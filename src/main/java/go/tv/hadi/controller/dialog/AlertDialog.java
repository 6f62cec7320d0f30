/*
 * Message dialog with up to two buttons. The setters store the message, button texts, listener and
 * compact flag. `getLayoutId` and `setProperties` then read them, so they must be set before the
 * dialog builds its layout. A button whose text is null or empty is hidden. Any button click
 * notifies the optional listener and then hides the dialog, and a cancel is passed to `onCancel`.
 */
package go.tv.hadi.controller.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;


import go.tv.hadi.R;

public class AlertDialog extends BaseHadiDialog implements View.OnClickListener {

    /**
     * Only the positive click must be handled. Negative and cancel default to doing nothing.
     */
    public static abstract class AlertDialogListener {

        public abstract void onPositiveClick();

        public void onNegativeClick() {

        }

        public void onCancel() {

        }
    }

    @BindView(R.id.btnPositive)
    public Button btnPositive;

    @BindView(R.id.btnNegative)
    public Button btnNegative;

    @BindView(R.id.tvMessage)
    public TextView tvMessage;

    public String message;

    public String positiveText;

    public String negativeText;

    public AlertDialogListener listener;

    public boolean compact;

    @Override
    public void setProperties() {

        // With no positive text the button is removed from layout (`GONE`). For example, setting
        // only negative text leaves a single button.
        if (TextUtils.isEmpty(positiveText)) {
            btnPositive.setVisibility(View.GONE);
        } else {
            btnPositive.setText(positiveText);
        }

        if (TextUtils.isEmpty(negativeText)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setText(negativeText);
        }

        tvMessage.setText(message);
    }

    public void setListener(AlertDialogListener listener) {

        this.listener = listener;
    }

    public void setCompact() {

        compact = true;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setNegativeText(String negativeText) {

        this.negativeText = negativeText;
    }

    public void setPositiveText(String positiveText) {

        this.positiveText = positiveText;
    }

    @Override
    public void onClick(View view) {

        if (btnPositive == view) {
            if (listener != null)
                listener.onPositiveClick();
        } else if (btnNegative == view) {
            if (listener != null)
                listener.onNegativeClick();
        }

        // The dialog hides after every click, whether or not a listener was set.
        hide();
    }

    @Override
    public void bindEvents() {

        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {

        // The layout is chosen when it is inflated. Calling `setCompact` after that has no effect
        // on the current dialog.
        if (compact)
            return R.layout.dialog_alert;
        return R.layout.dialog_alert_2;
    }

    @Override
    public void onCancelled() {

        if (listener != null)
            listener.onCancel();
    }
}
