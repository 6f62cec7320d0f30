/*
 * Binds `InvestFragment`'s five view fields by resource id from an inflated root view and clears
 * them on unbind. `unbind` may run only once; a second call throws.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;
import go.tv.hadi.view.layout.InvestActivityMyAssetsLayout;
import go.tv.hadi.view.layout.InvestActivityUsableAmountLayout;
import go.tv.hadi.view.layout.InvestMarketLayout;

public class InvestFragment_ViewBinding implements Unbinder {

    public InvestFragment target;

    /**
     * `findRequiredViewAsType` fails with an error naming the quoted field if the id is absent or
     * the view has another type, so the layout must contain all five ids.
     */
    public InvestFragment_ViewBinding(InvestFragment target, View source) {
        this.target = target;

        target.srlInvestList =  Utils.findRequiredViewAsType(source, R.id.srl_invest_list,
                "field 'srlInvestList'", SwipeRefreshLayout.class);

        target.usableAmountLayout =
                Utils.findRequiredViewAsType(source, R.id.usable_amount_layout,
                        "field 'usableAmountLayout'",
                        InvestActivityUsableAmountLayout.class);

        target.myAssetsLayout =
                Utils.findRequiredViewAsType(source, R.id.my_assets_layout,
                        "field 'myAssetsLayout'",
                        InvestActivityMyAssetsLayout.class);

        target.marketLayout =
                Utils.findRequiredViewAsType(source, R.id.market_layout,
                        "field 'marketLayout'",
                        InvestMarketLayout.class);

        target.ivFAQ =
                Utils.findRequiredViewAsType(source, R.id.iv_faq,
                        "field 'ivFAQ'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled first, so the fragment's fields can
        // be cleared through the local.
        InvestFragment target = this.target;
        // A second unbind finds `target` null and throws, rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view references lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        target.srlInvestList = null;
        target.usableAmountLayout = null;
        target.myAssetsLayout = null;
        target.marketLayout  = null;
        target.ivFAQ  = null;
    }
}
