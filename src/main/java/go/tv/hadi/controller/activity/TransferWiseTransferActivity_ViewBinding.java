/*
 * Binds the four layout views of TransferWiseTransferActivity to its public fields and clears them
 * again. Each lookup by id in source fails at construction if the view is missing or has the wrong
 * type.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class TransferWiseTransferActivity_ViewBinding implements Unbinder {
    public TransferWiseTransferActivity target;

    public TransferWiseTransferActivity_ViewBinding(TransferWiseTransferActivity target, View source) {
        this.target = target;

        target.etNationalId = Utils.findRequiredViewAsType(source, R.id.et_nationalId, "field 'etNationalId'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransfer'", Button.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    }

    @Override
    public void unbind() {
        TransferWiseTransferActivity target = this.target;
        // Guards against double unbinding: the first call clears target, so a second call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding view references after unbinding.
        target.etNationalId = null;
        target.etEmail = null;
        target.btnTransfer = null;
        target.ibBack = null;
    }
}
