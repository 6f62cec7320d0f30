/*
 * Shows a promotional popup built from a MainCustomPopupData: the title, description, button label
 * and image all come from popupData, and a tap on the buy button forwards either the button action
 * or the download URL to the Listener before dismissing. popupData has to be set through
 * setPopupData before bindContent runs, since every value is read from it without a null check.
 * The image first gets a fixed height fitted to the screen, then switches to its own height once
 * Glide delivers it. Whenever a listener is set, each dismissal ends with Listener.onClose.
 */
package go.tv.hadi.controller.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.KeyboardUtils;
import com.zennenix.sdk.core.support.ToastUtils;
import com.bumptech.glide.request.target.Target;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.MainCustomPopupData;

import me.grantland.widget.AutofitTextView;

public class BidDialog extends BaseDialog implements View.OnClickListener {
  @BindView(R.id.fl_root)
  public FrameLayout flRoot;
  @BindView(R.id.tv_title)
  public AutofitTextView tvTitle;
  @BindView(R.id.tv_desc)
  public AutofitTextView tvDesc;

  @BindView(R.id.btn_buy)
  public Button btnBuy;

  @BindView(R.id.iv_product)
  public ImageView ivProduct;

  @BindView(R.id.ib_close)
  public ImageButton ibClose;

  public Listener listener;
  public MainCustomPopupData popupData;

  /**
   * Host callbacks: onAction receives a non-empty button action, onDownload receives the download
   * URL when no action is given, and onClose follows each dismissal.
   */
  public interface Listener {
    void onDownload(String url);
    void onAction(String actionUrl);
    void onClose();
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_bid;
  }

  @Override
  public void setProperties() {
    Typeface normalFont = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
    Typeface semiBoldFont = ResourcesCompat.getFont(context, R.font.font_bid_dialog);
    tvTitle.setTypeface(normalFont);
    tvDesc.setTypeface(semiBoldFont);

    KeyboardUtils.hideKeyboard(getApp().getApplicationContext());
  }

  @Override
  public void onLayoutCreate() {
    bindContent();
  }

  public final void bindContent() {
    String title = popupData.getTitle();
    String cancel = popupData.getButtonTitle();
    String url = popupData.getImage();
    String description = popupData.getDescription();

    tvTitle.setText(title);
    btnBuy.setText(cancel);
    tvDesc.setText(description);

    // Space left for the image is the screen height minus the root frame height minus 32dp. For
    // example, a 1920px screen, a 1200px root and 32dp = 96px give 624px. If flRoot has not been
    // laid out yet, its height reads 0 and the requested height becomes 1824px.
    int height = ToastUtils.getScreenHeight(context) - flRoot.getHeight() - ToastUtils.dpToPx(32);

    DebugLogger.d("trgood", height);

    // The same 20dp left, top and right margins are set again in the Glide callback, so the view
    // keeps its place when only the height changes.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, height, 1);
    layoutParams.setMargins(ToastUtils.dpToPx(20), ToastUtils.dpToPx(20), ToastUtils.dpToPx(20), 0);
    ivProduct.setLayoutParams(layoutParams);

    Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
      @Override
      public boolean onResourceReady(Drawable resource, Object model,
                                     Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        // Once the image is loaded, let the view take the image's own height
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.setMargins(ToastUtils.dpToPx(20), ToastUtils.dpToPx(20), ToastUtils.dpToPx(20), 0);
        ivProduct.setLayoutParams(layoutParams);

        // Returning false lets Glide still put the drawable into ivProduct itself.
        return false;
      }

      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false keeps Glide's normal failure handling, and the fixed height set above
        // stays in place.
        return false;
      }
    }).into(ivProduct);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setPopupData(MainCustomPopupData bidPopup) {
    this.popupData = bidPopup;
  }

  @Override
  public void onClick(View view) {
    if (btnBuy == view) {
      String url = popupData.getDownloadUrl();
      String actionUrl = popupData.getButtonAction();
      // A non-empty button action takes priority. Only without one is the download URL passed on,
      // even if that URL is empty.
      if (!TextUtils.isEmpty(actionUrl)) {
        // Look for action
        if (listener != null) {
          listener.onAction(actionUrl);
        }
      } else {
        if (listener != null) {
          listener.onDownload(url);
        }
      }
      // Dismisses after either callback; the dismissal then also reaches onDismiss, so onClose
      // follows onAction or onDownload.
      dismissAllowingStateLoss();
    } else if (ibClose == view) {
      dismissAllowingStateLoss();
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    if (listener != null) {
      listener.onClose();
    }
  }

  @Override
  public void bindEvents() {
    btnBuy.setOnClickListener(this);
    ibClose.setOnClickListener(this);
  }
}
