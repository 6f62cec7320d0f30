/*
 * Generated ButterKnife binding that fills StorePoCampaignWidget's button, image and two text
 * views by id and nulls them on unbind. A missing id or wrong view type makes
 * findRequiredViewAsType fail during binding.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StorePoCampaignWidget_ViewBinding implements Unbinder {
  public StorePoCampaignWidget target;

  public StorePoCampaignWidget_ViewBinding(StorePoCampaignWidget target, View source) {
    this.target = target;

    target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.po_campaign_buy, "field 'buttonBuy'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.po_campaign_image, "field 'imageView'", ImageView.class);
    target.textViewLearnMore = Utils.findRequiredViewAsType(source, R.id.po_campaign_learn_more, "field 'textViewLearnMore'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.po_campaign_title, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StorePoCampaignWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call fails the guard above, so the bindings are
    // released exactly once.
    this.target = null;

    target.buttonBuy = null;
    target.imageView = null;
    target.textViewLearnMore = null;
    target.textViewTitle = null;
  }
}
