/*
 * Connects an InterestItemLayout to its seven views by id in the source view, all of them
 * required, and releases them in unbind by setting each field to null. Binding a layout that lacks
 * any of these ids fails instead of leaving a field null.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class InterestItemLayout_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public InterestItemLayout target;

  public InterestItemLayout_ViewBinding(InterestItemLayout target, View source) {
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.flBackground, "field 'flBackground'", FrameLayout.class);
    target.cvBackground = Utils.findRequiredViewAsType(source, R.id.cvBackground, "field 'cvBackground'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.ivActive, "field 'ivActive'", ImageView.class);
    target.ivPassive = Utils.findRequiredViewAsType(source, R.id.ivPassive, "field 'ivPassive'", ImageView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.ivOk, "field 'ivOk'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterestItemLayout target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.flBackground = null;
    target.cvBackground = null;
    target.tvTitle = null;
    target.ivActive = null;
    target.ivPassive = null;
    target.ivOk = null;
  }
}
