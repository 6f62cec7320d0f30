/*
 * Connects InboxFragment's empty-state text, endless list and refresh layout to its inflated view.
 * Butter Knife's findRequiredViewAsType throws when an id is missing or has the wrong type. unbind
 * nulls the three fields, and a second call throws.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.EndlessRecyclerView;

public class InboxFragment_ViewBinding implements Unbinder
{
    public InboxFragment target;

    public InboxFragment_ViewBinding(InboxFragment target, View source)
    {
        this.target = target;

        target.tvEmptyState = Utils.findRequiredViewAsType(source, R.id.tv_empty_state, "field 'tvEmptyState'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_inbox, "field 'recyclerView'", EndlessRecyclerView.class);
        target.srlInboxList = Utils.findRequiredViewAsType(source,R.id.srl_inbox_list,"field 'srlInboxList'",SwipeRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        InboxFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the null check above catches any later unbind call.
        this.target = null;

        target.tvEmptyState = null;
        target.recyclerView = null;
        target.srlInboxList = null;
    }
}
