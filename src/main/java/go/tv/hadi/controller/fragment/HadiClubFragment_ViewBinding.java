/*
 * Connects the bound fields of HadiClubFragment to the views of its inflated layout and clears
 * them again. The constructor looks up each id in the source view and casts it. Butter Knife's
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * must contain all ten views. unbind sets the same fields back to null.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView2;

import go.tv.hadi.R;

public class HadiClubFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null between construction and the first unbind; its null value marks the bindings as
     * cleared.
     */
    public HadiClubFragment target;

    public HadiClubFragment_ViewBinding(HadiClubFragment target, View source)
    {
        this.target = target;

        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", FrameLayout.class);
        target.textViewFreeTrial = Utils.findRequiredViewAsType(source, R.id.textViewFreeTrial,
                "field 'textViewFreeTrial'", TextView.class);
        target.textViewFreeTrialDescription = Utils.findRequiredViewAsType(source, R.id.textViewFreeTrialDescription,
                "field 'textViewFreeTrialDescription'", TextView.class);
        target.textViewButtonBuy = Utils.findRequiredViewAsType(source, R.id.textViewButtonBuy,
                "field 'textViewButtonBuy'", TextView.class);
        target.llSubProducts = Utils.findRequiredViewAsType(source, R.id.ll_sub_product,
                "field 'llSubProducts'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager,
                "field 'viewPager'", ViewPager2.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator,
                "field 'pageIndicator'", PageIndicatorView2.class);
        target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
        target.tvAgreementText = Utils.findRequiredViewAsType(source, R.id.tv_agreement_text, "field 'tvAgreementText'", TextView.class);
    }

    @Override
    public void unbind()
    {
        HadiClubFragment target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind call hits the check
        // above.
        this.target = null;

        // Each field bound in the constructor is nulled here, so the fragment holds no views after
        // its view is destroyed.
        target.btnBuy = null;
        target.textViewFreeTrial = null;
        target.textViewFreeTrialDescription = null;
        target.textViewButtonBuy = null;
        target.llSubProducts = null;
        target.viewPager = null;
        target.pageIndicator = null;
        target.ibClose = null;
        target.tvRestore = null;
        target.tvAgreementText = null;
    }
}
