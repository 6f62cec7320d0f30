/*
 * Binds the register screen's views into the RegisterActivity fields and releases them later. The
 * constructor looks up each required view by id and casts it, and it fails at bind time if a view
 * is absent or of the wrong type. unbind clears both fields and the target reference.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;
import go.tv.hadi.view.layout.RegisterFlowTopBarLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.registerFlowTopBar = Utils.findRequiredViewAsType(source, R.id.register_flow_top_bar, "field 'registerFlowTopBar'", RegisterFlowTopBarLayout.class);
    target.etFirstFocus = Utils.findRequiredViewAsType(source, R.id.et_first_focus, "field 'etFirstFocus'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is cleared on the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerFlowTopBar = null;
    target.etFirstFocus = null;
  }
}
