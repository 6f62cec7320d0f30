/*
 * Binds `JokerFragment`'s five view fields by resource id from an inflated root view and clears
 * them on unbind. `unbind` may run only once.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;
import go.tv.hadi.view.widget.LockableHorizontalScrollView;

public class JokerFragment_ViewBinding implements Unbinder {

    public JokerFragment target;

    /**
     * Each lookup fails with an error naming the quoted field if the id is missing or the view has
     * a different type.
     */
    public JokerFragment_ViewBinding(JokerFragment target, View source) {
        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root,
                "field 'rlRoot'", RelativeLayout.class);
        target.llJokers = Utils.findRequiredViewAsType(source, R.id.ll_jokers,
                "field 'llJokers'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content,
                "field 'llContent'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc,
                "field 'tvDesc'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView,
                "field 'scrollView'", LockableHorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        // The binding's own reference is cleared before the fields, so any later `unbind` call
        // throws.
        JokerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view reference releases the old hierarchy while the fragment itself may be
        // kept.
        target.rlRoot = null;
        target.llJokers = null;
        target.llContent = null;
        target.tvDesc = null;
        target.scrollView = null;
    }
}
