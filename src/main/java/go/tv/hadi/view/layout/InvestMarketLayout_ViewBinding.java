/*
 * Binds the market RecyclerView of an InvestMarketLayout from a source view and nulls it on
 * unbind, which can run only once.
 */
package go.tv.hadi.view.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class InvestMarketLayout_ViewBinding implements Unbinder{
  public InvestMarketLayout target;

  public InvestMarketLayout_ViewBinding(InvestMarketLayout target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout lacks rvMarket or that view is not a RecyclerView.
    target.rvMarket = Utils
        .findRequiredViewAsType(source, R.id.rvMarket, "field 'rvMarket'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestMarketLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMarket = null;
  }
}
