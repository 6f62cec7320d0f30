/*
 * Butterknife-style view binding for the video player: the constructor looks up each view by id in
 * the source view and assigns it to the activity's fields, failing if a view is missing or of the
 * wrong type. unbind clears those fields and can run only once, because it nulls its own target
 * first.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import go.tv.hadi.view.widget.FontTextView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  public VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webViewPlayer, "field 'mWebView'", WebView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageButton.class);
    // pauseBackground is a plain View, so it is looked up without a type check.
    target.pauseBackground = Utils.findRequiredView(source, R.id.pause_background, "field 'pauseBackground'");
    target.imageViewPause = Utils.findRequiredViewAsType(source, R.id.imageView_pause, "field 'imageViewPause'", ImageView.class);
    target.imageViewPlay = Utils.findRequiredViewAsType(source, R.id.imageView_play, "field 'imageViewPlay'", ImageView.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textView_header, "field 'textViewHeader'", FontTextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textView_summary, "field 'textViewSummary'", FontTextView.class);
    target.textViewShare = Utils.findRequiredViewAsType(source, R.id.textView_share, "field 'textViewShare'", FontTextView.class);
    target.textViewLike = Utils.findRequiredViewAsType(source, R.id.textView_like, "field 'textViewLike'", FontTextView.class);
    target.textViewVote = Utils.findRequiredViewAsType(source, R.id.textView_vote, "field 'textViewVote'", FontTextView.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textView_info, "field 'textViewInfo'", FontTextView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second call fails, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mBackButton = null;
    target.pauseBackground = null;
    target.imageViewPause = null;
    target.imageViewPlay = null;
    target.textViewHeader = null;
    target.textViewSummary = null;
    target.textViewShare = null;
    target.textViewLike = null;
    target.textViewVote = null;
    target.textViewInfo = null;
  }
}
