/*
 * Binds the phone-entry fragment's seven view fields to the views of its layout, found by id under
 * the source view passed to the constructor, and clears them again in unbind. Field names and ids
 * must match the fragment's @BindView declarations. A missing id or a view of another type makes
 * the constructor fail and name the field.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autofit.et.lib.AutoFitEditText;

import go.tv.hadi.R;

public class EnterPhoneNumberFragment_ViewBinding implements Unbinder {
    public EnterPhoneNumberFragment target;

    public EnterPhoneNumberFragment_ViewBinding(EnterPhoneNumberFragment target, View source) {
        this.target = target;

        target.llBackground = Utils.findRequiredViewAsType(source, R.id.llBackground, "field 'llBackground'", LinearLayout.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", AutoFitEditText.class);
        target.flNext = Utils.findRequiredViewAsType(source, R.id.flNext, "field 'flNext'", FrameLayout.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
        target.llSelectCountryCode = Utils.findRequiredViewAsType(source, R.id.llSelectCountryCode, "field 'llSelectCountryCode'", LinearLayout.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields means a repeated unbind throws. Afterwards all of the
        // fragment's view fields are null, so fragment code that touches them would then fail.
        EnterPhoneNumberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackground = null;
        target.etPhoneNumber = null;
        target.flNext = null;
        target.ibBack = null;
        target.llSelectCountryCode = null;
        target.tvCountryCode = null;
        target.tvDescription = null;
    }
}
