/*
 * Binds the result fragment's action button from the inflated view and clears it on unbind. The
 * target is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class PoCampaignResultFragment_ViewBinding implements Unbinder {
  public PoCampaignResultFragment target;

  public PoCampaignResultFragment_ViewBinding(PoCampaignResultFragment target, View source) {
    this.target = target;

    // A missing view or one of another type makes this throw at bind time rather than later at
    // first use.
    target.buttonAction = Utils.findRequiredViewAsType(source, R.id.button_action, "field 'buttonAction'", Button.class);
  }

  @Override
  public void unbind() {
    PoCampaignResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonAction = null;
  }
}
