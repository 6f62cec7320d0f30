/*
 * Connects a club dialog to the views of its inflated layout. The constructor looks up twelve
 * views by id in the given root and stores each one in the matching public field of the target,
 * and unbind clears them again. The constructor must run before the dialog touches any of those
 * fields, and each binding can be unbound only once.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView2;

import go.tv.hadi.R;

public class HadiClubDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  public HadiClubDialog target;

  public HadiClubDialog_ViewBinding(HadiClubDialog target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from source or its view has another type, the
    // call throws with the quoted field name in the message, so a layout change that drops one of
    // these ids fails here rather than later.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.flBuy = Utils.findRequiredViewAsType(source, R.id.fl_buy, "field 'flBuy'", FrameLayout.class);
    target.textViewFreeTrial = Utils.findRequiredViewAsType(source, R.id.textView_free_trial, "field 'textViewFreeTrial'", TextView.class);
    target.textViewFreeTrialDescription = Utils.findRequiredViewAsType(source, R.id.textView_free_trial_description, "field 'textViewFreeTrialDescription'", TextView.class);
    target.textViewButtonBuy = Utils.findRequiredViewAsType(source, R.id.textView_button_buy, "field 'textViewButtonBuy'", TextView.class);
    target.llSubProducts = Utils.findRequiredViewAsType(source, R.id.ll_sub_products, "field 'llSubProducts'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicatorView2.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.tvAgreementText = Utils.findRequiredViewAsType(source, R.id.tv_agreement_text, "field 'tvAgreementText'", TextView.class);
  }

  @Override
  public void unbind() {
    HadiClubDialog target = this.target;
    // Guards against a second unbind, because this.target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the dialog no longer holds the old views.
    target.rlRoot = null;
    target.flBuy = null;
    target.textViewFreeTrial = null;
    target.textViewFreeTrialDescription = null;
    target.textViewButtonBuy = null;
    target.llSubProducts = null;
    target.viewPager = null;
    target.pageIndicator = null;
    target.ibClose = null;
    target.tvRestore = null;
    target.llAgreement = null;
    target.tvAgreementText = null;
  }
}
