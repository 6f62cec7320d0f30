/*
 * Looks up each required view of the birth-date screen's layout and stores it in the matching
 * field of the fragment, then clears those fields again on unbind. Butter Knife's
 * Utils.findRequiredViewAsType throws if an id is missing or the found view has a different class,
 * and the quoted field name appears in that error. The constructor needs the inflated root view.
 * unbind may run only once: a second call finds target already null and throws.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.R;

public class ChooseBirthDateFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value also marks the binding as already
   * cleared.
   */
  public ChooseBirthDateFragment target;

  public ChooseBirthDateFragment_ViewBinding(ChooseBirthDateFragment target, View source) {
    this.target = target;

    // The lookups run in order, so the first one that fails aborts construction and leaves the
    // fields above it assigned.
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.llBackground, "field 'llBackground'", LinearLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.wpDay = Utils.findRequiredViewAsType(source, R.id.wpDay, "field 'wpDay'", WheelDayPicker.class);
    target.wpMonth = Utils.findRequiredViewAsType(source, R.id.wpMonth, "field 'wpMonth'", WheelMonthPicker.class);
    target.wpYear = Utils.findRequiredViewAsType(source, R.id.wpYear, "field 'wpYear'", WheelYearPicker.class);
    target.ivBirthDateCheck = Utils.findRequiredViewAsType(source, R.id.ivBirthDateCheck, "field 'ivBirthDateCheck'", ImageView.class);
    target.flNext = Utils.findRequiredViewAsType(source, R.id.flNext, "field 'flNext'", FrameLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.pbNext = Utils.findRequiredViewAsType(source, R.id.pbNext, "field 'pbNext'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before this.target is nulled, so the fields below can
    // still be cleared through it.
    ChooseBirthDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view tree. This list
    // must match the fields assigned in the constructor.
    target.llBackground = null;
    target.tvSkip = null;
    target.btnSave = null;
    target.tvErrorMessage = null;
    target.wpDay = null;
    target.wpMonth = null;
    target.wpYear = null;
    target.ivBirthDateCheck = null;
    target.flNext = null;
    target.ivNext = null;
    target.ibBack = null;
    target.pbNext = null;
  }
}
