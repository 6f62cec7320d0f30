/*
 * A cancelable Dialog with no title bar and a transparent window shows the dialog_progress layout,
 * plus an optional message in its textView.
 */
package go.tv.hadi.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.StringRes;

import go.tv.hadi.R;

public class ProgressDialog extends Dialog {

    private TextView messageView;

    public ProgressDialog(Context context) {
        // Passing true makes the dialog cancelable; the null cancel listener means cancelling
        // triggers no callback.
        super(context, true, (DialogInterface.OnCancelListener) null);
        // The window feature is requested before setContentView, which the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_progress);

        messageView = (TextView) findViewById(R.id.textView);

    }

    public void setText(@StringRes int message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setText(String message) {
        // An empty or null message hides the text view instead of leaving blank space; the
        // resource overload always shows the view.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }
}
