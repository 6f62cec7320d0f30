/*
 * Binds and clears the preview screen's OK button, image view and back button on a
 * KycVerifyPhotoPreviewActivity. All three ids must be present under source with the types shown,
 * or binding fails. unbind detaches the target, then nulls the three fields, and throws on a
 * second call. previewBitmap and previewBytes are left untouched.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class KycVerifyPhotoPreviewActivity_ViewBinding implements Unbinder {
  public KycVerifyPhotoPreviewActivity target;

  public KycVerifyPhotoPreviewActivity_ViewBinding(KycVerifyPhotoPreviewActivity target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", FontButton.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    KycVerifyPhotoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.ivPreview = null;
    target.ibBack = null;
  }
}
