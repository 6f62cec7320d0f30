/*
 * Binds views for VideoMoneyGameActivity with Butter Knife. The constructor fetches seventeen
 * views from the given root and writes them into the activity's fields. unbind clears the same
 * fields and drops the target. Every lookup is required, so the layout must hold each id with a
 * compatible type, and unbind works only once.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zennenix.sdk.R;

import go.tv.hadi.view.layout.MoneyGameStatusLayout;
import go.tv.hadi.view.layout.MoneyProgressLayout;
import go.tv.hadi.view.widget.WrapContentViewPager;

public class VideoMoneyGameActivity_ViewBinding implements Unbinder {
  public VideoMoneyGameActivity target;

  public VideoMoneyGameActivity_ViewBinding(VideoMoneyGameActivity target, View source) {
    this.target = target;

    // Field names mostly mirror their ids, except animationView and flRoot below.
    target.ibExit = Utils.findRequiredViewAsType(source, R.id.ib_exit, "field 'ibExit'", ImageButton.class);
    target.ivETrade = Utils.findRequiredViewAsType(source, R.id.iv_e_trade, "field 'ivETrade'", ImageView.class);
    target.ivGameLogo = Utils.findRequiredViewAsType(source, R.id.iv_game_logo, "field 'ivGameLogo'", ImageView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tvAnimationInfo = Utils.findRequiredViewAsType(source, R.id.tv_animation_info, "field 'tvAnimationInfo'", TextView.class);
    // The pager is bound as WrapContentViewPager, so the layout must declare that class or a
    // subclass of it for this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentViewPager.class);
    target.moneyGameStatusLayout = Utils.findRequiredViewAsType(source, R.id.money_game_status_layout, "field 'moneyGameStatusLayout'", MoneyGameStatusLayout.class);
    target.moneyProgressLayout = Utils.findRequiredViewAsType(source, R.id.money_progress_layout, "field 'moneyProgressLayout'", MoneyProgressLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.flCompetitorsButton = Utils.findRequiredViewAsType(source, R.id.fl_competitors_button, "field 'flCompetitorsButton'", FrameLayout.class);
    target.flMoneyQuestionContainer = Utils.findRequiredViewAsType(source, R.id.fl_money_question_container, "field 'flMoneyQuestionContainer'", FrameLayout.class);
    target.flFrWinner = Utils.findRequiredViewAsType(source, R.id.fl_fr_winner, "field 'flFrWinner'", FrameLayout.class);
    target.flExtraLifeBg = Utils.findRequiredViewAsType(source, R.id.fl_extra_life_bg, "field 'flExtraLifeBg'", FrameLayout.class);
    target.flUserCountBg = Utils.findRequiredViewAsType(source, R.id.fl_user_count_bg, "field 'flUserCountBg'", FrameLayout.class);
    // animationView comes from lav_winner, and flRoot below comes from
    // fl_video_question_views_container. Because these field names do not match their ids, search
    // by id when tracing them in the layout.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lav_winner, "field 'animationView'", LottieAnimationView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_video_question_views_container, "field 'flRoot'", FrameLayout.class);
    // This id must be an AndroidX CardView in the layout, or the typed lookup fails.
    target.cvCirclePlayerViewContainer = Utils.findRequiredViewAsType(source, R.id.cv_circle_player_view_container, "field 'cvCirclePlayerViewContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    VideoMoneyGameActivity target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same seventeen fields set in the constructor are cleared here, so this binding no longer
    // keeps those views alive.
    target.ibExit = null;
    target.ivETrade = null;
    target.ivGameLogo = null;
    target.tvUserCount = null;
    target.tvAnimationInfo = null;
    target.viewPager = null;
    target.moneyGameStatusLayout = null;
    target.moneyProgressLayout = null;
    target.llUserInfo = null;
    target.flCompetitorsButton = null;
    target.flMoneyQuestionContainer = null;
    target.flFrWinner = null;
    target.flExtraLifeBg = null;
    target.flUserCountBg = null;
    target.animationView = null;
    target.flRoot = null;
    target.cvCirclePlayerViewContainer = null;
  }
}
