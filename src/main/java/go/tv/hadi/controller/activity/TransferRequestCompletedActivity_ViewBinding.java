/*
 * Binds the layout views of TransferRequestCompletedActivity to its public fields and clears them
 * again. The constructor looks up each view by id in source and fails if a view is missing or has
 * the wrong type.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import me.grantland.widget.AutofitTextView;

public class TransferRequestCompletedActivity_ViewBinding implements Unbinder {
    public TransferRequestCompletedActivity target;

    public TransferRequestCompletedActivity_ViewBinding(TransferRequestCompletedActivity target, View source) {
        this.target = target;

        target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btn_okay, "field 'btnOkay'", Button.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AutofitTextView.class);
    }

    @Override
    public void unbind() {
        TransferRequestCompletedActivity target = this.target;
        // Bindings can be cleared only once; a second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOkay = null;
        target.tvDescription = null;
    }
}
