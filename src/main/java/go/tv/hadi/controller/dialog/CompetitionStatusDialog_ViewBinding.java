/*
 * Stores the looked-up views on the CompetitionStatusDialog when it is constructed and sets them
 * back to null on unbind. It keeps its reference to the dialog only until then.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

/**
 * Binds the six views CompetitionStatusDialog uses. Every lookup is required, so the layout must
 * contain all six ids, including tv_continue_watching, which setProperties hides at first.
 */
public class CompetitionStatusDialog_ViewBinding implements Unbinder {
  public CompetitionStatusDialog target;

  public CompetitionStatusDialog_ViewBinding(CompetitionStatusDialog target, View source) {
    this.target = target;

    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContinueWatching = Utils.findRequiredViewAsType(source, R.id.tv_continue_watching, "field 'tvContinueWatching'", TextView.class);
    // ivIcon is bound as a plain ImageView, the target that Glide or a fixed drawable fills in
    // showAdvertisement.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing the fields again.
    CompetitionStatusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.ibClose = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvContinueWatching = null;
    target.ivIcon = null;
  }
}
