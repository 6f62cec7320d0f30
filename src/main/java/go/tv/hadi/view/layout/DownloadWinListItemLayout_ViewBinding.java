/*
 * Finds the five child views of a DownloadWinListItemLayout by id in source and assigns them to
 * its fields, checking four against their declared widget types. Unbind detaches the target and
 * nulls every field.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class DownloadWinListItemLayout_ViewBinding implements Unbinder {
  public DownloadWinListItemLayout target;

  public DownloadWinListItemLayout_ViewBinding(DownloadWinListItemLayout target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AutofitTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.btnExamine = Utils.findRequiredViewAsType(source, R.id.btn_examine, "field 'btnExamine'", Button.class);
    // The underline is fetched without a type check because its field is a plain View.
    target.vUnderLine = Utils.findRequiredView(source, R.id.view_underline, "field 'vUnderLine'");
  }

  @Override
  public void unbind() {
    DownloadWinListItemLayout target = this.target;
    // Throws on a second unbind, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.btnExamine = null;
    target.vUnderLine = null;
  }
}
