/*
 * Shows a user's avatar, name and either points or a prize, with styling chosen by rank. Callers
 * configure it through the setters before it resumes. onResumed reads that state once to fill the
 * views, or dismisses at once if no user was set. Both close controls call hide(), and when the
 * dialog is actually dismissed the optional dismiss listener is notified.
 */
package go.tv.hadi.controller.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import androidx.core.content.ContextCompat;
import com.zennenix.sdk.core.support.DebugLogger;
import com.bumptech.glide.Glide;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.view.layout.HadiRoundedImageView;
import go.tv.hadi.view.widget.FontTextView;

public class UserEarnedPointsDialog extends BaseHadiDialog implements View.OnClickListener {

    public interface DismissListener {
        void onDismiss();
    }

    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.tvTitle)
    public FontTextView tvTitle;
    @BindView(R.id.tvBody)
    public FontTextView tvBody;
    @BindView(R.id.btnClose)
    public FrameLayout btnClose;
    @BindView(R.id.tvUserPoints)
    public FontTextView tvUserPoints;
    @BindView(R.id.tvUserName)
    public FontTextView tvUserName;
    @BindView(R.id.vAvatarBorder)
    public View vAvatarBorder;
    @BindView(R.id.ivAvatar)
    public HadiRoundedImageView ivAvatar;
    @BindView(R.id.ivLeaderboard)
    public ImageView ivLeaderboard;
    @BindView(R.id.ivCrown)
    public ImageView ivCrown;

    public User user;
    public String prizeUnit;
    /**
     * Defaults to 0, which falls to the dark-blue border branch.
     */
    public int rank = 0;
    public int unitPosition;
    /**
     * 0 shows the user's formatted points with the leaderboard icon. Any other value shows the
     * prize string instead.
     */
    public int displayMode = 0;
    public boolean showTitle = true;
    public DismissListener dismissListener;

    @Override
    public void onResumed() {
        super.onResumed();

        // Without a user nothing is filled in; the error is logged and the dialog closes.
        if (user == null) {
            DebugLogger.error("UserEarnedPointsDialog", "You did not set mUser!");
            dismiss();
        } else {
            // Title and body are always set explicitly, so a reused dialog reflects the current
            // flag.
            if (!showTitle) {
                tvTitle.setVisibility(View.GONE);
                tvBody.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvBody.setVisibility(View.VISIBLE);
            }
            tvUserName.setText(user.getUsername());

            if (displayMode == 0) {
                tvUserPoints.setText(user.getLongFormattedPoints());
                ivLeaderboard.setVisibility(View.VISIBLE);
            } else {
                String prize = user.getPrizeStr();
                // With a null or empty unit, the prize string is shown unchanged.
                if (!TextUtils.isEmpty(prizeUnit)) {
                    prize = formatPrize(prize);
                }
                tvUserPoints.setText(prize);
                ivLeaderboard.setVisibility(View.GONE);
            }

            // Rank 1 gets the green border, rank 2 gets the orange border plus the crown, and any
            // other rank gets dark blue. The crown is only ever made visible here; other ranks
            // keep its layout visibility.
            if (rank == 1) {
                vAvatarBorder.setBackground(ContextCompat.getDrawable(vAvatarBorder.getContext(), R.drawable.vd_green_rounded_rectangle));
            } else if (rank == 2) {
                ivCrown.setVisibility(View.VISIBLE);
                vAvatarBorder.setBackground(ContextCompat.getDrawable(vAvatarBorder.getContext(), R.drawable.vd_orange_rounded_rectangle));
            } else {
                vAvatarBorder.setBackground(ContextCompat.getDrawable(vAvatarBorder.getContext(), R.drawable.vd_dark_blue_rounded_rectangle));
            }

            // The placeholder doubles as the error image, so a missing or failed avatar URL still
            // shows it.
            Drawable avatarPlaceholder = ContextCompat.getDrawable(ivAvatar.getContext(), R.drawable.ic_avatar_placeholder);
            Glide.with(ivAvatar.getContext())
                    .load(user.getAvatar())
                    .placeholder(avatarPlaceholder)
                    .error(avatarPlaceholder)
                    .into(ivAvatar);
        }
    }

    // Unit position 2 puts the unit before the prize, otherwise after it
    public final String formatPrize(String prize) {
        // With unit "u" and prize "50": position 2 gives "u 50", and any other position, including
        // the default 0, gives "50 u".
        if (unitPosition == 2) {
            return prizeUnit + " " + prize;
        } else {
            return prize + " " + prizeUnit;
        }
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setPrizeUnit(String prizeUnit) {
        this.prizeUnit = prizeUnit;
    }

    public void setUnitPosition(int unitPosition) {
        this.unitPosition = unitPosition;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public void onClick(View v) {
        // Both close controls behave the same.
        if (ibClose == v) {
            hide();
        } else if (btnClose == v) {
            hide();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Calls the base handling first, then the optional listener, which stays unnotified if
        // none was set.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_earned_points;
    }
}
