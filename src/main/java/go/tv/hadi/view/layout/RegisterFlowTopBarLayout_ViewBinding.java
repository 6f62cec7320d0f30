/*
 * Connects RegisterFlowTopBarLayout's SeekBar field to the view under a source view and nulls it
 * on unbind; a second unbind throws IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class RegisterFlowTopBarLayout_ViewBinding implements Unbinder {
  public RegisterFlowTopBarLayout target;

  public RegisterFlowTopBarLayout_ViewBinding(RegisterFlowTopBarLayout target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SeekBar.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    RegisterFlowTopBarLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
  }
}
