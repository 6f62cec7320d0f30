/*
 * Fills EarnJokerDialog's five view fields, including the Lottie animation view, from the inflated
 * layout by id, and clears them on unbind.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import com.zennenix.sdk.R;

public class EarnJokerDialog_ViewBinding implements Unbinder {
  public EarnJokerDialog target;

  /**
   * Each lookup throws with the quoted field name when the id is absent or the view has another
   * class.
   */
  public EarnJokerDialog_ViewBinding(EarnJokerDialog target, View source) {
    this.target = target;

    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cvRoot, "field 'cvRoot'", CardView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", TextView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // target is copied locally and then nulled, so a repeated unbind hits the exception while this
    // call still clears the fields.
    EarnJokerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRoot = null;
    target.animationView = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.ibClose = null;
  }
}
