/*
 * Shows a confirmation dialog whose description text holds one clickable link. Tapping the link
 * starts WebViewActivity with the url given through setUrl. setProperties styles that link, fills
 * the button labels and routes the positive button, the negative frame and the close button to
 * onClick. onClick forwards those taps to the ConfirmListener as onConfirm or onCancel. The url
 * and listener fields are read only when a tap happens, and no tap here dismisses the dialog
 * itself.
 */
package go.tv.hadi.controller.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;


import go.tv.hadi.R;
import go.tv.hadi.controller.activity.WebViewActivity;
import go.tv.hadi.view.widget.BlueButton;

public class FastPayConfirmAlertDialog extends BaseHadiDialog implements View.OnClickListener {
    @BindView(R.id.btn_positive)
    public BlueButton btnPositive;
    @BindView(R.id.btn_negative_text)
    public TextView btnNegativeText;
    @BindView(R.id.btn_negative)
    public FrameLayout btnNegative;
    @BindView(R.id.ib_close)
    public ImageButton ibClose;
    @BindView(R.id.txt_dialog_desc)
    public TextView txtDialogDesc;
    /**
     * May stay null, in which case onClick ignores every button tap.
     */
    public ConfirmListener listener;
    public String url;

    public FastPayConfirmAlertDialog() {
    }

    @Override
    public void setProperties() {
        String str = getString(R.string.fastpay_confirm_alert_description);
        SpannableString spans = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue_text_color));
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(View widget) {
                // Reads the url field when the link is tapped, so a later setUrl call still takes
                // effect; a null url is passed on as a null extra.
                openWebPage(url);
            }

        };

        // Characters 141 to 155 of the description act as the link
        spans.setSpan(clickableSpan, 141, 155, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtDialogDesc.setText(spans);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight removes the coloured box shown while the link is pressed.
        txtDialogDesc.setMovementMethod(LinkMovementMethod.getInstance());
        txtDialogDesc.setHighlightColor(getResources().getColor(R.color.transparent));

        btnPositive.setText(getString(R.string.fastpay_confirm));
        btnNegativeText.setText(getString(R.string.fastpay_cancel));
        btnPositive.setEnabled(true);
        btnPositive.setOnClickListener(this);
        ibClose.setOnClickListener(this);

        btnNegative.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fast_pay_confirm_alert;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public final void openWebPage(String url) {
        // Launches WebViewActivity from the dialog's context, with the url carried under the
        // "extra.url" key.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra.url", url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Matches the tapped view by identity. The negative frame and the close button both map to
        // onCancel, so the listener cannot tell them apart.
        if (btnPositive == v) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (btnNegative == v || ibClose == v) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    /**
     * An abstract class rather than an interface, so callers supply an anonymous subclass that
     * implements both callbacks.
     */
    public static abstract class ConfirmListener {
        public abstract void onConfirm();

        public abstract void onCancel();
    }
}
