package go.tv.hadi.controller.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;


import go.tv.hadi.R;
import go.tv.hadi.controller.activity.WebViewActivity;

/**
 * Contract consent dialog. Close dismisses it, the info text opens the contract page in a web
 * view, and agree notifies the listener.
 */
public class PaycellContractDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(R.id.btnAgree) public Button btnAgree;
    @BindView(R.id.tvContractInfo) public TextView tvContractInfo;


    public PaycellAgreeListener listener;
    public String contractUrl;

    public interface PaycellAgreeListener {
        void onAgree();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_paycell_contract;
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        tvContractInfo.setOnClickListener(this);
    }

    /**
     * @param listener The {@link go.tv.hadi.controller.dialog.PaycellContractDialog.PaycellAgreeListener}
     *                 to be set.
     */
    public void setListener(PaycellAgreeListener listener) {
        this.listener = listener;
    }

    /**
     * @param contractUrl The contract url to be shown on dialog.
     */
    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    /**
     * Opens Paycell Contract details page that is shown over webView.
     *
     * @param url   end point of contract.
     * @param title text to be shown on actionbar of WebView.
     */
    public final void openContractPage(String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra.url", url);
        intent.putExtra("extra.title", title);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == ibClose) {
            this.dismiss();
        } else if (v == btnAgree) {
            // Notifies the listener, then closes the dialog.
            if (listener != null) {
                // The dialog closes only when a listener is set. With none, agree leaves it open.
                listener.onAgree();
                this.dismiss();
            }
        } else if (v == tvContractInfo) {
            // contractUrl must be set through setContractUrl before the info text is tapped. It
            // goes to the web view as "extra.url".
            openContractPage(this.contractUrl, getString(R.string.paycell_info_text));
        }
    }
}
