/*
 * Connects PhoneNumberCodeListItemLayout's root frame and its two text views to views under a
 * source view, and nulls them on unbind. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class PhoneNumberCodeListItemLayout_ViewBinding implements Unbinder {
  public PhoneNumberCodeListItemLayout target;

  public PhoneNumberCodeListItemLayout_ViewBinding(PhoneNumberCodeListItemLayout target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the quoted field.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneNumberCodeListItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.tvCountryName = null;
    target.tvCountryCode = null;
  }
}
