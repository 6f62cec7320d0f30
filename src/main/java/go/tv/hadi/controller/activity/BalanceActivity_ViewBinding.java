/*
 * Binds seven views of a BalanceActivity layout, looked up by id in the root view, to the
 * activity's public fields and clears them again on unbind. A missing id, or a view of another
 * class, makes the constructor throw with the field named in the message. unbind may run only
 * once; a second call throws because the target is already null.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.animatedbg.AnimatedBackgroundView;

public class BalanceActivity_ViewBinding implements Unbinder {
  public BalanceActivity target;

  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnAccountOperations = Utils.findRequiredViewAsType(source, R.id.btnAccountOperations, "field 'btnAccountOperations'", Button.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.btnTransferToAccount = Utils.findRequiredViewAsType(source, R.id.btnTransferToAccount, "field 'btnTransferToAccount'", Button.class);
    target.etIban = Utils.findRequiredViewAsType(source, R.id.etIban, "field 'etIban'", EditText.class);
    target.mAnimatedBackgroundView = Utils.findRequiredViewAsType(source, R.id.mAnimatedBackgroundView, "field 'mAnimatedBackgroundView'", AnimatedBackgroundView.class);
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the view fields so that the check above catches any second
    // unbind.
    this.target = null;

    target.toolbar = null;
    target.btnAccountOperations = null;
    target.tvBalance = null;
    target.tvMessage = null;
    target.btnTransferToAccount = null;
    target.etIban = null;
    target.mAnimatedBackgroundView = null;
  }
}
