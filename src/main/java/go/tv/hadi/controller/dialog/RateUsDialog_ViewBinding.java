/*
 * Binds RateUsDialog's submit button, maybe-later button and rating bar by id, and nulls them in
 * unbind. The lookups are required and typed, so a missing id or another view class throws during
 * construction with the field named.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class RateUsDialog_ViewBinding implements Unbinder {
  public RateUsDialog target;

  public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
    this.target = target;

    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'buttonSubmit'", Button.class);
    target.buttonMaybeLater = Utils.findRequiredViewAsType(source, R.id.button_maybe_later, "field 'buttonMaybeLater'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    RateUsDialog target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSubmit = null;
    target.buttonMaybeLater = null;
    target.ratingBar = null;
  }
}
