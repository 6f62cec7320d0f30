/*
 * Displays an earned joker: onResumed writes its title and body, then startAnimation plays the
 * animation and hides the dialog when it ends, unless the close button hides it first. Any
 * dismissal that reaches onDismiss is passed on to the optional DismissListener.
 */
package go.tv.hadi.controller.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import com.zennenix.sdk.R;
import go.tv.hadi.model.entity.socket.EarnJoker;

/**
 * Shows a joker's title and body with an animation. setJoker must be called before start, or
 * onResumed throws.
 */
public class EarnJokerDialog extends BaseHadiDialog implements View.OnClickListener {

    public EarnJoker joker;
    /**
     * Public field with no setter; null means nobody is told of the dismissal.
     */
    public DismissListener listener;

    @BindView(R.id.cvRoot) public CardView cvRoot;
    @BindView(R.id.animationView) public LottieAnimationView animationView;
    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.tvBody) public TextView tvBody;
    @BindView(R.id.ibClose) public ImageButton ibClose;

    /**
     * Kept so the previous end listener can be removed; only one is attached at a time.
     */
    private Animator.AnimatorListener hideListener;

    @Override
    public void onResumed() {
        super.onResumed();
        tvTitle.setText(joker.getTitle());
        tvBody.setText(joker.getBody());

        startAnimation();
    }

    // Plays the animation and closes the dialog once it ends
    public final void startAnimation() {
        animationView.playAnimation();
        // Each resume replays the animation, so the old listener is removed first or several would
        // call hide when it ends.
        if(null != hideListener) {
            animationView.removeAnimatorListener(hideListener);
        }
        hideListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hide();
            }
        };
        animationView.addAnimatorListener(hideListener);
    }

    public void setJoker(EarnJoker joker) {
        this.joker = joker;
    }

    @Override
    public void onClick(View view) {
        if(ibClose == view) {
            hide();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Called after the base class has handled the dismissal.
        if(null != listener) {
            listener.onDismiss();
        }
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_earn_joker;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
