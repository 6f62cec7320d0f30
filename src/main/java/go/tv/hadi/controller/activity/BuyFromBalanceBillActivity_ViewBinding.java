/*
 * Connects BuyFromBalanceBillActivity's public view fields to the views in its layout and clears
 * them again. The constructor finds each view in source by id and casts it to the field's type;
 * ButterKnife's findRequiredViewAsType throws if a required view is missing. unbind sets all nine
 * fields and target to null, so the activity keeps no view references afterwards.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import com.zennenix.sdk.R;
import go.tv.hadi.view.layout.BuyFromBalanceBillActivityCheckBoxLayout;
import go.tv.hadi.view.layout.BuyFromBalanceBillActivitySpinnerLayout;

public class BuyFromBalanceBillActivity_ViewBinding implements Unbinder {
  public BuyFromBalanceBillActivity target;

  public BuyFromBalanceBillActivity_ViewBinding(BuyFromBalanceBillActivity target, View source) {
    this.target = target;

    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", BuyFromBalanceBillActivitySpinnerLayout.class);
    target.spinnerCounty = Utils.findRequiredViewAsType(source, R.id.spinnerCounty, "field 'spinnerCounty'", BuyFromBalanceBillActivitySpinnerLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tvContract, "field 'tvContract'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.cbContract = Utils.findRequiredViewAsType(source, R.id.cbContract, "field 'cbContract'", BuyFromBalanceBillActivityCheckBoxLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.zennenix.sdk.R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    BuyFromBalanceBillActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerCity = null;
    target.spinnerCounty = null;
    target.etEmail = null;
    target.etFullName = null;
    target.tvContract = null;
    target.btnBuy = null;
    target.ibBack = null;
    target.cbContract = null;
    target.progressBar = null;
  }
}
