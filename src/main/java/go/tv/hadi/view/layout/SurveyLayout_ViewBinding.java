/*
 * Generated ButterKnife binding that fills SurveyLayout's options container and question view by
 * id and nulls both on unbind. Unbinding twice throws IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class SurveyLayout_ViewBinding implements Unbinder {
  public SurveyLayout target;

  public SurveyLayout_ViewBinding(SurveyLayout target, View source) {
    this.target = target;

    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", AutofitTextView.class);
  }

  @Override
  public void unbind() {
    SurveyLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOptions = null;
    target.tvQuestion = null;
  }
}
