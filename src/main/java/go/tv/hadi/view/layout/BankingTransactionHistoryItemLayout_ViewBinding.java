/*
 * Looks up the four text views of the transaction row inside the inflated layout, failing if any
 * is missing or is not a TextView, and clears them on unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class BankingTransactionHistoryItemLayout_ViewBinding implements Unbinder {
  public BankingTransactionHistoryItemLayout target;

  public BankingTransactionHistoryItemLayout_ViewBinding(
      BankingTransactionHistoryItemLayout target, View source) {
    this.target = target;

    // Field and id names do not line up: tvTransactionType reads tv_deposit_method_type, and
    // tvTransactionStatus reads tv_transaction_type.
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_deposit_method_type, "field 'tvTransactionType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvPrice'", TextView.class);
    target.tvTransactionStatus = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BankingTransactionHistoryItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.tvTransactionType = null;
    target.tvPrice = null;
    target.tvTransactionStatus = null;
    target.tvDate = null;
  }
}
