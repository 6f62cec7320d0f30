/*
 * Wires the title, description and action views of a BuyFromBalanceSuccessFragment layout into its
 * fields, and clears them on unbind so the fragment no longer references those views. A missing or
 * mistyped view makes the constructor fail, and a second unbind throws because boundFragment is
 * already null.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class BuyFromBalanceSuccessFragment_ViewBinding implements Unbinder {
    public BuyFromBalanceSuccessFragment boundFragment;

    public BuyFromBalanceSuccessFragment_ViewBinding(BuyFromBalanceSuccessFragment fragment, View view) {
        boundFragment = fragment;
        fragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        fragment.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        fragment.btnAction = Utils.findRequiredViewAsType(view, R.id.btn_action, "field 'btnAction'", Button.class);
    }

    @Override
    public void unbind() {
        BuyFromBalanceSuccessFragment fragment = boundFragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first is what makes repeated unbind calls fail.
        boundFragment = null;
        fragment.tvTitle = null;
        fragment.tvDesc = null;
        fragment.btnAction = null;
    }
}
