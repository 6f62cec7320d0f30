/*
 * Binds the seven views PhoneNumberActivity uses into its public fields by layout id, and clears
 * them on unbind: the toolbar, number field, Continue button, country button, code and name
 * labels, and the country picker. Each lookup is required and checked against the expected class,
 * and the quoted field name is used in any failure message. The fields nulled in unbind must match
 * those set in the constructor, and a second unbind throws.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

import go.tv.hadi.R;

public class PhoneNumberActivity_ViewBinding implements Unbinder {
    public PhoneNumberActivity target;

    public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_phoneNumber, "field 'toolbar'", Toolbar.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
        target.llCountryButton = Utils.findRequiredViewAsType(source, R.id.ll_country_button, "field 'llCountryButton'", LinearLayout.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_choose_country, "field 'tvCountryCode'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the fields be nulled after the binding is marked
        // released.
        PhoneNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etPhoneNumber = null;
        target.btnContinue = null;
        target.llCountryButton = null;
        target.tvCountryCode = null;
        target.tvCountryName = null;
        target.ccp = null;
    }
}
