/*
 * Wires the seven EditPersonalInfoFragment views to its fields and nulls them in unbind. ibBack is
 * bound as an ImageView, so the view with that id in the layout must be an ImageView or a subclass
 * of it.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class EditPersonalInfoFragment_ViewBinding implements Unbinder {
  public EditPersonalInfoFragment target;

  public EditPersonalInfoFragment_ViewBinding(EditPersonalInfoFragment target, View source) {
    this.target = target;

    // A missing or mistyped view throws an exception naming the field during construction, so a
    // partly bound fragment is never returned.
    target.llGender = Utils.findRequiredViewAsType(source, R.id.llGender, "field 'llGender'", LinearLayout.class);
    target.llBirthDate = Utils.findRequiredViewAsType(source, R.id.llBirthDate, "field 'llBirthDate'", LinearLayout.class);
    target.tvGenderOfUser = Utils.findRequiredViewAsType(source, R.id.tvGenderOfUser, "field 'tvGenderOfUser'", TextView.class);
    target.tvBirthDateOfUser = Utils.findRequiredViewAsType(source, R.id.tvBirthDateOfUser, "field 'tvBirthDateOfUser'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tvBirthDate, "field 'tvBirthDate'", TextView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditPersonalInfoFragment target = this.target;
    // Rejects a second unbind; target is cleared first, so every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any fragment code that reads these fields gets null.
    target.llGender = null;
    target.llBirthDate = null;
    target.tvGenderOfUser = null;
    target.tvBirthDateOfUser = null;
    target.tvGender = null;
    target.tvBirthDate = null;
    target.ibBack = null;
  }
}
