/*
 * Wires a StoreActivityHadiClubSpeacialStreamLayout to its background image, title and
 * description: the constructor finds each under source by id and stores it in the target, and
 * unbind clears the fields, throwing if they were already cleared. A lookup fails with an error
 * naming the field when the id is missing or the view's type differs.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityHadiClubSpeacialStreamLayout_ViewBinding implements Unbinder {
  public StoreActivityHadiClubSpeacialStreamLayout target;

  public StoreActivityHadiClubSpeacialStreamLayout_ViewBinding(
      StoreActivityHadiClubSpeacialStreamLayout target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityHadiClubSpeacialStreamLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
