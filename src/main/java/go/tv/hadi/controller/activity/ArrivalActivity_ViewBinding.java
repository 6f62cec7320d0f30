/*
 * Connects the views of an ArrivalActivity layout to its fields and later releases them. The
 * constructor looks up six views by id in the given root view and stores them on the target.
 * unbind must then be called exactly once, after which the target reference and all six fields are
 * null.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class ArrivalActivity_ViewBinding implements Unbinder {
  public ArrivalActivity target;

  public ArrivalActivity_ViewBinding(ArrivalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivArrival = Utils.findRequiredViewAsType(source, R.id.iv_arrival, "field 'ivArrival'", ImageView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    target.imgRemind = Utils.findRequiredViewAsType(source, R.id.img_remind, "field 'imgRemind'", ImageView.class);
    target.txtRemind = Utils.findRequiredViewAsType(source, R.id.txt_remind, "field 'txtRemind'", TextView.class);
  }

  @Override
  public void unbind() {
    ArrivalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields lets the check above detect a repeated unbind.
    this.target = null;

    target.toolbar = null;
    target.ivArrival = null;
    target.llRemind = null;
    target.llApply = null;
    target.imgRemind = null;
    target.txtRemind = null;
  }
}
