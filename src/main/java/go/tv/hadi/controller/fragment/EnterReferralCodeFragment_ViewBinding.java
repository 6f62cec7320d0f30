/*
 * Each lookup uses findRequiredViewAsType, which throws when the layout has no view with that id
 * or the view is of another type; the description string names the field in that error. Every view
 * is searched under source, so the constructor needs an already inflated layout. unbind sets the
 * same eleven fields back to null, so the fragment must not use them afterwards.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;

import go.tv.hadi.R;

/**
 * Binds the views of EnterReferralCodeFragment's layout into its public fields. unbind() clears
 * them again.
 */
public class EnterReferralCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that marks the bindings as cleared.
   */
  public EnterReferralCodeFragment target;

  public EnterReferralCodeFragment_ViewBinding(EnterReferralCodeFragment target, View source) {
    this.target = target;

    // Fields are filled in a fixed order, but none of them depends on another, so the order has no
    // effect.
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.llBackground, "field 'llBackground'", LinearLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.tilReferralCode = Utils.findRequiredViewAsType(source, R.id.tilReferralCode, "field 'tilReferralCode'", TextInputLayout.class);
    target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.etReferralCode, "field 'etReferralCode'", EditText.class);
    target.ivReferralCheck = Utils.findRequiredViewAsType(source, R.id.ivReferralCheck, "field 'ivReferralCheck'", ImageView.class);
    target.pbCheckReferralCode = Utils.findRequiredViewAsType(source, R.id.pbCheckReferralCode, "field 'pbCheckReferralCode'", SpinKitView.class);
    target.flNext = Utils.findRequiredViewAsType(source, R.id.flNext, "field 'flNext'", FrameLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.pbNext = Utils.findRequiredViewAsType(source, R.id.pbNext, "field 'pbNext'", SpinKitView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    EnterReferralCodeFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call even though the fields are still
    // being reset.
    this.target = null;

    target.llBackground = null;
    target.ibBack = null;
    target.tvSkip = null;
    target.tilReferralCode = null;
    target.etReferralCode = null;
    target.ivReferralCheck = null;
    target.pbCheckReferralCode = null;
    target.flNext = null;
    target.ivNext = null;
    target.pbNext = null;
    target.btnSave = null;
  }
}
