/*
 * Binds the single SeriesActivity fragment container by id and throws at bind time if it is
 * missing or is not a FrameLayout. unbind clears the field and the target, and it throws if called
 * again.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class SeriesActivity_ViewBinding implements Unbinder {
  public SeriesActivity target;

  public SeriesActivity_ViewBinding(SeriesActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SeriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
