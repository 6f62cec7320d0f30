/*
 * Connects the views of a BuyFromBalanceFragment layout to the fragment's fields and later
 * detaches them, using Butter Knife's Unbinder contract. The constructor fills each field from the
 * given root view. unbind nulls them all, so the fragment stops holding views once its layout is
 * gone. Each binding can be unbound only once.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class BuyFromBalanceFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which fragment to clear; it is null once the bindings have been
     * cleared.
     */
    public BuyFromBalanceFragment boundFragment;

    public BuyFromBalanceFragment_ViewBinding(BuyFromBalanceFragment fragment, View view) {
        boundFragment = fragment;
        // Each lookup fails at once if the id is absent or the view has another type, naming the
        // quoted field in the message.
        fragment.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", AutofitTextView.class);
        fragment.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", AutofitTextView.class);
        fragment.tvExtraLifeCount = Utils.findRequiredViewAsType(view, R.id.tv_extra_life_count, "field 'tvExtraLifeCount'", TextView.class);
        fragment.tvPriceDesc = Utils.findRequiredViewAsType(view, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
        fragment.btnContinue = Utils.findRequiredViewAsType(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
        fragment.ibBack = Utils.findRequiredViewAsType(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        fragment.ivCurrency = Utils.findRequiredViewAsType(view, R.id.iv_currency, "field 'ivCurrency'", ImageView.class);
    }

    @Override
    public void unbind() {
        BuyFromBalanceFragment fragment = boundFragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this reference first makes any second unbind call hit the exception above.
        boundFragment = null;
        fragment.tvBalance = null;
        fragment.tvPrice = null;
        fragment.tvExtraLifeCount = null;
        fragment.tvPriceDesc = null;
        fragment.btnContinue = null;
        fragment.ibBack = null;
        fragment.ivCurrency = null;
    }
}
