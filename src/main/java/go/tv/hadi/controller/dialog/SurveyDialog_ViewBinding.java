/*
 * Fills SurveyDialog's view fields from the inflated layout and clears them again. The constructor
 * looks up each required view by id and casts it to the field's type. unbind resets the same
 * fields to null.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.SurveyLayout;

public class SurveyDialog_ViewBinding implements Unbinder {
  public SurveyDialog target;

  public SurveyDialog_ViewBinding(SurveyDialog target, View source) {
    this.target = target;

    // Each lookup fails at once when the layout lacks that id or the view has another type, rather
    // than leaving a field null.
    target.llSurveyCompleted = Utils.findRequiredViewAsType(source, R.id.llSurveyCompleted, "field 'llSurveyCompleted'", LinearLayout.class);
    target.llSurvey = Utils.findRequiredViewAsType(source, R.id.llSurvey, "field 'llSurvey'", LinearLayout.class);
    target.surveyLayout = Utils.findRequiredViewAsType(source, R.id.surveyLayout, "field 'surveyLayout'", SurveyLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SurveyDialog target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSurveyCompleted = null;
    target.llSurvey = null;
    target.surveyLayout = null;
    target.ivIcon = null;
    target.ibClose = null;
  }
}
