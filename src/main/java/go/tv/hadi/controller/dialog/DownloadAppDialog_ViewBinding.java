/*
 * Connects DownloadAppDialog's view fields to the views of its inflated layout and clears them
 * again. The constructor looks each required view up by id in source, casting it to the field's
 * type, and unbind nulls every field.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import me.grantland.widget.AutofitTextView;

public class DownloadAppDialog_ViewBinding implements Unbinder {
  public DownloadAppDialog target;

  /**
   * Each lookup throws if the id is missing from source or has another type; the quoted field name
   * goes into that error.
   */
  public DownloadAppDialog_ViewBinding(DownloadAppDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutofitTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", AutofitTextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DownloadAppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnBuy = null;
    target.ivProduct = null;
    target.ibClose = null;
  }
}
