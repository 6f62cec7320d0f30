/*
 * Binds the RecyclerView, back button and search field of ChooseCountryActivity from a root view
 * by resource id, and clears them on unbind. The back button field ibBack is looked up under the
 * R.id.ibMenu id.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class ChooseCountryActivity_ViewBinding implements Unbinder {
    public ChooseCountryActivity target;

    public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the layout lacks the id or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCountry, "field 'recyclerView'", RecyclerView.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibMenu, "field 'ibBack'", ImageButton.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        ChooseCountryActivity target = this.target;
        // The target is cleared before the fields, so only the first unbind succeeds and a second
        // one throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.ibBack = null;
        target.etSearch = null;
    }
}
