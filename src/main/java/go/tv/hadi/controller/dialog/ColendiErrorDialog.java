package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;


import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

/**
 * Shows a message with an OK button. The message is passed to the constructor and only applied to
 * the view in onLayoutCreate.
 */
public class ColendiErrorDialog extends BaseDialog implements View.OnClickListener {
  @BindView(R.id.btn_ok)
  public FontButton btnOk;

  @BindView(R.id.tv_message)
  public TextView tvMessage;

  public String message;
  public Listener listener;

  public interface Listener {
    void onOk();
  }

  public ColendiErrorDialog(String message) {
    this.message = message;
  }

  @Override
  public void setProperties() {
  }

  @Override
  public void onLayoutCreate() {
    tvMessage.setText(message);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_colendi_error;
  }

  /**
   * Tapping the message also dismisses, but only btnOk calls onOk.
   */
  @Override
  public void onClick(View view) {
    if (btnOk == view) {
      if (listener != null) {
        listener.onOk();
      }
    }
    hide();
  }

  @Override
  public void bindEvents() {
    tvMessage.setOnClickListener(this);
    btnOk.setOnClickListener(this);
  }
}
