/*
 * Wires a StoreActivityHadiClubReadPresenterLayout to its username text, background image,
 * background frame, title and description: the constructor looks each up under source by id and
 * assigns it to the target, and unbind sets them back to null. A missing id or a view of another
 * type makes the lookup fail with an error naming the field.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityHadiClubReadPresenterLayout_ViewBinding implements Unbinder {
  public StoreActivityHadiClubReadPresenterLayout target;

  public StoreActivityHadiClubReadPresenterLayout_ViewBinding(
      StoreActivityHadiClubReadPresenterLayout target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityHadiClubReadPresenterLayout target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.ivBg = null;
    target.flBg = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
