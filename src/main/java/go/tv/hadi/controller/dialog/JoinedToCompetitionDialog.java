/*
 * Success dialog with a close button and a back-to-home button, both handled by one click method
 * that always dismisses. Only the back-to-home button also notifies the optional listener, and
 * that call runs before the dismiss.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;


import go.tv.hadi.R;

public class JoinedToCompetitionDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(R.id.btnBackToHome) public Button btnBackToHome;

    public BackToHomeListener listener;

    public interface BackToHomeListener {
        void onBackToHome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.competition_joined_success_dialog_layout;
    }

    @Override
    public void setProperties() {
        super.setProperties();
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnBackToHome.setOnClickListener(this);
    }

    public void setListener(BackToHomeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (btnBackToHome == v) {

            if (listener != null) {
                listener.onBackToHome();
            }
        }

        // Runs for every click, so the close button needs no branch of its own.
        dismissAllowingStateLoss();
    }
}
