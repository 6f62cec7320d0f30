/*
 * Binds twenty-one view fields of NewMainActivity to views looked up by id under a source view,
 * and sets each back to null in unbind. The constructor and unbind must list the same fields,
 * because a field that is assigned but not cleared stays referenced after unbinding. A second
 * unbind throws, because target is cleared before the fields are.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.MainAvatarLayout;
import go.tv.hadi.view.widget.animatedbg.AnimatedBackgroundView;

import me.grantland.widget.AutofitTextView;

public class NewMainActivity_ViewBinding implements Unbinder {
    public NewMainActivity target;

    /**
     * Every lookup is required: if any id is absent from the layout or holds a view of another
     * class, binding stops with an exception that names the field.
     */
    public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'root'", RelativeLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.linearLayout_main_root, "field 'llRoot'", LinearLayout.class);
        target.flInboxBadge = Utils.findRequiredViewAsType(source, R.id.frameLayout_main_badge, "field 'flInboxBadge'", FrameLayout.class);
        // The layout must place the custom AnimatedBackgroundView at animation_view, because the
        // type check uses that exact class.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", AnimatedBackgroundView.class);
        // tvUsername and tvInboxBadgeCount need AutofitTextView widgets in the layout, not plain
        // TextViews.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.textView_main_user_name, "field 'tvUsername'", AutofitTextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvInboxBadgeCount = Utils.findRequiredViewAsType(source, R.id.textView_main_badge_count, "field 'tvInboxBadgeCount'", AutofitTextView.class);
        target.cvLeaderboard = Utils.findRequiredViewAsType(source, R.id.card_leaderboard, "field 'cvLeaderboard'", CardView.class);
        target.cvAbout = Utils.findRequiredViewAsType(source, R.id.card_about, "field 'cvAbout'", CardView.class);
        target.cvShare = Utils.findRequiredViewAsType(source, R.id.card_share, "field 'cvShare'", CardView.class);
        target.cvInterests = Utils.findRequiredViewAsType(source, R.id.card_interests, "field 'cvInterests'", CardView.class);
        target.cvInbox = Utils.findRequiredViewAsType(source, R.id.card_inbox, "field 'cvInbox'", CardView.class);
        // ivUserPoints is typed as TextView, so the view at textView_main_user_points must be a
        // TextView.
        target.ivUserPoints = Utils.findRequiredViewAsType(source, R.id.textView_main_user_points, "field 'ivUserPoints'", TextView.class);
        target.ivAbout = Utils.findRequiredViewAsType(source, R.id.imageView_main_about, "field 'ivAbout'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.imageView_main_share, "field 'ivShare'", ImageView.class);
        target.ivInterests = Utils.findRequiredViewAsType(source, R.id.imageView_main_interests, "field 'ivInterests'", ImageView.class);
        target.ivInbox = Utils.findRequiredViewAsType(source, R.id.imageView_main_inbox, "field 'ivInbox'", ImageView.class);
        target.rlInbox = Utils.findRequiredViewAsType(source, R.id.relativeLayout_main_inbox, "field 'rlInbox'", RelativeLayout.class);
        // Two separate FrameLayout containers are bound here, one for fragments and one for the
        // pop-up web view, as their ids show.
        target.flMainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_main_fragment_container, "field 'flMainFragmentContainer'", FrameLayout.class);
        target.flMainActivityCustomPopupWebViewContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_main_activity_custom_popup_webview_container, "field 'flMainActivityCustomPopupWebViewContainer'", FrameLayout.class);
        // mainAvatarLayout must be the custom MainAvatarLayout class in the layout.
        target.mainAvatarLayout = Utils.findRequiredViewAsType(source, R.id.mainAvatarLayout, "field 'mainAvatarLayout'", MainAvatarLayout.class);
    }

    @Override
    public void unbind() {
        NewMainActivity target = this.target;
        // Copying target to a local lets the field be nulled first, so the guard above trips on
        // any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound, and any field added to the
        // constructor needs a matching line here.
        target.root = null;
        target.llRoot = null;
        target.flInboxBadge = null;
        target.animationView = null;
        target.tvUsername = null;
        target.tvBalance = null;
        target.tvInboxBadgeCount = null;
        target.cvLeaderboard = null;
        target.cvAbout = null;
        target.cvShare = null;
        target.cvInterests = null;
        target.cvInbox = null;
        target.ivUserPoints = null;
        target.ivAbout = null;
        target.ivShare = null;
        target.ivInterests = null;
        target.ivInbox = null;
        target.rlInbox = null;
        target.flMainFragmentContainer = null;
        target.flMainActivityCustomPopupWebViewContainer = null;
        target.mainAvatarLayout = null;
    }
}
