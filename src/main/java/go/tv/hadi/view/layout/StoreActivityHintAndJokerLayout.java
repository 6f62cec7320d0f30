/*
 * Shows a row of four social icons that report taps to an OnSocialClickListener. setConfig reveals
 * each icon whose link is present in the given Config; icons are only ever made visible here,
 * never hidden, so their starting visibility comes from the inflated layout.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Config;

public class StoreActivityHintAndJokerLayout extends FrameLayout implements View.OnClickListener {

  @BindView(R.id.ivInstagram)
  public ImageView ivInstagram;

  @BindView(R.id.ivTwitter)
  public ImageView ivTwitter;

  @BindView(R.id.ivFacebook)
  public ImageView ivFacebook;

  @BindView(R.id.ivYoutube)
  public ImageView ivYoutube;

  public Config config;
  /**
   * Null until setCallback; while null, taps on the icons are ignored.
   */
  public OnSocialClickListener listener;

  public StoreActivityHintAndJokerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context)
        .inflate(R.layout.store_activity_hint_and_joker_layout, this, true);
    ButterKnife.bind(this);

    ivInstagram.setOnClickListener(this);
    ivTwitter.setOnClickListener(this);
    ivFacebook.setOnClickListener(this);
    ivYoutube.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (ivInstagram == v) {
      if (listener != null) {
        listener.onInstagramClick();
      }
    } else if (ivTwitter == v) {
      if (listener != null) {
        listener.onTwitterClick();
      }
    } else if (ivFacebook == v) {
      if (listener != null) {
        listener.onFacebookClick();
      }
    } else if (ivYoutube == v) {
      if (listener != null) {
        listener.onYoutubeClick();
      }
    }
  }

  public void setCallback(OnSocialClickListener callback) {
    listener = callback;
  }

  /**
   * A null config is stored and leaves every icon unchanged. Twitter and Facebook need a non-empty
   * string, while Instagram and YouTube are shown for any non-null value, even an empty one.
   */
  public void setConfig(Config config) {
    this.config = config;
    if (config == null) {
      return;
    }
    // Calling again with fewer links does not hide icons shown by an earlier call.
    if (!TextUtils.isEmpty(config.getTwitter())) {
      ivTwitter.setVisibility(VISIBLE);
    }
    if (this.config.getInstagram() != null) {
      ivInstagram.setVisibility(VISIBLE);
    }
    if (!TextUtils.isEmpty(this.config.getFacebook())) {
      ivFacebook.setVisibility(VISIBLE);
    }
    if (this.config.getYoutube() != null) {
      ivYoutube.setVisibility(VISIBLE);
    }
  }

  public interface OnSocialClickListener {

    void onInstagramClick();

    void onTwitterClick();

    void onFacebookClick();

    void onYoutubeClick();
  }
}
