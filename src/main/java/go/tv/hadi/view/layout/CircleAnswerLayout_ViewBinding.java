/*
 * Binds the content row, score text and overlay view of CircleAnswerLayout by id, and unbind nulls
 * the same three fields. Every lookup is required, so a missing id throws during binding.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class CircleAnswerLayout_ViewBinding implements Unbinder {
  public CircleAnswerLayout target;

  public CircleAnswerLayout_ViewBinding(CircleAnswerLayout target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.vQuestionBackground = Utils.findRequiredView(source, R.id.v_question_background, "field 'vQuestionBackground'");
  }

  @Override
  public void unbind() {
    CircleAnswerLayout target = this.target;
    // Nulling target records the cleared state, so calling unbind twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvScore = null;
    target.vQuestionBackground = null;
  }
}
