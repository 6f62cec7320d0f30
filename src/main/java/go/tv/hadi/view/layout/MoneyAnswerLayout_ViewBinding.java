/*
 * Connects the three view fields of MoneyAnswerLayout to views found by id under the given root,
 * and unbind clears them again. Each lookup needs a view of the stated type; if none is found, it
 * fails with a message that uses the quoted field name.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.AutofitTextView;

public class MoneyAnswerLayout_ViewBinding implements Unbinder {
  public MoneyAnswerLayout target;

  public MoneyAnswerLayout_ViewBinding(MoneyAnswerLayout target, View source) {
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.tvAnswerText = Utils.findRequiredViewAsType(source, R.id.tvAnswerText, "field 'tvAnswerText'", AutofitTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyAnswerLayout target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.tvAnswerText = null;
    target.tvScore = null;
  }
}
