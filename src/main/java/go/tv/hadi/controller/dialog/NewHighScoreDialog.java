/*
 * Celebrates a new high score with the player's avatar, a full progress bar and the score text,
 * and offers sharing. defineObjects caches the analytics helpers and the current user.
 * setProperties fills the views from that user and from highScore, which the caller sets through
 * setHighScore. Close only hides the dialog; Share logs the event to both analytics services,
 * hides the dialog, then passes the user's name, avatar and score to AppShareHelper.
 */
package go.tv.hadi.controller.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AppShareHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.view.widget.NewHighScoreProgressView;

public class NewHighScoreDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.progress) public NewHighScoreProgressView progress;
    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(R.id.btnShare) public Button btnShare;
    @BindView(R.id.ivAvatar) public CircleImageView ivAvatar;
    @BindView(R.id.tvHighScore) public TextView tvHighScore;

    public int highScore;
    /**
     * Holds the analytics event manager; onClick sends the share event through it.
     */
    public GoogleAnalyticsEventManager shareHelper;
    public FirebaseAnalytics analytics;
    public User user;

    @Override
    public int getLayoutId() {
        return R.layout.new_high_score_dialog_layout;
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void setProperties() {
        // user is set in defineObjects, which must run before this.
        if (TextUtils.isEmpty(user.getAvatar())) {
            ivAvatar.setImageResource(R.drawable.logo_launch);
        } else {
            loadAvatar();
        }
        // highScore holds the given value. For example, setHighScore(5) stores 5:
        // max and progress both become 5, so the bar is full, and the text shows 5.
        progress.setMax(highScore);
        progress.setProgress(highScore);

        // skor_metni is a format string, and highScore fills its argument.
        tvHighScore.setText(getString(R.string.skor_metni, highScore));
    }

    public final void loadAvatar() {
        // The logo is shown both while loading and when the load fails, so the avatar view never
        // stays blank.
        RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.drawable.logo_launch)
                .error(R.drawable.logo_launch);

        Glide.with(context)
                .load(user.getAvatar())
                .apply(imageOptions)
                .into(ivAvatar);
    }

    public void setHighScore(int highScore) {
        // Stored as given. setProperties and shareScore both use this value.
        this.highScore = highScore;
    }

    @Override
    public void defineObjects() {
        super.defineObjects();
        shareHelper = GoogleAnalyticsEventManager.getInstance(context);
        analytics = FirebaseAnalytics.getInstance(context);
        user = getApp().getCurrentUser();
    }

    @Override
    public void onClick(View v) {
        if (ibClose == v) {
            hide();
        } else if (btnShare == v) {
            // The event is recorded before hiding and sharing, so it is logged even if sharing
            // later throws.
            shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id), AnalyticsActionTitle.GAME_SCREEN_NEW_HIGHSCORE_SHARE.getApiValue());
            analytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_NEW_HIGHSCORE_SHARE.getApiValue(), null);
            // The dialog is hidden first, then the share flow starts from the same context.
            hide();
            shareScore();
        }
    }

    public final void shareScore() {
        // Reads the user from the app again instead of using the cached user field, so it reflects
        // the current user at the moment of the tap.
        String userName = getApp().getCurrentUser().getUsername();
        String avatar = getApp().getCurrentUser().getAvatar();
        AppShareHelper.share(context, userName, avatar, highScore, false);
    }
}
