/*
 * Plays a full-width win animation that shows the info text and then the current user's avatar,
 * and closes itself when the animation ends. defineObjects loads the current user. setProperties
 * shrinks both views to scale 0. bindEvents attaches the listener, and onLayoutCreate loads the
 * avatar and starts playback. When playback starts, the listener queues delayed messages whose
 * handlers grow each view back to full size. onDestroyed drops any message still pending.
 */
package go.tv.hadi.controller.dialog;

import android.animation.Animator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.User;

public class YouWinAnimationDialog extends BaseDialog {

    @BindView(R.id.animationView)
    public LottieAnimationView animationView;
    @BindView(R.id.flInfo)
    public FrameLayout flInfo;
    @BindView(R.id.tvInfo)
    public TextView tvInfo;
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    /**
     * Taken from the app's current user in defineObjects; loadAvatar dereferences it, so
     * defineObjects must run before onLayoutCreate.
     */
    public User user;

    /**
     * Both handlers only ever use message code 0, which is what removeMessages(0) in
     * onAnimationStart and onDestroyed relies on.
     */
    public Handler avatarHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            animateAvatarIn();
        }
    };

    /**
     * Built with the no-argument constructor, so animateInfoIn runs on the looper of the thread
     * that created the dialog.
     */
    public Handler infoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            animateInfoIn();
        }
    };

    public Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            // Reveal the info text after 1s and the avatar after 3s
            avatarHandler.removeMessages(0);
            infoHandler.removeMessages(0);
            avatarHandler.sendEmptyMessageDelayed(0, 3000);
            infoHandler.sendEmptyMessageDelayed(0, 1000);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Allowing state loss keeps the dismissal from failing when the animation ends after
            // the host has saved its state.
            dismissAllowingStateLoss();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    @Override
    public void onLayoutCreate() {
        super.onLayoutCreate();
        loadAvatar();
        // Starting playback fires onAnimationStart, which schedules both reveals, so the listener
        // from bindEvents must already be attached.
        animationView.playAnimation();
    }

    @Override
    public void onDestroyed() {
        // Without this, a reveal still queued could animate views of a dialog that is already
        // gone.
        avatarHandler.removeMessages(0);
        infoHandler.removeMessages(0);
    }

    @Override
    public void setProperties() {
        hideInfo();
        hideAvatar();
    }

    public final void hideAvatar() {
        // A zero duration applies the shrink at once, so the avatar stays invisible until
        // animateAvatarIn.
        ivAvatar.animate().setDuration(0).scaleX(0).start();
        ivAvatar.animate().setDuration(0).scaleY(0).start();
    }

    public final void hideInfo() {
        tvInfo.animate().setDuration(0).scaleX(0).start();
        tvInfo.animate().setDuration(0).scaleY(0).start();
    }

    public final void loadAvatar() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_you_win_animation_dialog_1)
                .error(R.drawable.ic_you_win_animation_dialog_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(user.getAvatar())
                .apply(options)
                .into(ivAvatar);
    }

    public final void animateAvatarIn() {
        // The avatar grows from scale 0 to 1 over 1000 ms; it starts 3000 ms after playback begins
        // and is full size at about 4000 ms, while the info text runs from 1000 to 2000 ms.
        ivAvatar.animate().scaleX(1).setDuration(1000).start();
        ivAvatar.animate().scaleY(1).setDuration(1000).start();
    }

    public final void animateInfoIn() {
        tvInfo.animate().scaleX(1).setDuration(1000).start();
        tvInfo.animate().scaleY(1).setDuration(1000).start();
    }

    @Override
    public void bindEvents() {
        animationView.addAnimatorListener(animationListener);
    }

    @Override
    public void defineObjects() {
        this.user = getApp().getCurrentUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_you_win_animation;
    }

    @Override
    public int getWidth() {
        // MATCH_PARENT makes the dialog span the full screen width.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
