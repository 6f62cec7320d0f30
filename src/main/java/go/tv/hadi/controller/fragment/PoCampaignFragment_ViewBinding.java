/*
 * Butter Knife binding for PoCampaignFragment. The constructor assigns the back button, the
 * balance and price texts and the buy button from the layout. unbind sets them back to null.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class PoCampaignFragment_ViewBinding implements Unbinder {
  public PoCampaignFragment target;

  public PoCampaignFragment_ViewBinding(PoCampaignFragment target, View source) {
    this.target = target;

    // The back button uses its own id, po_campaign_image_button_back, not image_button_back. A
    // missing or wrongly typed view throws here.
    target.imageButtonBack = Utils.findRequiredViewAsType(source, R.id.po_campaign_image_button_back, "field 'imageButtonBack'", ImageButton.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.text_view_balance, "field 'textViewBalance'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", TextView.class);
    target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", Button.class);
  }

  @Override
  public void unbind() {
    PoCampaignFragment target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButtonBack = null;
    target.textViewBalance = null;
    target.textViewPrice = null;
    target.buttonBuy = null;
  }
}
