/*
 * Looks up each view named by the item layout's @BindView fields inside the inflated layout and
 * assigns it, failing if any is absent or has the wrong type. unbind drops those references along
 * with the target.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class AccountOperationListItemLayout_ViewBinding implements Unbinder {
  public AccountOperationListItemLayout target;

  public AccountOperationListItemLayout_ViewBinding(AccountOperationListItemLayout target,
      View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Declared as a plain View, so it is fetched without a type check.
    target.fastPayContainer = Utils.findRequiredView(source, R.id.fast_pay_container, "field 'fastPayContainer'");
  }

  @Override
  public void unbind() {
    AccountOperationListItemLayout target = this.target;
    // Unbinding twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.fastPayContainer = null;
  }
}
