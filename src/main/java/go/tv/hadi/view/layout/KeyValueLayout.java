/*
 * Shows a key-value row plus an optional information block, and each is revealed only when text is
 * given to it. Setting the key or the value makes the row visible, and setInformation makes the
 * information block visible; none of these methods hides anything again.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.App;
import go.tv.hadi.R;

public class KeyValueLayout extends FrameLayout {
  @BindView(R.id.rlLayout)
  public RelativeLayout rlLayout;
  @BindView(R.id.tvKey)
  public TextView tvKey;
  @BindView(R.id.tvValue)
  public TextView tvValue;
  @BindView(R.id.llAdditionalInformation)
  public LinearLayout llAdditionalInformation;
  @BindView(R.id.tvInformation)
  public TextView tvInformation;

  public KeyValueLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.layout_key_value, this, true);
    ButterKnife.bind(this);
    App.getInstance();
  }

  public void setInformation(String information) {
    // The block is shown before its text is set, and it stays shown even for an empty string.
    llAdditionalInformation.setVisibility(VISIBLE);
    tvInformation.setText(information);
  }

  public void setKeyValue(String key, String value) {
    setKey(key);
    setValue(value);
    rlLayout.setVisibility(VISIBLE);
  }

  public void setKey(String key) {
    tvKey.setText(key);
    rlLayout.setVisibility(VISIBLE);
  }

  public void setValue(String value) {
    tvValue.setText(value);
    rlLayout.setVisibility(VISIBLE);
  }
}
