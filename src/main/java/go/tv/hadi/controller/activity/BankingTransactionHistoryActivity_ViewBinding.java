/*
 * Binds the back button, the transaction list and the empty-state text of a
 * BankingTransactionHistoryActivity layout to its fields, throwing on a missing or mistyped view.
 * unbind clears those fields and works once; a second call finds the target already null and
 * throws.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class BankingTransactionHistoryActivity_ViewBinding implements Unbinder {
  public BankingTransactionHistoryActivity target;

  public BankingTransactionHistoryActivity_ViewBinding(BankingTransactionHistoryActivity target,
      View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.rvTransactionHistory = Utils.findRequiredViewAsType(source, R.id.rvTransactionHistory, "field 'rvTransactionHistory'", RecyclerView.class);
    target.tvTransactionEmpty = Utils.findRequiredViewAsType(source, R.id.tvTransactionEmpty, "field 'tvTransactionEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BankingTransactionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ibBack = null;
    target.rvTransactionHistory = null;
    target.tvTransactionEmpty = null;
  }
}
