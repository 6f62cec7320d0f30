/*
 * Binds InvestDepositActivity's six public view fields to views in the given source by id and
 * type, and unbind clears them again. Lookups fail on a missing or mistyped view, and a second
 * unbind throws.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestDepositActivity_ViewBinding implements Unbinder {
    public InvestDepositActivity target;

    public InvestDepositActivity_ViewBinding(InvestDepositActivity target, View source) {
        this.target = target;

        // Ids come from R, so a layout lacking any of them makes the whole binding fail at
        // construction.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
        target.ivCopyReceiver = Utils.findRequiredViewAsType(source, R.id.ivCopyReceiver, "field 'ivCopyReceiver'", ImageView.class);
        target.ivCopyIBAN = Utils.findRequiredViewAsType(source, R.id.ivCopyIBAN, "field 'ivCopyIBAN'", ImageView.class);
        target.tvIBAN = Utils.findRequiredViewAsType(source, R.id.tvIBAN, "field 'tvIBAN'", TextView.class);
        target.btnBankName = Utils.findRequiredViewAsType(source, R.id.btnBankName, "field 'btnBankName'", FontButton.class);
    }

    @Override
    public void unbind() {
        InvestDepositActivity target = this.target;
        // Throwing here keeps a double unbind from passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvReceiver = null;
        target.ivCopyReceiver = null;
        target.ivCopyIBAN = null;
        target.tvIBAN = null;
        target.btnBankName = null;
    }
}
