/*
 * Links the fragment's annotated view fields to views in an inflated layout. The constructor looks
 * up each of the nine ids in the source view and assigns it with its expected type. unbind later
 * clears the same fields and may run once per binding.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.CircleAnswerLayout;
import go.tv.hadi.view.layout.MoneyAnswerLayout;

import me.grantland.widget.AutofitTextView;

public class MoneyQuestionFragment_ViewBinding implements Unbinder {
  private MoneyQuestionFragment target;

  public MoneyQuestionFragment_ViewBinding(MoneyQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", AutofitTextView.class);
    target.answerLayout1 = Utils.findRequiredViewAsType(source, R.id.answerLayout1, "field 'answerLayout1'", MoneyAnswerLayout.class);
    target.answerLayout2 = Utils.findRequiredViewAsType(source, R.id.answerLayout2, "field 'answerLayout2'", MoneyAnswerLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.circleAnswerLayout1 = Utils.findRequiredViewAsType(source, R.id.circleAnswerLayout1, "field 'circleAnswerLayout1'", CircleAnswerLayout.class);
    target.circleAnswerLayout2 = Utils.findRequiredViewAsType(source, R.id.circleAnswerLayout2, "field 'circleAnswerLayout2'", CircleAnswerLayout.class);
    target.llAnswerLayout = Utils.findRequiredViewAsType(source, R.id.llAnswerLayout, "field 'llAnswerLayout'", LinearLayout.class);
    target.llFirstContainer = Utils.findRequiredViewAsType(source, R.id.llFirstContainer, "field 'llFirstContainer'", LinearLayout.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvAnswerCount, "field 'tvAnswerCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyQuestionFragment target = this.target;
    // The target reference doubles as the bound flag. It is nulled before the fields, so a second
    // unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.answerLayout1 = null;
    target.answerLayout2 = null;
    target.llRoot = null;
    target.circleAnswerLayout1 = null;
    target.circleAnswerLayout2 = null;
    target.llAnswerLayout = null;
    target.llFirstContainer = null;
    target.tvAnswerCount = null;
  }
}
