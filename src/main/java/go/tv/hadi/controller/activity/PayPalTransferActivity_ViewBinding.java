/*
 * Binds the e-mail field, transfer button and back button of PayPalTransferActivity by layout id,
 * and clears them on unbind. Each lookup is required and checks the view's class. unbind nulls the
 * same three fields and throws if it is called a second time.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class PayPalTransferActivity_ViewBinding implements Unbinder {
    public PayPalTransferActivity target;

    public PayPalTransferActivity_ViewBinding(PayPalTransferActivity target, View source) {
        this.target = target;

        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_enter_email, "field 'etEmail'", EditText.class);
        target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransfer'", Button.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_top_bar_back, "field 'ibBack'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after the binding is marked released.
        PayPalTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.btnTransfer = null;
        target.ibBack = null;
    }
}
