/*
 * Connects an EditProfileFragment to its inflated layout: the constructor looks up each view by
 * resource id under the given source view and stores it in the matching fragment field, and unbind
 * later nulls those same fields so the fragment stops holding the views. The constructor must run
 * once the layout exists, and unbind may run only once per binding.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.EditProfileAvatarLayout;

public class EditProfileFragment_ViewBinding implements Unbinder {
    public EditProfileFragment target;

    /**
     * Each lookup names its field in the message, so a missing id reports which field failed; the
     * typed lookups also check the view's class, while referralLine is kept as a plain View.
     */
    public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
        this.target = target;

        target.referralLine = Utils.findRequiredView(source, R.id.referralLine, "field 'referralLine'");
        target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tvReferralCode, "field 'tvReferralCode'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
        target.tvMyPrizes = Utils.findRequiredViewAsType(source, R.id.tvMyPrizes, "field 'tvMyPrizes'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tvPersonalInfo, "field 'tvPersonalInfo'", TextView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
        target.tvJoinPrivateCompetition = Utils.findRequiredViewAsType(source, R.id.tvJoinPrivateCompetition, "field 'tvJoinPrivateCompetition'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
        target.tvUpdateHobbies = Utils.findRequiredViewAsType(source, R.id.tvUpdateHobbies, "field 'tvUpdateHobbies'", TextView.class);
        target.editProfileAvatarLayout = Utils.findRequiredViewAsType(source, R.id.editProfileAvatarLayout, "field 'editProfileAvatarLayout'", EditProfileAvatarLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second unbind call throw
        // instead of running again; every field set in the constructor is reset here, so a field
        // added there needs a matching line here.
        EditProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.referralLine = null;
        target.tvReferralCode = null;
        target.tvStore = null;
        target.tvMyPrizes = null;
        target.tvBalance = null;
        target.tvPersonalInfo = null;
        target.tvLogout = null;
        target.tvJoinPrivateCompetition = null;
        target.tvUsername = null;
        target.tvShare = null;
        target.tvHelp = null;
        target.tvCountryName = null;
        target.tvUpdateHobbies = null;
        target.editProfileAvatarLayout = null;
        target.fragmentContainer = null;
    }
}
