/*
 * Shows a one-button screen from the KYC verification success layout and reports RESULT_OK to its
 * launcher when OK is tapped.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.R;

public class KycVerificationSuccessActivity extends BaseHadiActivity implements View.OnClickListener {

  @BindView(R.id.btnOk)
  public TextView btnOk;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_kyc_verification_success;
  }

  public static void start(Activity activity) {
    // Request code 54321 is what the launching activity receives back in onActivityResult along
    // with this screen's result.
    activity.startActivityForResult(new Intent(activity, KycVerificationSuccessActivity.class), 54321);
  }

  @Override
  public void onClick(View v) {
    if (btnOk == v) {
      // Only the OK button sets RESULT_OK; leaving any other way returns RESULT_CANCELED by
      // default.
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  public void initViews() {
    btnOk.setOnClickListener(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override
  public void initListeners() {

  }
}
