/*
 * Shows a one-button screen from the withdraw-success layout that closes when OK is tapped. start
 * launches it with a plain intent that has no extras and no request code. The OK handler is
 * attached in initViews, while onClick and initListeners do nothing.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestWithdrawSuccessActivity extends BaseHadiActivity implements View.OnClickListener {

  @BindView(R.id.btnOk)
  public FontButton btnOk;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_invest_withdraw_success;
  }

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, InvestWithdrawSuccessActivity.class));
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void initViews() {
    // Finishing sets no result.
    btnOk.setOnClickListener(view -> finish());
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override
  public void onViewsReady() {
    super.onViewsReady();
  }

  @Override
  public void initListeners() {

  }
}
