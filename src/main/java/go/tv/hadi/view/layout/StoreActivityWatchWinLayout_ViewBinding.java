package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import me.grantland.widget.AutofitTextView;

/**
 * Binder for the watch card. Every field is required and type-checked.
 */
public class StoreActivityWatchWinLayout_ViewBinding implements Unbinder {
  public StoreActivityWatchWinLayout target;

  public StoreActivityWatchWinLayout_ViewBinding(StoreActivityWatchWinLayout target, View source) {
    this.target = target;

    target.tvWatchCount = Utils.findRequiredViewAsType(source, 2131363449, "field 'tvWatchCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, 2131363337, "field 'tvDesc'", TextView.class);
    // The view must be an AutofitTextView, not just a TextView, or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131363432, "field 'tvTitle'", AutofitTextView.class);
    target.flPlay = Utils.findRequiredViewAsType(source, 2131362474, "field 'flPlay'", FrameLayout.class);
    target.ivPlayFg = Utils.findRequiredViewAsType(source, 2131362708, "field 'ivPlayFg'", ImageView.class);
    // Binding inflates nothing itself. The seek bar is a custom view that builds its own segments
    // when constructed.
    target.seekBar = Utils.findRequiredViewAsType(source, 2131363107, "field 'seekBar'", StoreActivityWatchWinSeekBarLayout.class);
    target.adsLoadProgressBar = Utils.findRequiredViewAsType(source, 2131361985, "field 'adsLoadProgressBar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    StoreActivityWatchWinLayout target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Ad callbacks that arrive after this point would hit these nulled fields.
    target.tvWatchCount = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.flPlay = null;
    target.ivPlayFg = null;
    target.seekBar = null;
    target.adsLoadProgressBar = null;
  }
}
