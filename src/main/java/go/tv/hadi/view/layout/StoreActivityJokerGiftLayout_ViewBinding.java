/*
 * ButterKnife binding that fills the gift layout's button, description and spinner fields from a
 * source view, and sets them back to null on unbind. Each lookup throws if its id is missing or
 * has the wrong type.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.R;

public class StoreActivityJokerGiftLayout_ViewBinding implements Unbinder {
  public StoreActivityJokerGiftLayout target;

  public StoreActivityJokerGiftLayout_ViewBinding(StoreActivityJokerGiftLayout target,
      View source) {
    this.target = target;

    target.btnWin = Utils.findRequiredViewAsType(source, R.id.btnWin, "field 'btnWin'", Button.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.adsLoadProgressBar = Utils.findRequiredViewAsType(source, R.id.adsLoadProgressBar, "field 'adsLoadProgressBar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    StoreActivityJokerGiftLayout target = this.target;
    // target is set to null on the first unbind, so calling unbind again on the same binding
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWin = null;
    target.tvDesc = null;
    target.adsLoadProgressBar = null;
  }
}
