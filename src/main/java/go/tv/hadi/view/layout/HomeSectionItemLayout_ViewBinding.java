/*
 * Looks up the views of a HomeSectionItemLayout by id in the given source view and assigns them to
 * its fields, then clears them again on unbind. clRoot, ivItem and llLive are required lookups
 * that fail when the view is absent. tvTitle and tvSummary are optional and may be left null.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class HomeSectionItemLayout_ViewBinding implements Unbinder {
  public HomeSectionItemLayout target;

  public HomeSectionItemLayout_ViewBinding(HomeSectionItemLayout target, View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", HadiRoundedImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findOptionalViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.llLive, "field 'llLive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSectionItemLayout target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.ivItem = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.llLive = null;
  }
}
