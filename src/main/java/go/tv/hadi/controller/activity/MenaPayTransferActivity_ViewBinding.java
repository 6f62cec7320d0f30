/*
 * Assigns MenaPayTransferActivity's four view fields from views found by id under a source view,
 * and clears them in unbind.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class MenaPayTransferActivity_ViewBinding implements Unbinder {
    public MenaPayTransferActivity target;

    /**
     * Each lookup is required: findRequiredViewAsType throws if the id is missing or the view is
     * not of the given class, and the message names the field.
     */
    public MenaPayTransferActivity_ViewBinding(MenaPayTransferActivity target, View source) {
        this.target = target;

        target.etNationalId = Utils.findRequiredViewAsType(source, R.id.et_national_id, "field 'etNationalId'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_mena_pay_email, "field 'etEmail'", EditText.class);
        target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.transfer_btn, "field 'btnTransfer'", Button.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.activity_menapay_transfer_ib_close, "field 'ibBack'", ImageButton.class);
    }

    @Override
    public void unbind() {
        MenaPayTransferActivity target = this.target;
        // A second unbind fails here, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNationalId = null;
        target.etEmail = null;
        target.btnTransfer = null;
        target.ibBack = null;
    }
}
