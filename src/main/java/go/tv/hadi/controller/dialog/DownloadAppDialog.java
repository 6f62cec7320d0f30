/*
 * Presents a store app with title, description, image and a button, and hands that app's download
 * URL to a BuyListener when the button is pressed. The StoreAppInstall given through setStoreApp
 * must be set before the dialog resumes, since onResumed fills the views from it each time.
 * onLayoutCreate only sets fonts and image sizing. Either button closes the dialog.
 */
package go.tv.hadi.controller.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ToastUtils;

import com.zennenix.sdk.R;
import go.tv.hadi.model.entity.StoreAppInstall;

import me.grantland.widget.AutofitTextView;

public class DownloadAppDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional; a buy press still closes the dialog when none is set.
     */
    public BuyListener listener;
    public StoreAppInstall storeApp;
    @BindView(R.id.tvTitle) public AutofitTextView tvTitle;
    @BindView(R.id.tvDesc) public AutofitTextView tvDesc;
    @BindView(R.id.btnBuy) public Button btnBuy;
    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(R.id.ivProduct) public ImageView ivProduct;

    @Override
    public void onResumed() {
        // Runs on every resume, so the views show whatever storeApp is set at that moment.
        populateViews();
    }

    @Override
    public void onLayoutCreate() {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
        tvTitle.setTypeface(typeface);

        Typeface typefaceLight = ResourcesCompat.getFont(context, R.font.font_bid_dialog);
        tvDesc.setTypeface(typefaceLight);

        int screenWidth = ToastUtils.getScreenWidth(context);
        // Image width is a third of the screen with layout weight 1; a 1080 px wide screen gives
        // 360 px, and the height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth/3, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // 20 dp on left, top and right, none below.
        params.setMargins(ToastUtils.dpToPx(20), ToastUtils.dpToPx(20), ToastUtils.dpToPx(20), 0);
        ivProduct.setLayoutParams(params);
    }

    public final void populateViews() {
        String title = storeApp.getTitle();
        String desc = storeApp.getDescription();
        String productUrl = storeApp.getImage();

        String btnTxt = storeApp.getButtonTitle();
        tvTitle.setText(title);
        tvDesc.setText(desc);
        btnBuy.setText(btnTxt);

        // Glide loads the image URL into ivProduct without blocking this call.
        Glide.with(context)
                .load(productUrl)
                .into(ivProduct);
    }

    public void setListener(BuyListener listener) {
        this.listener = listener;
    }

    public void setStoreApp(StoreAppInstall storeApp) {
        this.storeApp = storeApp;
    }

    @Override
    public void onClick(View v) {
        if(btnBuy == v) {
            // The listener gets the URL first, then the dialog closes whether or not a listener is
            // set.
            String downloadUrl = storeApp.getDownloadUrl();
            if(null != listener) {
                listener.onBuyClick(downloadUrl);
            }
            dismissAllowingStateLoss();

        } else if(ibClose == v) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void bindEvents() {
        btnBuy.setOnClickListener(this);
        ibClose.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_download_app;
    }

    /**
     * Receives the store app's download URL when the buy button is pressed.
     */
    public interface BuyListener {
        void onBuyClick(String url);
    }
}
