/*
 * Connects each view field of EnterUsernameFragment to its view in the inflated layout and clears
 * the fields again. The constructor looks up every view by its id with findRequiredViewAsType,
 * which fails when a view is missing or has another type; the string passed along names the field
 * in that failure. unbind sets the same fields to null. Once unbind has run, target is null, so a
 * second call throws.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class EnterUsernameFragment_ViewBinding implements Unbinder {
  public EnterUsernameFragment target;

  public EnterUsernameFragment_ViewBinding(EnterUsernameFragment target, View source) {
    this.target = target;

    target.flBackground = Utils.findRequiredViewAsType(source, R.id.flBackground, "field 'flBackground'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.ivUsernameCheck = Utils.findRequiredViewAsType(source, R.id.ivUsernameCheck, "field 'ivUsernameCheck'", ImageView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.flNext = Utils.findRequiredViewAsType(source, R.id.flNext, "field 'flNext'", FrameLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.pbNext = Utils.findRequiredViewAsType(source, R.id.pbNext, "field 'pbNext'", SpinKitView.class);
    target.pbCheckUserName = Utils.findRequiredViewAsType(source, R.id.pbCheckUserName, "field 'pbCheckUserName'", SpinKitView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EnterUsernameFragment target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails instead of
    // silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBackground = null;
    target.llContent = null;
    target.etUsername = null;
    target.ivUsernameCheck = null;
    target.ibBack = null;
    target.flNext = null;
    target.ivNext = null;
    target.pbNext = null;
    target.pbCheckUserName = null;
    target.tvErrorMessage = null;
    target.scrollView = null;
  }
}
