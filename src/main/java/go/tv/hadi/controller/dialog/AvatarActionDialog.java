/*
 * Bottom-style choice dialog for an avatar: choose from gallery, delete, or cancel. `showDelete`
 * must be set before the layout is created, because `onLayoutCreate` reads it to show or hide the
 * delete button. Each click forwards to the optional listener where one applies, then hides the
 * dialog.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;


import go.tv.hadi.R;

public class AvatarActionDialog extends BaseHadiDialog implements View.OnClickListener {

  public interface AvatarActionListener {

    void onChooseFromGallery();

    void onDelete();
  }

  @BindView(R.id.btnChooseFromGallery)
  public Button btnChooseFromGallery;

  @BindView(R.id.btnDelete)
  public Button btnDelete;

  @BindView(R.id.btnCancel)
  public Button btnCancel;

  public boolean showDelete;

  public AvatarActionListener listener;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_avatar_action;
  }

  @Override
  public void onLayoutCreate() {

    // The visibility is set both ways, so this works no matter what the layout's default is.
    if (!showDelete) {
      btnDelete.setVisibility(View.GONE);
    } else {
      btnDelete.setVisibility(View.VISIBLE);
    }
  }

  public void setListener(AvatarActionListener listener) {

    this.listener = listener;
  }

  public void setShowDelete(boolean showDelete) {

    this.showDelete = showDelete;
  }

  @Override
  public void onClick(View view) {

    if (btnChooseFromGallery == view) {
      if (listener != null)
        listener.onChooseFromGallery();
    } else if (btnDelete == view) {
      if (listener != null)
        listener.onDelete();
    }
    // Cancel matches neither branch above, so it only reaches this `hide()`.
    hide();
  }

  @Override
  public void bindEvents() {

    btnChooseFromGallery.setOnClickListener(this);
    btnDelete.setOnClickListener(this);
    btnCancel.setOnClickListener(this);
  }
}
