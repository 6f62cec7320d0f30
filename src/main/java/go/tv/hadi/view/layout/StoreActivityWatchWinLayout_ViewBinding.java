/*
 * Binds the seven view fields of the watch-and-win card, checking each view's type, and clears
 * them in unbind. ButterKnife.bind in the card's constructor must run before setupDescription, the
 * ad setup and showPlayReady, since those read these fields.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import me.grantland.widget.AutofitTextView;
import go.tv.hadi.R;

public class StoreActivityWatchWinLayout_ViewBinding implements Unbinder {
  public StoreActivityWatchWinLayout target;

  public StoreActivityWatchWinLayout_ViewBinding(StoreActivityWatchWinLayout target, View source) {
    this.target = target;

    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tvWatchCount, "field 'tvWatchCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutofitTextView.class);
    target.flPlay = Utils.findRequiredViewAsType(source, R.id.flPlay, "field 'flPlay'", FrameLayout.class);
    target.ivPlayFg = Utils.findRequiredViewAsType(source, R.id.ivPlayFg, "field 'ivPlayFg'", ImageView.class);
    // seekBar must be a StoreActivityWatchWinSeekBarLayout, since the card calls its setProgress.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", StoreActivityWatchWinSeekBarLayout.class);
    // The spinner is a SpinKitView, which the card shows only while a request is pending.
    target.adsLoadProgressBar = Utils.findRequiredViewAsType(source, R.id.adsLoadProgressBar, "field 'adsLoadProgressBar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    StoreActivityWatchWinLayout target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWatchCount = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.flPlay = null;
    target.ivPlayFg = null;
    target.seekBar = null;
    target.adsLoadProgressBar = null;
  }
}
