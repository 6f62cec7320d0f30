/*
 * Shows a popup with a title, an image and one action button built from CustomPopupData, reporting
 * the button's URL and popup key to an ActionListener. onResumed fills the views from that data on
 * every resume, and onLayoutCreate only sets the title font. Both buttons dismiss the dialog, and
 * any dismissal that reaches onDismiss also calls onClose, so a button press gives onButtonClick
 * followed by onClose.
 */
package go.tv.hadi.controller.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;

import com.zennenix.sdk.R;
import go.tv.hadi.model.entity.CustomPopupData;

import me.grantland.widget.AutofitTextView;

public class ETradeDialog extends BaseDialog implements View.OnClickListener {

    public ActionListener listener;
    public CustomPopupData popupData;
    @BindView(R.id.tvTitle) public AutofitTextView tvTitle;
    @BindView(R.id.btnBuy) public Button btnBuy;
    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(R.id.ivProduct) public ImageView ivProduct;

    @Override
    public void onResumed() {
        populateViews();
    }

    @Override
    public void onLayoutCreate() {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
        tvTitle.setTypeface(typeface);
    }

    public final void populateViews() {
        // Without popup data the views keep their layout contents.
        if(null != popupData) {
            String title = popupData.getTitle();
            String btnTxt = popupData.getButtonTitle();
            String image = popupData.getIcon();

            tvTitle.setText(title);
            btnBuy.setText(btnTxt);

            Glide.with(context)
                    .load(image)
                    .into(ivProduct);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setPopupData(CustomPopupData popupData) {
        this.popupData = popupData;
    }

    @Override
    public void onClick(View v) {
        if(btnBuy == v) {
            // Needs popupData set; its URL and key are read before the dialog closes.
            String buttonUrl = popupData.getButtonUrl();
            String key = popupData.getPopupKey();

            if(null != listener) {
                listener.onButtonClick(buttonUrl, key);
            }

            dismissAllowingStateLoss();

        } else if(ibClose == v) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener is optional; onClose fires on any dismissal, not only the close button.
        if(null != listener) {
            listener.onClose();
        }
    }

    @Override
    public void bindEvents() {
        btnBuy.setOnClickListener(this);
        ibClose.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_e_trade;
    }

    public interface ActionListener {
        void onButtonClick(String url, String key);
        void onClose();
    }
}
