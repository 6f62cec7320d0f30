/*
 * Shows the captured photo and submits it for KYC verification. initListeners decodes the static
 * previewBytes into previewBitmap and the image view. The OK button then re-compresses that bitmap
 * as JPEG and Base64-encodes it into a one-element list. That list is wrapped in a KycRequest and
 * passed to InvestApiClient with a KycResponseCallback built on this activity. Back returns to the
 * capture screen, and any activity result finishes this one.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.otaliastudios.cameraview.CameraUtils;
import com.zennenix.sdk.core.support.InvestApiClient;
import com.zennenix.sdk.core.support.KycResponseCallback;

import go.tv.hadi.R;
import go.tv.hadi.model.request.KycRequest;
import go.tv.hadi.view.widget.FontButton;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class KycVerifyPhotoPreviewActivity extends BaseHadiActivity implements
    View.OnClickListener {

  @BindView(R.id.btnOk)
  public FontButton btnOk;

  @BindView(R.id.ivPreview)
  public ImageView ivPreview;

  @BindView(R.id.ibBack)
  public ImageButton ibBack;

  // bitmap reference
  public Bitmap previewBitmap;

  // preview bytes
  public static byte[] previewBytes;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_kyc_verify_photo_preview;
  }

  /**
   * Storing data in the static field shares it with any instance, and it stays set after this
   * screen closes.
   */
  public static void startWithImage(Activity activity, byte[] data) {
    Intent intent = new Intent(activity, KycVerifyPhotoPreviewActivity.class);
    previewBytes = data;
    activity.startActivityForResult(intent, 9999);
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void initViews() {

    btnOk.setOnClickListener(view -> {

      // Taps before the asynchronous decode finishes are ignored, since previewBitmap is still
      // null.
      if (previewBitmap == null) {
        return;
      }
      showProgress();
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // Quality 80 re-encodes the decoded bitmap, so the submitted bytes differ from the captured
      // ones.
      previewBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
      ArrayList<String> imagesToSubmit = new ArrayList<String>();
      // NO_WRAP yields one unbroken Base64 line with no newline characters.
      String mBase64String = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
      if (mBase64String == null || mBase64String.equals("")) {
        // An empty encoding shows an error dialog with code 999998 and submits nothing.
        showErrorCodeDialog(999998);
        return;
      } else {
        imagesToSubmit.add(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP));
      }

      KycRequest request = new KycRequest(imagesToSubmit);
      InvestApiClient.getInstance().submitKyc(request, new KycResponseCallback(this));
    });

    ibBack.setOnClickListener(view -> {
      setResult(RESULT_CANCELED);
      KycVerifyPhotoCaptureActivity.start(thisActivity);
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
    // The decode callback sets both the image view and previewBitmap, which is what lets the OK
    // button proceed.
    if (previewBytes != null) {
      CameraUtils.decodeBitmap(previewBytes, bitmap -> {
        ivPreview.setImageBitmap(bitmap); previewBitmap = bitmap;});
    }

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    KycVerifyPhotoCaptureActivity.start(thisActivity);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    finish();
  }
}
