/*
 * Connects the root and title views of a DownloadWinFooterItemLayout to its fields by id and
 * widget type, and nulls them on unbind, which may run only once.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class DownloadWinFooterItemLayout_ViewBinding implements Unbinder {
  public DownloadWinFooterItemLayout target;

  public DownloadWinFooterItemLayout_ViewBinding(DownloadWinFooterItemLayout target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadWinFooterItemLayout target = this.target;
    // A repeated unbind throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvTitle = null;
  }
}
