/*
 * Assigns NewArrivalsActivity's RecyclerView and close button from views found by id under a
 * source view, and clears both in unbind.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class NewArrivalsActivity_ViewBinding implements Unbinder {
    public NewArrivalsActivity target;

    /**
     * Both lookups are required and type-checked, so a missing id or a wrong view class throws
     * during binding.
     */
    public NewArrivalsActivity_ViewBinding(NewArrivalsActivity target, View source) {
        this.target = target;

        target.recyclerView_arrivals = Utils.findRequiredViewAsType(source, R.id.recycler_view_arrivals, "field 'recyclerView_arrivals'", RecyclerView.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.activity_menapay_transfer_ib_close, "field 'ibBack'", ImageButton.class);
    }

    @Override
    public void unbind() {
        NewArrivalsActivity target = this.target;
        // Calling unbind twice throws, because target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_arrivals = null;
        target.ibBack = null;
    }
}
