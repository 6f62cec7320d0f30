/*
 * Wires a StoreActivityHadiClubNoAdsLayout to its child views: the constructor looks up the
 * background image, title and description under source by id and writes them into the target's
 * fields, and unbind writes null back.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityHadiClubNoAdsLayout_ViewBinding implements Unbinder {
  public StoreActivityHadiClubNoAdsLayout target;

  public StoreActivityHadiClubNoAdsLayout_ViewBinding(StoreActivityHadiClubNoAdsLayout target,
      View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not an ImageView; the quoted string
    // names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityHadiClubNoAdsLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
