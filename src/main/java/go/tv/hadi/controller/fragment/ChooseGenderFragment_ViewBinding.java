/*
 * Looks up each required view of the gender screen's layout and stores it in the matching fragment
 * field, then nulls those fields on unbind. A missing id or a wrong view class makes Butter Knife
 * throw while the fragment's view is being set up, naming the field in the message. unbind may be
 * called only once: the second call throws because target was already cleared.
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

import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.R;

public class ChooseGenderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the already-unbound marker.
   */
  public ChooseGenderFragment target;

  public ChooseGenderFragment_ViewBinding(ChooseGenderFragment target, View source) {
    this.target = target;

    // Each lookup uses the same id as the @BindView annotation on the fragment field, so the two
    // must be changed together.
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.llBackground, "field 'llBackground'", LinearLayout.class);
    target.llMale = Utils.findRequiredViewAsType(source, R.id.llMale, "field 'llMale'", LinearLayout.class);
    target.llFemale = Utils.findRequiredViewAsType(source, R.id.llFemale, "field 'llFemale'", LinearLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.ivMaleGender = Utils.findRequiredViewAsType(source, R.id.ivMaleGender, "field 'ivMaleGender'", ImageView.class);
    target.ivFemaleGender = Utils.findRequiredViewAsType(source, R.id.ivFemaleGender, "field 'ivFemaleGender'", ImageView.class);
    target.flNext = Utils.findRequiredViewAsType(source, R.id.flNext, "field 'flNext'", FrameLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.pbNext = Utils.findRequiredViewAsType(source, R.id.pbNext, "field 'pbNext'", SpinKitView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ChooseGenderFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that may
    // have a new view by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields must match those assigned in the constructor, or stale view references
    // stay on the fragment.
    target.llBackground = null;
    target.llMale = null;
    target.llFemale = null;
    target.tvSkip = null;
    target.btnSave = null;
    target.ivMaleGender = null;
    target.ivFemaleGender = null;
    target.flNext = null;
    target.ivNext = null;
    target.pbNext = null;
    target.ibBack = null;
  }
}
