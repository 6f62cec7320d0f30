/*
 * Shows a joker-code entry panel: the send button hands the trimmed text of etJokerCode to the
 * JokerCodeCallback given through setCallback. Blank input is ignored. A real send disables the
 * button until resendHandler's delayed message re-enables it 3000 ms later, and
 * onDetachedFromWindow drops that message. codeTextWatcher resizes the text as the field empties
 * and refills, including when setPredefinedJokerCode fills it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;

import go.tv.hadi.R;

public class StoreActivityEnterJokerCodeLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.etJokerCode) public EditText etJokerCode;
    @BindView(R.id.btnSend) public Button btnSend;

    public Context context;
    public JokerCodeCallback callback;

    /**
     * Runs on the Looper of the thread that constructs the view, and on any message it just turns
     * btnSend back on.
     */
    public Handler resendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            btnSend.setEnabled(true);
        }
    };

    public TextWatcher codeTextWatcher = new TextWatcher() {
        // Initially false. So the sequence empty, then "7", then empty, then "9" gives 16 sp on
        // each emptying and 20 sp only on the first character after an emptying.
        public boolean wasEmpty;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                wasEmpty = true;
                etJokerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
                etJokerCode.setTypeface(typeface);
            } else if (wasEmpty) {
                wasEmpty = false;
                etJokerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
                etJokerCode.setTypeface(typeface);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public StoreActivityEnterJokerCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_enter_joker_code, this, true);
        ButterKnife.bind(this);

        this.context = context;

        btnSend.setOnClickListener(this);
        etJokerCode.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void onClick(View view) {
        if (btnSend == view) {
            // Uses the trimmed length, so whitespace-only input counts as nothing entered.
            if (!isCodeEntered()) {
                // do nothing if code is empty
                return;
            }

            // disable another resend for 3 seconds
            btnSend.setEnabled(false);
            // Delay in milliseconds; message what 0 matches the removeMessages(0) call in
            // onDetachedFromWindow.
            resendHandler.sendEmptyMessageDelayed(0, 3000);

            // hand the entered code to the callback
            if (callback != null) {
                // The callback receives the code without leading or trailing spaces, and is
                // skipped entirely when null.
                String code = etJokerCode.getText().toString().trim();
                callback.onSubmit(code);
            }
        }
    }

    public final boolean isCodeEntered() {
        return etJokerCode.getText().toString().trim().length() > 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resendHandler.removeMessages(0);
    }

    public void setPredefinedJokerCode(String code) {
        etJokerCode.setText(code);
    }

    public void setCallback(JokerCodeCallback callback) {
        this.callback = callback;
    }

    public interface JokerCodeCallback {
        void onSubmit(String jokerCode);
    }
}
