/*
 * Binds the four text views of a transaction row to the layout's fields by id, each checked as a
 * TextView, and clears them on unbind; the fields are null before binding and after unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class CryptoTransactionHistoryItemLayout_ViewBinding implements Unbinder {
  public CryptoTransactionHistoryItemLayout target;

  public CryptoTransactionHistoryItemLayout_ViewBinding(CryptoTransactionHistoryItemLayout target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is absent from source.
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
    target.tvBaseAmount = Utils.findRequiredViewAsType(source, R.id.tv_base_amount, "field 'tvBaseAmount'", TextView.class);
    target.tvQuoteAmount = Utils.findRequiredViewAsType(source, R.id.tv_quote_amount, "field 'tvQuoteAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CryptoTransactionHistoryItemLayout target = this.target;
    // Guards against unbinding twice: target is cleared just below, so any second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionType = null;
    target.tvBaseAmount = null;
    target.tvQuoteAmount = null;
    target.tvDate = null;
  }
}
