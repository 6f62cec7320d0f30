/*
 * Resolves ivBg, tvTitle and tvDescription of a StoreActivityHadiClubMonthlyJokerLayout from
 * source by id with a class check on each. unbind empties those fields and forgets the target.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityHadiClubMonthlyJokerLayout_ViewBinding implements Unbinder {
  public StoreActivityHadiClubMonthlyJokerLayout target;

  public StoreActivityHadiClubMonthlyJokerLayout_ViewBinding(
      StoreActivityHadiClubMonthlyJokerLayout target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityHadiClubMonthlyJokerLayout target = this.target;
    // A repeated unbind throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
