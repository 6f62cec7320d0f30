/*
 * Binds and clears the capture screen's OK button, camera view and back button on a
 * KycVerifyPhotoCaptureActivity. All three ids must exist under source with the types shown, or
 * binding fails. unbind detaches the target, then nulls the three fields; a second call throws.
 * Nulling cameraView only drops the reference and does not close the camera.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class KycVerifyPhotoCaptureActivity_ViewBinding implements Unbinder {
  public KycVerifyPhotoCaptureActivity target;

  public KycVerifyPhotoCaptureActivity_ViewBinding(KycVerifyPhotoCaptureActivity target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", FontButton.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    KycVerifyPhotoCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.cameraView = null;
    target.ibBack = null;
  }
}
