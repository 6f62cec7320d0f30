/*
 * Connects NewArrivalItemLayout's thirteen view fields to the views under a source view, and
 * clears them on unbind. The constructor fills every field by id. unbind may run only once, since
 * it nulls the target reference and a second call throws IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class NewArrivalItemLayout_ViewBinding implements Unbinder {
  public NewArrivalItemLayout target;

  public NewArrivalItemLayout_ViewBinding(NewArrivalItemLayout target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.arrivalTextView = Utils.findRequiredViewAsType(source, R.id.arrivalTextView, "field 'arrivalTextView'", TextView.class);
    target.cardViewArrival = Utils.findRequiredViewAsType(source, R.id.cardViewArrival, "field 'cardViewArrival'", CardView.class);
    target.imgCardBg = Utils.findRequiredViewAsType(source, R.id.imgCardBg, "field 'imgCardBg'", ImageView.class);
    target.txtCardTitle = Utils.findRequiredViewAsType(source, R.id.txtCardTitle, "field 'txtCardTitle'", TextView.class);
    target.lnRemind = Utils.findRequiredViewAsType(source, R.id.lnRemind, "field 'lnRemind'", LinearLayout.class);
    target.txtRemind = Utils.findRequiredViewAsType(source, R.id.txtRemind, "field 'txtRemind'", TextView.class);
    target.imgRemind = Utils.findRequiredViewAsType(source, R.id.imgRemind, "field 'imgRemind'", ImageView.class);
    target.lnApply = Utils.findRequiredViewAsType(source, R.id.lnApply, "field 'lnApply'", LinearLayout.class);
    target.imgApply = Utils.findRequiredViewAsType(source, R.id.imgApply, "field 'imgApply'", ImageView.class);
    target.txtApply = Utils.findRequiredViewAsType(source, R.id.txtApply, "field 'txtApply'", TextView.class);
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", RelativeLayout.class);
    // shadowView is typed as a plain View, so it is found without a type cast.
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the remaining lines clear the
    // views while the binding already reads as released.
    NewArrivalItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the layout's view fields are null, so a later setArrival or click on that layout
    // would hit null views.
    target.arrivalTextView = null;
    target.cardViewArrival = null;
    target.imgCardBg = null;
    target.txtCardTitle = null;
    target.lnRemind = null;
    target.txtRemind = null;
    target.imgRemind = null;
    target.lnApply = null;
    target.imgApply = null;
    target.txtApply = null;
    target.imgInfo = null;
    target.imgShare = null;
    target.shadowView = null;
  }
}
