package go.tv.hadi.controller.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.CustomSpinnerLayout;
import go.tv.hadi.view.layout.EditProfileAvatarLayout;

/**
 * Binds EditProfileActivity's views to its fields; unbind sets them back to null.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  public EditProfileActivity target;

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // Every lookup is required: if an id is absent or its view is not of the given type, binding
    // throws immediately.
    target.llChooseBirthDate = Utils.findRequiredViewAsType(source, R.id.llChooseBirthDate, "field 'llChooseBirthDate'", LinearLayout.class);
    target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tvBirthDate, "field 'tvBirthDate'", TextView.class);
    target.editProfileAvatarLayout = Utils.findRequiredViewAsType(source, R.id.editProfileAvatarLayout, "field 'editProfileAvatarLayout'", EditProfileAvatarLayout.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.llSelectCountry = Utils.findRequiredViewAsType(source, R.id.llSelectCountry, "field 'llSelectCountry'", LinearLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.ivCountryFlag, "field 'ivCountryFlag'", CircleImageView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.ivBirthdateBadge = Utils.findRequiredViewAsType(source, R.id.ivBirthdateBadge, "field 'ivBirthdateBadge'", ImageView.class);
    target.ivGenderBadge = Utils.findRequiredViewAsType(source, R.id.ivGenderBadge, "field 'ivGenderBadge'", ImageView.class);
    target.ivReferenceCodeInfo = Utils.findRequiredViewAsType(source, R.id.ivReferenceCodeInfo, "field 'ivReferenceCodeInfo'", ImageView.class);
    target.tvChooseBirthDate = Utils.findRequiredViewAsType(source, R.id.tvChooseBirthDate, "field 'tvChooseBirthDate'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'spinnerGender'", CustomSpinnerLayout.class);
    target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.etReferralCode, "field 'etReferralCode'", EditText.class);
    target.flReference = Utils.findRequiredViewAsType(source, R.id.flReference, "field 'flReference'", FrameLayout.class);
    target.btnUpdateInterests = Utils.findRequiredViewAsType(source, R.id.btnUpdateInterests, "field 'btnUpdateInterests'", Button.class);
    target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tvReferralCode, "field 'tvReferralCode'", TextView.class);
    target.flBalance = Utils.findRequiredViewAsType(source, R.id.flBalance, "field 'flBalance'", FrameLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseBirthDate = null;
    target.tvBirthDate = null;
    target.editProfileAvatarLayout = null;
    target.btnLogout = null;
    target.tvUsername = null;
    target.llSelectCountry = null;
    target.tvCountryName = null;
    target.ivCountryFlag = null;
    target.ibClose = null;
    target.ivBirthdateBadge = null;
    target.ivGenderBadge = null;
    target.ivReferenceCodeInfo = null;
    target.tvChooseBirthDate = null;
    target.btnOk = null;
    target.spinnerGender = null;
    target.etReferralCode = null;
    target.flReference = null;
    target.btnUpdateInterests = null;
    target.tvReferralCode = null;
    target.flBalance = null;
    target.tvBalance = null;
  }
}
