/*
 * Shows a popup with a product image taken from MainCustomPopupData. onLayoutCreate loads the
 * image, and bindEvents wires the image and the close button to onClick. An image tap reports
 * either the button action or the download url to the FullBidListener and then dismisses. Every
 * dismissal ends in onDismiss, which calls onClose. setPopupData must be called before the layout
 * is created, because loadProductImage reads popupData straight away.
 */
package go.tv.hadi.controller.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.zennenix.sdk.core.support.ContextChecks;
import com.zennenix.sdk.core.support.KeyboardUtils;
import com.bumptech.glide.Glide;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.MainCustomPopupData;

public class FullBidDialog extends BaseHadiDialog implements View.OnClickListener {
    @BindView(R.id.fl_root)
    public FrameLayout flRoot;
    @BindView(R.id.iv_product)
    public ImageView ivProduct;
    @BindView(R.id.ib_close)
    public ImageButton ibClose;
    public FullBidListener listener;
    /**
     * Read both when the image loads and when it is tapped; it is never null-checked.
     */
    public MainCustomPopupData popupData;

    public FullBidDialog() {
    }

    @Override
    public void onLayoutCreate() {
        loadProductImage();
    }

    @Override
    public void setProperties() {
        // Uses the application context rather than the dialog's, so the call does not depend on
        // the dialog's own window.
        KeyboardUtils.hideKeyboard(getApp().getApplicationContext());
    }

    @Override
    public void bindEvents() {
        ivProduct.setOnClickListener(this);
        ibClose.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_full_bid;
    }

    public final void loadProductImage() {
        // Passed to Glide unchanged, so a null or empty image string reaches the image request as
        // it is.
        String productImage = popupData.getImage();
        // The image load only runs when ContextChecks.isAlive(context) holds. Otherwise ivProduct keeps its layout
        // default.
        if (ContextChecks.isAlive(context)) {
            ((RequestBuilder) Glide.with(context)
                    .load(productImage)
                    .centerCrop())
                    .into(ivProduct);
        }
    }

    public void setListener(FullBidListener listener) {
        this.listener = listener;
    }

    public void setPopupData(MainCustomPopupData popupData) {
        this.popupData = popupData;
    }

    @Override
    public void onClick(View v) {
        if (ivProduct == v) {
            // The button action wins over the download url. For example, an action of "x" with a
            // url set gives only onButtonActionClick("x"), while a null or empty action gives
            // onDownloadClick, even when the url is null.
            String downloadUrl = popupData.getDownloadUrl();
            String buttonAction = popupData.getButtonAction();
            if (!TextUtils.isEmpty(buttonAction)) {
                if (listener != null) {
                    listener.onButtonActionClick(buttonAction);
                }
            } else {
                if (listener != null) {
                    listener.onDownloadClick(downloadUrl);
                }
            }
            // Dismissing here also runs onDismiss, so an image tap gives the listener two calls:
            // the action or download call first, then onClose.
            dismissAllowingStateLoss();
        } else if (ibClose == v) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, and onClose follows for every way the dialog closes,
        // including the close button.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface FullBidListener {
        void onDownloadClick(String url);

        void onButtonActionClick(String actionUrl);

        void onClose();
    }
}
