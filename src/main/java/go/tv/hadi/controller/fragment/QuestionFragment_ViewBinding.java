/*
 * Binds the question screen's views into a QuestionFragment and later releases them. The
 * constructor looks up each view by id in the inflated layout and assigns it to the matching
 * fragment field. unbind nulls those same fields so the fragment stops holding the view tree. The
 * layout must already exist when the constructor runs, and unbind may run only once per binding.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import go.tv.hadi.view.layout.AnswerLayout;
import go.tv.hadi.view.layout.CircleAnswerLayout;

import me.grantland.widget.AutofitTextView;

public class QuestionFragment_ViewBinding implements Unbinder {
  public QuestionFragment target;

  /**
   * Every lookup is required, so the layout must contain all twelve ids, including both the three
   * AnswerLayout rows and the three CircleAnswerLayout items, even if only one set is shown. A
   * missing view, or one of a different class, fails with an IllegalStateException that names the
   * field through the quoted description.
   */
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'",
        AutofitTextView.class);
    target.answerLayout1 = Utils.findRequiredViewAsType(source, R.id.answerLayout1, "field 'answerLayout1'", AnswerLayout.class);
    target.answerLayout2 = Utils.findRequiredViewAsType(source, R.id.answerLayout2, "field 'answerLayout2'", AnswerLayout.class);
    target.answerLayout3 = Utils.findRequiredViewAsType(source, R.id.answerLayout3, "field 'answerLayout3'", AnswerLayout.class);
    target.circleAnswerLayout1 = Utils.findRequiredViewAsType(source, R.id.circleAnswerLayout1, "field 'circleAnswerLayout1'", CircleAnswerLayout.class);
    target.circleAnswerLayout2 = Utils.findRequiredViewAsType(source, R.id.circleAnswerLayout2, "field 'circleAnswerLayout2'", CircleAnswerLayout.class);
    target.circleAnswerLayout3 = Utils.findRequiredViewAsType(source, R.id.circleAnswerLayout3, "field 'circleAnswerLayout3'", CircleAnswerLayout.class);
    target.llAnswerLayout = Utils.findRequiredViewAsType(source, R.id.llAnswerLayout, "field 'llAnswerLayout'", LinearLayout.class);
    target.rlCircleAnswerLayout = Utils.findRequiredViewAsType(source, R.id.rlCircleAnswerLayout, "field 'rlCircleAnswerLayout'", RelativeLayout.class);
    target.llFirstContainer = Utils.findRequiredViewAsType(source, R.id.llFirstContainer, "field 'llFirstContainer'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvAnswerCount, "field 'tvAnswerCount'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A null target means unbind already ran; a second call fails loudly here instead of doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored target before the fields is what makes the check above reject any later
    // call.
    this.target = null;

    // Nulling each field lets the released view hierarchy be garbage collected while the fragment
    // object lives on; the fragment must not use these fields after this.
    target.tvQuestion = null;
    target.answerLayout1 = null;
    target.answerLayout2 = null;
    target.answerLayout3 = null;
    target.circleAnswerLayout1 = null;
    target.circleAnswerLayout2 = null;
    target.circleAnswerLayout3 = null;
    target.llAnswerLayout = null;
    target.rlCircleAnswerLayout = null;
    target.llFirstContainer = null;
    target.llRoot = null;
    target.tvAnswerCount = null;
  }
}
