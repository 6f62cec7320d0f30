/*
 * Presents a contract with an agree button and a link text that opens the contract in a
 * WebViewActivity. The host sets the url and a ContractListener before showing, and bindEvents
 * routes the close, agree and link views to onClick. Agree notifies the listener and dismisses.
 * The link opens the web view over the dialog without closing it.
 */
package go.tv.hadi.controller.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;


import go.tv.hadi.R;
import go.tv.hadi.controller.activity.WebViewActivity;

public class PaycellStaticContractDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.image_button_close)
    public ImageButton ibClose;
    @BindView(R.id.button_agree)
    public Button btnAgree;
    @BindView(R.id.text_view_contract_info)
    public TextView tvContractInfo;

    public String url;
    public ContractListener listener;

    public void setListener(ContractListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_contract_static_content;
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        tvContractInfo.setOnClickListener(this);
    }

    /**
     * The url set through setUrl and the title travel to the activity as the "extra.url" and
     * "extra.title" extras.
     */
    public final void openWebView(String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra.url", url);
        intent.putExtra("extra.title", title);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (ibClose == v) {
            dismiss();
        } else if (btnAgree == v) {
            // Without a listener, the agree press does nothing and the dialog stays open.
            if (listener != null) {
                listener.onAgree();
                dismiss();
            }
        } else if (v == tvContractInfo) {
            openWebView(url, getString(R.string.text_contract));
        }
    }

    public interface ContractListener {
        void onAgree();
    }
}
