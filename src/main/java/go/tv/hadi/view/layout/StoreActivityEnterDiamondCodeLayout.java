/*
 * Shows a code-entry panel whose send button passes the trimmed text of the code field to a
 * DiamondCodeCallback that the host sets through setCallback. A click is ignored while the field
 * is blank. Otherwise the button is disabled, and resendHandler turns it back on 3000 ms later;
 * onDetachedFromWindow cancels that pending message. codeTextWatcher switches the field between 16
 * sp and 20 sp text as it empties and refills. setPredefinedDiamondCode passes through the same
 * watcher, because setText fires it.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;

import go.tv.hadi.R;

public class StoreActivityEnterDiamondCodeLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.etDiamondCode) public EditText etDiamondCode;
    @BindView(R.id.btnSend) public Button btnSend;
    @BindView(R.id.tvDiamondSmsDesc) public TextView tvDiamondSmsDesc;

    public Context context;
    public DiamondCodeCallback callback;

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates this view. Whatever the message, it only re-enables the send button.
     */
    public Handler resendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            btnSend.setEnabled(true);
        }
    };

    public TextWatcher codeTextWatcher = new TextWatcher() {
        // Starts false, so the size only changes after the field has been empty once. Typing "A"
        // into a fresh field keeps the inflated size. Deleting it sets 16 sp and wasEmpty. Typing
        // "B" then sets 20 sp and clears the flag, and later characters change nothing.
        public boolean wasEmpty;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                wasEmpty = true;
                etDiamondCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
                etDiamondCode.setTypeface(typeface);
            } else if (wasEmpty) {
                wasEmpty = false;
                etDiamondCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
                etDiamondCode.setTypeface(typeface);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public StoreActivityEnterDiamondCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_enter_diamond_code, this, true);
        ButterKnife.bind(this);

        this.context = context;

        btnSend.setOnClickListener(this);
        etDiamondCode.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void onClick(View view) {
        if (btnSend == view) {
            // Blankness is judged after trimming, so a field holding only spaces, such as "   ",
            // sends nothing and leaves the button enabled.
            if (!isCodeEntered()) {
                // do nothing if code is empty
                return;
            }

            // disable another resend for 3 seconds
            btnSend.setEnabled(false);
            // What value 0 is the one removeMessages(0) cancels on detach, so the two must stay
            // equal.
            resendHandler.sendEmptyMessageDelayed(0, 3000);

            // hand the entered code to the callback
            if (callback != null) {
                // Trimmed again here, so "  AB12 " reaches the callback as "AB12". With no
                // callback set, the button is still locked for 3000 ms.
                String code = etDiamondCode.getText().toString().trim();
                callback.onSubmit(code);
            }
        }
    }

    public final boolean isCodeEntered() {
        return etDiamondCode.getText().toString().trim().length() > 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resendHandler.removeMessages(0);
    }

    public void setDiamondSmsDescription(String sms) {
        tvDiamondSmsDesc.setText(sms);
    }

    public void setPredefinedDiamondCode(String diamondCode) {
        etDiamondCode.setText(diamondCode);
    }

    public void setCallback(DiamondCodeCallback callback) {
        this.callback = callback;
    }

    public interface DiamondCodeCallback {
        void onSubmit(String diamondCode);
    }
}
