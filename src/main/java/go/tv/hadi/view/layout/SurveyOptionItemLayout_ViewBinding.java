/*
 * Generated ButterKnife binding that fills the option row's selector image, text and root by id
 * and nulls them on unbind. Nulling target first makes a second unbind throw, so the row's views
 * are released only once.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class SurveyOptionItemLayout_ViewBinding implements Unbinder {
  public SurveyOptionItemLayout target;

  public SurveyOptionItemLayout_ViewBinding(SurveyOptionItemLayout target, View source) {
    this.target = target;

    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.iv_selector, "field 'ivSelector'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SurveyOptionItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelector = null;
    target.tvOption = null;
    target.llRoot = null;
  }
}
