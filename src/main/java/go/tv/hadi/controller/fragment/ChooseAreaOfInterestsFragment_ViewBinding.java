/*
 * Binds six views of the ChooseAreaOfInterestsFragment layout into the fragment's fields: the
 * background, the grid, Skip, the Next container, its arrow and the spinner. unbind releases them.
 * The fragment reads these fields in its init and click methods, so the constructor must run
 * before those. Each lookup fails immediately if its id is missing or the view has another type.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.R;

public class ChooseAreaOfInterestsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which turns any further unbind into an IllegalStateException.
     */
    public ChooseAreaOfInterestsFragment boundFragment;

    public ChooseAreaOfInterestsFragment_ViewBinding(ChooseAreaOfInterestsFragment fragment, View view) {
        boundFragment = fragment;
        fragment.flBackground = Utils.findRequiredViewAsType(view, R.id.fl_background, "field 'flBackground'", FrameLayout.class);
        fragment.rvInterests = Utils.findRequiredViewAsType(view, R.id.rv_interests, "field 'rvInterests'", RecyclerView.class);
        fragment.tvSkip = Utils.findRequiredViewAsType(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        fragment.flNext = Utils.findRequiredViewAsType(view, R.id.fl_next, "field 'flNext'", FrameLayout.class);
        fragment.ivNext = Utils.findRequiredViewAsType(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        // The SpinKitView is the spinner shown while the categories are being sent.
        fragment.pbNext = Utils.findRequiredViewAsType(view, R.id.pb_next, "field 'pbNext'", SpinKitView.class);
    }

    @Override
    public void unbind() {
        ChooseAreaOfInterestsFragment fragment = boundFragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundFragment = null;
        fragment.flBackground = null;
        fragment.rvInterests = null;
        fragment.tvSkip = null;
        fragment.flNext = null;
        fragment.ivNext = null;
        fragment.pbNext = null;
    }
}
