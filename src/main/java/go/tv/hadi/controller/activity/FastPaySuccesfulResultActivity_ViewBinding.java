/*
 * Binds the five view fields of FastPaySuccesfulResultActivity to their layout ids and clears them
 * on unbind.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class FastPaySuccesfulResultActivity_ViewBinding implements Unbinder {
  public FastPaySuccesfulResultActivity target;

  public FastPaySuccesfulResultActivity_ViewBinding(FastPaySuccesfulResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btnDownloadFastpay = Utils.findRequiredViewAsType(source, R.id.btn_download_fastpay, "field 'btnDownloadFastpay'", Button.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    FastPaySuccesfulResultActivity target = this.target;
    // Nulling target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the activity object is still
    // held.
    target.tvBack = null;
    target.btnDownloadFastpay = null;
    target.txtTitle = null;
    target.txtSubtitle = null;
    target.txtDesc = null;
  }
}
