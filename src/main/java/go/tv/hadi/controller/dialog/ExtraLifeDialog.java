/*
 * Shows the current user's extra life count and username, with a button that shares the user's
 * name and avatar through AppShareHelper. defineObjects stores the current user, onLayoutCreate
 * fills the labels, and the close button hides the dialog.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.helper.AppShareHelper;

import com.zennenix.sdk.R;
import go.tv.hadi.model.entity.User;

public class ExtraLifeDialog extends BaseDialog implements View.OnClickListener {

    public User user;
    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(R.id.tvExtraLifeCount) public TextView tvExtraLifeCount;
    @BindView(R.id.tvUsername) public TextView tvUsername;
    @BindView(R.id.btnShare) public Button btnShare;

    @Override
    public void onLayoutCreate() {
        // The count comes from a fresh getCurrentUser call, while the username uses the field
        // stored by defineObjects.
        User user = getApp().getCurrentUser();
        int extraLifeCount = user.getExtraLives();

        // The integer becomes a string by concatenation for both the content description and the
        // text.
        tvExtraLifeCount.setContentDescription(getString(R.string.main_fragment_extra_life_count_content_description, extraLifeCount + ""));
        tvExtraLifeCount.setText(extraLifeCount + "");
        tvUsername.setText(this.user.getUsername());
    }

    public final void shareLife() {
        // Reads the current user on each press rather than the stored field.
        String username = getApp().getCurrentUser().getUsername();
        String avatar = getApp().getCurrentUser().getAvatar();
        AppShareHelper.share(context, username, avatar);
    }

    @Override
    public void onClick(View view) {
        if(ibClose == view) {
            hide();

        } else if(btnShare == view) {
            shareLife();
        }
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void defineObjects() {
        user = getApp().getCurrentUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_extra_life;
    }
}
