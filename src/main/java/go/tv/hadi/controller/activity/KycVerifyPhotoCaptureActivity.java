/*
 * Runs a camera preview for taking the KYC photo and hands the captured JPEG bytes to the preview
 * screen. The OK button vibrates, sets JPEG format, triggers a capture and shows progress. The
 * camera listener then stores the bytes in the preview screen's static field, opens that screen,
 * dismisses progress and finishes. The camera is opened in onStart, reopened in onResume and
 * closed in onPause and onDestroy. Back, by button or key, restarts the intro screen, which
 * finished itself on the way here.
 */
package go.tv.hadi.controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.CameraView;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class KycVerifyPhotoCaptureActivity extends BaseHadiActivity implements
    View.OnClickListener {

  @BindView(R.id.btnOk)
  public FontButton btnOk;

  @BindView(R.id.cameraView)
  public CameraView cameraView;

  @BindView(R.id.ibBack)
  public ImageButton ibBack;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_kyc_verify_photo_capture;
  }

  public static void start(Activity activity) {
    activity.startActivity(
        new Intent(activity, KycVerifyPhotoCaptureActivity.class));
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void initViews() {
    cameraView.addCameraListener(new CameraListener() {

      @SuppressLint("WrongThread")
      @Override
      public void onPictureTaken(PictureResult result) {
        super.onPictureTaken(result);
        // With null data nothing moves on and this screen stays open.
        if (result.getData() != null) {
          // The preview reads the bytes from this static field, which startWithImage also sets,
          // rather than from an intent extra.
          KycVerifyPhotoPreviewActivity.previewBytes = result.getData();
          KycVerifyPhotoPreviewActivity.startWithImage(thisActivity,
              result.getData());
          dismissProgressDialog();
          setResult(RESULT_CANCELED);
          finish();
        }
      }
    });

    btnOk.setOnClickListener(view -> {
      ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(80);
      // Setting JPEG before each capture makes the result bytes JPEG, which the preview decodes
      // into a bitmap.
      cameraView.setPictureFormat(PictureFormat.JPEG);
      cameraView.takePicture();
      showProgress();
    });

    ibBack.setOnClickListener(view -> {
      KycVerifyIntroActivity.start(thisActivity);
      finish();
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

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_CANCELED) {
      // close the camera
      cameraView.close();
      cameraView.destroy();
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    KycVerifyIntroActivity.start(thisActivity);
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cameraView.close();

  }

  @Override
  public void onPause() {
    super.onPause();
    cameraView.close();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Closing first means each resume reopens the camera fresh, even right after onStart opened
    // it.
    cameraView.close();
    cameraView.open();

  }

  @Override
  public void onStart() {
    super.onStart();
    cameraView.open();
  }
}
