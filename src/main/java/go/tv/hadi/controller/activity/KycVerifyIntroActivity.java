/*
 * Gates entry to photo capture behind the camera permission. The OK button asks Dexter to check
 * CAMERA. When the permission is granted, the capture screen is started and this screen finishes.
 * When a rationale is due, an error dialog is shown instead and the request is dropped. The back
 * button and any non-cancelled activity result also finish the screen.
 */
package go.tv.hadi.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

import java.util.List;

public class KycVerifyIntroActivity extends BaseHadiActivity implements View.OnClickListener {

  @BindView(R.id.btnOk)
  public FontButton btnOk;

  @BindView(R.id.ibBack)
  public ImageButton ibBack;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_kyc_verify_intro;
  }

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, KycVerifyIntroActivity.class));
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void initViews() {
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Dexter performs the check asynchronously and answers through the listener below, so
        // nothing after check() waits for the user's choice.
        Dexter.withActivity(thisActivity)
            .withPermissions(
                Manifest.permission.CAMERA
            )
            .withListener(new MultiplePermissionsListener() {
              @Override
              public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                  PermissionToken token) {
                // In the rationale case the user sees only this error dialog; cancelling the token
                // instead of continuing it keeps the system permission prompt from appearing on
                // this tap.
                showErrorMessageDialog(getString(R.string.zennenix_kyc_error_permission_deny));
                token.cancelPermissionRequest();
              }

              // Opens the capture screen only when the report shows the permission granted.
              // The intro finishes itself, so capture reopens it on back.
              @Override
              public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                  KycVerifyPhotoCaptureActivity.start(thisActivity);
                  finish();
                }
              }
            }).check();
      }
    });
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
    ibBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        finish();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_CANCELED, such as RESULT_OK, closes the intro; a cancelled
    // result leaves it open.
    if (resultCode != RESULT_CANCELED) {
      finish();
    }
  }
}
