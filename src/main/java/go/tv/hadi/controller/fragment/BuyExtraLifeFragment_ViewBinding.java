/*
 * Fills the 18 view fields of BuyExtraLifeFragment by id from an inflated view and nulls them all
 * in unbind. Each lookup throws if its id is missing or the view has another type, so the inflated
 * layout must contain all 18 views with matching types. The fragment's listeners and view code
 * dereference these fields, so the constructor must run before any of them, and nothing may touch
 * the views after unbind.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class BuyExtraLifeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; null marks the bindings as cleared.
   */
  public BuyExtraLifeFragment fragment;

  /**
   * Every assignment here writes straight into the fragment's public fields, which is why the
   * fragment declares them public.
   */
  public BuyExtraLifeFragment_ViewBinding(BuyExtraLifeFragment fragment, View source) {
    this.fragment = fragment;

    // Each field name passed in is used only in the exception message when its view is missing or
    // of the wrong type.
    fragment.tvFirstProductExtraLifeCount = Utils.findRequiredViewAsType(source, R.id.tv_first_product_extra_life_count, "field 'tvFirstProductExtraLifeCount'", TextView.class);
    fragment.tvFirstProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_first_product_amount, "field 'tvFirstProductAmount'", TextView.class);
    fragment.tvSecondProductExtraLifeCount = Utils.findRequiredViewAsType(source, R.id.tv_second_product_extra_life_count, "field 'tvSecondProductExtraLifeCount'", TextView.class);
    fragment.tvSecondProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_second_product_amount, "field 'tvSecondProductAmount'", TextView.class);
    fragment.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    fragment.tvPurchaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_purchase_title, "field 'tvPurchaseTitle'", TextView.class);
    fragment.tvExtraLifeCount = Utils.findRequiredViewAsType(source, R.id.tv_extra_life_count, "field 'tvExtraLifeCount'", TextView.class);
    fragment.tvInstagramTitle = Utils.findRequiredViewAsType(source, R.id.tv_instagram_title, "field 'tvInstagramTitle'", TextView.class);
    fragment.tvYoutubeTitle = Utils.findRequiredViewAsType(source, R.id.tv_youtube_title, "field 'tvYoutubeTitle'", TextView.class);
    fragment.flFirstProductBtn = Utils.findRequiredViewAsType(source, R.id.fl_first_product_btn, "field 'flFirstProductBtn'", FrameLayout.class);
    fragment.flSecondProductBtn = Utils.findRequiredViewAsType(source, R.id.fl_second_product_btn, "field 'flSecondProductBtn'", FrameLayout.class);
    fragment.llInAppPurchase = Utils.findRequiredViewAsType(source, R.id.ll_in_app_purchase, "field 'llInAppPurchase'", LinearLayout.class);
    fragment.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    fragment.llFollowInstagram = Utils.findRequiredViewAsType(source, R.id.ll_follow_instagram, "field 'llFollowInstagram'", LinearLayout.class);
    fragment.llFollowYoutube = Utils.findRequiredViewAsType(source, R.id.ll_follow_youtube, "field 'llFollowYoutube'", LinearLayout.class);
    // The iv_close id must resolve to an ImageButton, because onClick compares the clicked view
    // against ibClose by identity.
    fragment.ibClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ibClose'", ImageButton.class);
    // EditText is required because hasJokerCode reads its text.
    fragment.etJokerCode = Utils.findRequiredViewAsType(source, R.id.et_joker_code, "field 'etJokerCode'", EditText.class);
    fragment.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  public void unbind() {
    BuyExtraLifeFragment fragment = this.fragment;
    // Checking and then nulling this.fragment makes a second unbind throw instead of clearing
    // things twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After these assignments, any fragment code that still runs and touches a view, such as
    // sendHandler enabling btnSend, throws a NullPointerException, so pending messages must be
    // removed before unbinding.
    fragment.tvFirstProductExtraLifeCount = null;
    fragment.tvFirstProductAmount = null;
    fragment.tvSecondProductExtraLifeCount = null;
    fragment.tvSecondProductAmount = null;
    fragment.tvUsername = null;
    fragment.tvPurchaseTitle = null;
    fragment.tvExtraLifeCount = null;
    fragment.tvInstagramTitle = null;
    fragment.tvYoutubeTitle = null;
    fragment.flFirstProductBtn = null;
    fragment.flSecondProductBtn = null;
    fragment.llInAppPurchase = null;
    fragment.llInvite = null;
    fragment.llFollowInstagram = null;
    fragment.llFollowYoutube = null;
    fragment.ibClose = null;
    fragment.etJokerCode = null;
    fragment.btnSend = null;
  }
}
