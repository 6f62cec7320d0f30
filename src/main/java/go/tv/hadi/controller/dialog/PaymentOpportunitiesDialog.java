/*
 * Offers two payment choices as tappable frames plus a close button, and reports the choice
 * through an OpportunityListener set by the host. onClick calls the matching listener method when
 * a listener is set and then always dismisses. Close and both frames therefore all end the dialog.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;


import go.tv.hadi.R;

public class PaymentOpportunitiesDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.image_button_close)
    public ImageButton ibClose;
    @BindView(R.id.frame_layout_opportunities)
    public FrameLayout flOpportunities;
    @BindView(R.id.frame_layout_transfer_account)
    public FrameLayout flTransferAccount;

    public OpportunityListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_list_payment_opportunities;
    }

    @Override
    public void onLayoutCreate() {
        super.onLayoutCreate();
    }

    public void setListener(OpportunityListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        flOpportunities.setOnClickListener(this);
        flTransferAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (flOpportunities == v) {
            if (listener != null) {
                listener.onOpportunities();
            }
        } else if (flTransferAccount == v) {
            if (listener != null) {
                listener.onTransferAccount();
            }
        }
        // Runs for every click, after any listener call. Allowing state loss lets the dismiss go
        // through even after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    public interface OpportunityListener {
        void onOpportunities();

        void onTransferAccount();
    }
}
