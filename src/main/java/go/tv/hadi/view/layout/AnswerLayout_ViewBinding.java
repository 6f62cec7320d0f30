/*
 * Assigns the answer layout's text, score and bar views from the inflated layout, failing if any
 * is missing or has the wrong type, and nulls them on unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class AnswerLayout_ViewBinding implements Unbinder {
  public AnswerLayout target;

  public AnswerLayout_ViewBinding(AnswerLayout target, View source) {
    this.target = target;

    target.tvAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_answer_text, "field 'tvAnswerText'", AutofitTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The bar is typed as View, so no cast check is done.
    target.vQuestionBackground = Utils.findRequiredView(source, R.id.v_question_background, "field 'vQuestionBackground'");
  }

  @Override
  public void unbind() {
    AnswerLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerText = null;
    target.tvScore = null;
    target.vQuestionBackground = null;
  }
}
