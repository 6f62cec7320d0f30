/*
 * Binds the billing form's views into the fragment's fields by looking each one up by id in the
 * inflated root view. unbind clears those references again. The two calls must happen in that
 * order, and a second unbind throws.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;
import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.view.layout.BuyFromBalanceBillActivityCheckBoxLayout;
import go.tv.hadi.view.layout.BuyFromBalanceBillActivitySpinnerLayout;

public class BuyFromBalanceBillFragment_ViewBinding implements Unbinder {

    public BuyFromBalanceBillFragment target;

    /**
     * Each lookup is required and checked against the field's type, so a missing view or a view of
     * the wrong class fails here instead of later in the fragment.
     */
    public BuyFromBalanceBillFragment_ViewBinding(BuyFromBalanceBillFragment target, View source) {
        this.target = target;

        target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", BuyFromBalanceBillActivitySpinnerLayout.class);
        target.spinnerCounty = Utils.findRequiredViewAsType(source, R.id.spinnerCounty, "field 'spinnerCounty'", BuyFromBalanceBillActivitySpinnerLayout.class);
        target.etBillEmail = Utils.findRequiredViewAsType(source, R.id.etBillEmail, "field 'etBillEmail'", EditText.class);
        target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
        target.tvContract = Utils.findRequiredViewAsType(source, R.id.tvContract, "field 'tvContract'", TextView.class);
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
        target.cbContract = Utils.findRequiredViewAsType(source, R.id.cbContract, "field 'cbContract'", BuyFromBalanceBillActivityCheckBoxLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    }

    @Override
    public void unbind() {
        BuyFromBalanceBillFragment target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first and then every view field means the fragment no longer holds
        // this layout's views after unbind.
        this.target = null;

        target.spinnerCity = null;
        target.spinnerCounty = null;
        target.etBillEmail = null;
        target.etFullName = null;
        target.tvContract = null;
        target.btnBuy = null;
        target.ibBack = null;
        target.cbContract = null;
        target.progressBar = null;
    }
}
