/*
 * A dialog with a positive and a negative button whose labels come from setPositiveText and
 * setNegativeText. A tap reports to the Listener and then hides the dialog, and a cancel is
 * reported as onCancel.
 */
package go.tv.hadi.controller.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;


import go.tv.hadi.R;

/**
 * Two-button alert. positiveText and negativeText must be set before setProperties runs, or their
 * buttons are hidden.
 */
public class ChangeRegionAlertDialog extends BaseDialog implements View.OnClickListener {
  @BindView(R.id.btn_negative)
  public Button btnNegative;
  @BindView(R.id.btn_positive)
  public Button btnPositive;
  public Listener listener;
  public String positiveText;
  public String negativeText;

  public ChangeRegionAlertDialog() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_change_region_alert;
  }

  @Override
  public void setProperties() {
    // An empty or null label hides its button, so a one-button alert is made by leaving one text
    // unset.
    if (TextUtils.isEmpty(positiveText)) {
      btnPositive.setVisibility(View.GONE);
    } else {
      btnPositive.setText(positiveText);
    }

    if (TextUtils.isEmpty(negativeText)) {
      btnNegative.setVisibility(View.GONE);
    } else {
      btnNegative.setText(negativeText);
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setNegativeText(String negativeText) {
    this.negativeText = negativeText;
  }

  public void setPositiveText(String positiveText) {
    this.positiveText = positiveText;
  }

  @Override
  public void onClick(View view) {
    if (btnPositive == view) {
      if (listener != null) {
        listener.onPositive();
      }
    } else if (btnNegative == view) {
      if (listener != null) {
        listener.onNegative();
      }
    }
    // Hides after either button, whether or not a listener is set.
    hide();
  }

  @Override
  public void bindEvents() {
    btnPositive.setOnClickListener(this);
    btnNegative.setOnClickListener(this);
  }

  @Override
  public void onCancelled() {
    if (listener != null) {
      listener.onCancel();
    }
  }

  /**
   * Only onPositive must be implemented. onNegative and onCancel default to doing nothing, so
   * callers can ignore those outcomes.
   */
  public static abstract class Listener {
    public abstract void onPositive();

    public void onNegative() {
    }

    public void onCancel() {

    }
  }
}
