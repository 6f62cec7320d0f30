/*
 * Fills the five view fields of MainActivity from an inflated layout and clears them on unbind.
 * Each lookup goes through Butter Knife's findRequiredViewAsType, which throws and names the
 * quoted field if the id is missing or the view has the wrong type.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ib_options, "field 'ibOptions'", ImageButton.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.ibAbout = Utils.findRequiredViewAsType(source, R.id.ib_about, "field 'ibAbout'", ImageButton.class);
    target.btnNotify = Utils.findRequiredViewAsType(source, R.id.btn_notify, "field 'btnNotify'", Button.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding works only once: target is nulled on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibOptions = null;
    target.btnJoin = null;
    target.tvLive = null;
    target.ibAbout = null;
    target.btnNotify = null;
  }
}
