/*
 * Binds thirty-five view fields of GameActivity to views of its layout and sets each back to null
 * on unbind. The constructor must run once the layout is in place, because every lookup is
 * required. unbind may run only once per binding.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.GameStatusLayout;

public class GameActivity_ViewBinding implements Unbinder {
  public GameActivity target;

  /**
   * source is the root searched for every id. target receives the found views through its fields,
   * which therefore must not be private.
   */
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    // Each call throws if the id is not found under source or the view cannot be cast to the given
    // class, so a layout change that drops or retypes one of these views fails here instead of
    // later at use.
    target.ibExit = Utils.findRequiredViewAsType(source, R.id.ib_exit, "field 'ibExit'", ImageButton.class);
    target.ivExtraLifeButton = Utils.findRequiredViewAsType(source, R.id.iv_extra_life_button, "field 'ivExtraLifeButton'", ImageView.class);
    target.ivETrade = Utils.findRequiredViewAsType(source, R.id.iv_etrade, "field 'ivETrade'", ImageView.class);
    target.ivGameLogo = Utils.findRequiredViewAsType(source, R.id.iv_game_logo, "field 'ivGameLogo'", ImageView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'tvPhoneTime'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvAnimationInfo = Utils.findRequiredViewAsType(source, R.id.tv_animation_info, "field 'tvAnimationInfo'", TextView.class);
    target.tvGainedPoint = Utils.findRequiredViewAsType(source, R.id.tv_gained_point, "field 'tvGainedPoint'", TextView.class);
    // The class argument sets the field's static type; ViewPager and CardView come from AndroidX,
    // so the layout must hold those classes or subclasses of them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // GameStatusLayout is a custom view of this app, bound the same way as the platform views.
    target.gameStatusLayout = Utils.findRequiredViewAsType(source, R.id.layout_game_status, "field 'gameStatusLayout'", GameStatusLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.flCompetitorsButton = Utils.findRequiredViewAsType(source, R.id.fl_competitor_button, "field 'flCompetitorsButton'", FrameLayout.class);
    target.flExtraLifeButton = Utils.findRequiredViewAsType(source, R.id.fl_extra_life_button, "field 'flExtraLifeButton'", FrameLayout.class);
    target.flFrQuestion = Utils.findRequiredViewAsType(source, R.id.fl_fr_question, "field 'flFrQuestion'", FrameLayout.class);
    target.flFrWinner = Utils.findRequiredViewAsType(source, R.id.fl_fr_winner, "field 'flFrWinner'", FrameLayout.class);
    target.flExtraLifeBg = Utils.findRequiredViewAsType(source, R.id.fl_extra_life_bg, "field 'flExtraLifeBg'", FrameLayout.class);
    target.flUserCountBg = Utils.findRequiredViewAsType(source, R.id.fl_user_count_bg, "field 'flUserCountBg'", FrameLayout.class);
    target.flPlayerView = Utils.findRequiredViewAsType(source, R.id.fl_player_view, "field 'flPlayerView'", FrameLayout.class);
    target.flDebugInfo = Utils.findRequiredViewAsType(source, R.id.fl_debug_info, "field 'flDebugInfo'", FrameLayout.class);
    target.flStoreContainer = Utils.findRequiredViewAsType(source, R.id.fl_store_container, "field 'flStoreContainer'", FrameLayout.class);
    target.frStatelessWebViewContainer = Utils.findRequiredViewAsType(source, R.id.fr_stateless_webview_container, "field 'frStatelessWebViewContainer'", FrameLayout.class);
    target.cvCirclePlayerViewContainer = Utils.findRequiredViewAsType(source, R.id.cv_circle_player_view_container, "field 'cvCirclePlayerViewContainer'", CardView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progressbar_landscape_view, "field 'circularProgressBar'", ProgressBar.class);
    // The four Lottie fields are bound to four distinct ids, so each refers to a separate
    // LottieAnimationView.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.animationFlyingStars = Utils.findRequiredViewAsType(source, R.id.animation_view_flying_stars, "field 'animationFlyingStars'", LottieAnimationView.class);
    target.animationSingleStar = Utils.findRequiredViewAsType(source, R.id.animation_view_single_star, "field 'animationSingleStar'", LottieAnimationView.class);
    target.animationCheck = Utils.findRequiredViewAsType(source, R.id.animation_view_check, "field 'animationCheck'", LottieAnimationView.class);
    // clRoot is cast to FrameLayout, so the view with id cl_root must be a FrameLayout or a
    // subclass of it.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", FrameLayout.class);
    target.flCommentDescription = Utils.findRequiredViewAsType(source, R.id.fl_comment_description, "field 'flCommentDescription'", FrameLayout.class);
    // fl_fragment_container, fl_joker_fragment_container and fl_club_fragment_container are three
    // separate FrameLayouts, each bound to its own field.
    target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
    target.flJokerFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_joker_fragment_container, "field 'flJokerFragmentContainer'", FrameLayout.class);
    target.flHadiClubFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_club_fragment_container, "field 'flHadiClubFragmentContainer'", FrameLayout.class);
    // Here the id cv_leaderboard is bound as a CardView and, in the next line, iv_user_points as a
    // TextView; the class argument, not the field or id name, decides the type.
    target.ibLeaderboard = Utils.findRequiredViewAsType(source, R.id.cv_leaderboard, "field 'ibLeaderboard'", CardView.class);
    target.ivUserPoints = Utils.findRequiredViewAsType(source, R.id.iv_user_points, "field 'ivUserPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the check and the reset happen before any field is
    // cleared.
    GameActivity target = this.target;
    // A second unbind call, or one after target was cleared, throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order as they were bound; after this, any GameActivity
    // code that reads them gets null.
    target.ibExit = null;
    target.ivExtraLifeButton = null;
    target.ivETrade = null;
    target.ivGameLogo = null;
    target.tvUserCount = null;
    target.tvPhoneTime = null;
    target.tvAppVersion = null;
    target.tvAnimationInfo = null;
    target.tvGainedPoint = null;
    target.viewPager = null;
    target.gameStatusLayout = null;
    target.llUserInfo = null;
    target.flCompetitorsButton = null;
    target.flExtraLifeButton = null;
    target.flFrQuestion = null;
    target.flFrWinner = null;
    target.flExtraLifeBg = null;
    target.flUserCountBg = null;
    target.flPlayerView = null;
    target.flDebugInfo = null;
    target.flStoreContainer = null;
    target.frStatelessWebViewContainer = null;
    target.cvCirclePlayerViewContainer = null;
    target.circularProgressBar = null;
    target.animationView = null;
    target.animationFlyingStars = null;
    target.animationSingleStar = null;
    target.animationCheck = null;
    target.clRoot = null;
    target.flCommentDescription = null;
    target.flFragmentContainer = null;
    target.flJokerFragmentContainer = null;
    target.flHadiClubFragmentContainer = null;
    target.ibLeaderboard = null;
    // Last of the thirty-five fields; a view added to the constructor needs a matching line in
    // this list.
    target.ivUserPoints = null;
  }
}
