/*
 * Binds the three view fields of ChooseAreaOfInterestsActivity from a root view by resource id and
 * clears them on unbind. The back button field ibBack is looked up under the R.id.ibMenu id.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class ChooseAreaOfInterestsActivity_ViewBinding implements Unbinder {
    public ChooseAreaOfInterestsActivity target;

    public ChooseAreaOfInterestsActivity_ViewBinding(ChooseAreaOfInterestsActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing from the layout or
        // the view has a different type.
        target.rvInterests = Utils.findRequiredViewAsType(source, R.id.rvInterests, "field 'rvInterests'", RecyclerView.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibMenu, "field 'ibBack'", ImageButton.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        ChooseAreaOfInterestsActivity target = this.target;
        // Unbinding works once: the target reference is cleared first, so a second call throws
        // instead of touching the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvInterests = null;
        target.ibBack = null;
        target.btnSave = null;
    }
}
