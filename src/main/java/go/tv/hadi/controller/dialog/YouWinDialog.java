/*
 * Shows the win screen with the user's avatar, username and score bar. When a stored "won" pop-up
 * advertisement exists, it also fills the title, description and icon from that pop-up, and may
 * turn the action button into a link. setProperties reads user, popUpManager and score, so
 * defineObjects and setScore must come first. One click handler routes the close button, the
 * action button and the secondary text. The action button opens the pop-up URL or shares the score
 * and logs it. The secondary text shares when a pop-up exists and otherwise only closes.
 */
package go.tv.hadi.controller.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.helper.AdvertisementPopUpHelper;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AppShareHelper;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AdvertisementType;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.AdvertisementPopUpData;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.view.widget.NewHighScoreProgressView;

public class YouWinDialog extends BaseHadiDialog
        implements View.OnClickListener {

    @BindView(R.id.progress)
    public NewHighScoreProgressView progress;
    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.btnAction)
    public Button btnAction;
    @BindView(R.id.tvUsername)
    public TextView tvUsername;
    @BindView(R.id.tvShareOrContinueWatching)
    public TextView tvShareOrContinueWatching;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    public GoogleAnalyticsEventManager shareHelper;
    public FirebaseAnalytics analytics;
    public int score;
    public User user;
    public AdvertisementPopUpHelper popUpManager;
    /**
     * Set only in setProperties, and only when a won pop-up exists; onClick uses it to pick what
     * the action button and the secondary text do.
     */
    public boolean hasPopUp;

    @Override
    public void setProperties() {
        // Hidden by default; it becomes visible only when the pop-up has both a button title and a
        // button URL.
        tvShareOrContinueWatching.setVisibility(View.GONE);
        if ((popUpManager.isHasWonPopUpAdvertisement())) {
            hasPopUp = true;
            AdvertisementPopUpData data = popUpManager.getAdvertisementPopUpDataToPreference(AdvertisementType.WON);
            String buttonTitle = data.getButtonTitle();
            String buttonUrl = data.getButtonUrl();
            if (!TextUtils.isEmpty(buttonTitle) && !TextUtils.isEmpty(buttonUrl)) {
                tvShareOrContinueWatching.setVisibility(View.VISIBLE);
                tvShareOrContinueWatching.setText(context.getResources().getString(R.string.you_win_dialog_share_button));
            }
            bindPopUp(data);
        }

        // With no avatar URL, the fixed drawable is set directly and Glide is not used.
        if (TextUtils.isEmpty(user.getAvatar())) {
            ivAvatar.setImageResource(R.drawable.ic_you_win_animation_dialog_1);
        } else {
            loadAvatar();
        }

        // Max and progress are both the score, so the bar is always full; a score of 120 shows 120
        // of 120.
        progress.setMax(score);
        progress.setProgress(score);
        String username = user.getUsername();
        tvUsername.setText(username);
    }

    public final void loadAvatar() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_you_win_animation_dialog_1)
                .error(R.drawable.ic_you_win_animation_dialog_1);
        Glide.with(context)
                .load(user.getAvatar())
                .apply(options)
                .into(ivAvatar);
    }

    public final void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            hide();
        }
    }

    public final void bindPopUp(AdvertisementPopUpData data) {
        String title = data.getTitle();
        String description = data.getDescription();
        String popupUrl = data.getButtonUrl();
        String icon = data.getIcon();
        String buttonTitle = data.getButtonTitle();
        // Both values are required; otherwise the button keeps its layout look and gets no tag, so
        // a click falls through to sharing.
        if (!TextUtils.isEmpty(buttonTitle) && !TextUtils.isEmpty(popupUrl)) {
            btnAction.setBackground(context.getResources().getDrawable(R.drawable.ic_competition_status_dialog_2));
            btnAction.setTextColor(context.getResources().getColor(R.color.primary_light_text));
            // The button opens this URL when clicked
            btnAction.setTag(popupUrl);
            btnAction.setText(buttonTitle);
        }
        // Title and description are set even when empty, replacing the layout text.
        tvTitle.setText(title);
        tvDesc.setText(description);
        // With no icon URL, the fallback drawable is set directly instead of going through Glide.
        if (!TextUtils.isEmpty(icon)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_competition_status_dialog_3)
                    .error(R.drawable.ic_competition_status_dialog_3);
            Glide.with(context)
                    .load(icon)
                    .apply(options)
                    .into(ivIcon);
        } else {
            ivIcon.setImageResource(R.drawable.ic_competition_status_dialog_3);
        }
    }

    /**
     * Must be set before setProperties runs, since that is where score is copied into the
     * progress bar.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public final void shareScore() {
        // Reads the current user again from the app rather than using the user field.
        String username = getApp().getCurrentUser().getUsername();
        String avatarUrl = getApp().getCurrentUser().getAvatar();
        AppShareHelper.share(context, username, avatarUrl, score, true);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by identity against the bound fields.
        if (ibClose == view) {
            hide();
        } else if (btnAction == view) {
            if (hasPopUp) {
                // The tag is null unless bindPopUp stored a URL; the String cast passes null
                // through, and isEmpty treats it as empty, which leads to sharing.
                Object object = view.getTag();
                String url = (String) object;
                if (!TextUtils.isEmpty(url)) {
                    openUrl(url);
                } else {
                    // The same share action goes to both analytics services before sharing and
                    // closing.
                    shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
                            AnalyticsActionTitle.GAME_SCREEN_WON_SHARE.getApiValue());
                    analytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_WON_SHARE.getApiValue(), null);
                    shareScore();
                    hide();
                }
            } else {
                shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
                        AnalyticsActionTitle.GAME_SCREEN_WON_SHARE.getApiValue());
                analytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_WON_SHARE.getApiValue(), null);
                shareScore();
                hide();
            }
        } else if (tvShareOrContinueWatching == view) {
            // With a pop-up the label reads as a share button, so a click shares; without one it
            // only closes the dialog.
            if (hasPopUp) {
                shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
                        AnalyticsActionTitle.GAME_SCREEN_WON_SHARE.getApiValue());
                analytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_WON_SHARE.getApiValue(), null);
                shareScore();
                hide();
            } else {
                hide();
            }
        }
    }

    @Override
    public void bindEvents() {
        // All three clickable views report to this dialog's onClick.
        ibClose.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        tvShareOrContinueWatching.setOnClickListener(this);
    }

    @Override
    public void defineObjects() {
        // user and popUpManager set here are read by setProperties, so they must exist before it
        // runs.
        super.defineObjects();
        this.shareHelper = GoogleAnalyticsEventManager.getInstance(context);
        this.analytics = FirebaseAnalytics.getInstance(context);
        this.user = getApp().getCurrentUser();
        // A new helper is made for each dialog; setProperties uses it to look up the stored won
        // pop-up.
        this.popUpManager = new AdvertisementPopUpHelper(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_you_win;
    }
}
