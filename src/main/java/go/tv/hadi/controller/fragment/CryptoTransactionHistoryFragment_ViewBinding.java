/*
 * Binds and releases the single RecyclerView of CryptoTransactionHistoryFragment: the constructor
 * finds it in the given root view and stores it on the fragment, and unbind clears it.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class CryptoTransactionHistoryFragment_ViewBinding implements Unbinder {
  public CryptoTransactionHistoryFragment target;

  public CryptoTransactionHistoryFragment_ViewBinding(CryptoTransactionHistoryFragment target,
      View source) {
    this.target = target;

    target.rvTransactionHistory = Utils.findRequiredViewAsType(source, R.id.rvTransactionHistory, "field 'rvTransactionHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CryptoTransactionHistoryFragment target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransactionHistory = null;
  }
}
