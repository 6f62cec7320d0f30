/*
 * Runs a visible countdown: a number in tvTime, plus a circular progress bar that fills from the
 * elapsed share of the total time up to full. startTimer stores the times, shows the view, starts
 * the progress animator and posts the first one-second tick. timerHandler then decrements the
 * count, pulses the view during the last three seconds, and at zero calls the finish listener and
 * shrinks the view. stopTimer and resetTimer both stop sound and ticks, but only stopTimer cancels
 * the progress animator and only resetTimer hides the view.
 */
package go.tv.hadi.view.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.helper.AudioHelper;

import go.tv.hadi.R;

public class MoneyProgressLayout extends FrameLayout {

	public interface TimerFinishListener {
		void onFinish();
	}

	@BindView(R.id.tvTime)
	public TextView tvTime;

	@BindView(R.id.progress)
	public ProgressBar circularProgressBar;

	@BindView(R.id.flContent)
	public FrameLayout flContent;

	/**
	 * Each tick decrements remainingSeconds. elapsedSeconds is fixed at start and is used only to
	 * place the progress bar.
	 */
	public int remainingSeconds;
	public int elapsedSeconds;
	public int totalSeconds;
	public TimerFinishListener finishCallback;
	public AudioHelper soundPlayer;
	public Context context;
	private ObjectAnimator progressAnimator;

	/**
	 * Listeners are removed before cancel because cancel also ends the animator, which would
	 * otherwise run the fade-out listener.
	 */
	private void cancelProgressAnimator() {
		if (progressAnimator != null) {
			progressAnimator.removeAllListeners();
			progressAnimator.cancel();
			progressAnimator = null;
		}
	}

	public Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Decrements before showing: starting from 5, the view shows 4 after one second. The
			// values 3, 2 and 1 each pulse, and reaching 0 ends the timer without rescheduling.
			remainingSeconds--;
			if (remainingSeconds > 0) {
				tvTime.setText("" + remainingSeconds);
				timerHandler.sendEmptyMessageDelayed(0, 1000);
				if (remainingSeconds > 0 && remainingSeconds < 4) {
					playGrowAnimation();
				}
			} else {
				if (finishCallback != null) finishCallback.onFinish();
				animateHide(true);
			}
		}
	};

	public MoneyProgressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.money_timer_progress_layout, this, true);
		ButterKnife.bind(this);
		this.context = context;
		soundPlayer = AudioHelper.getInstance(context);
		// Progress runs on a scale of 0 to 1000, matching the 1000 used in animateProgress.
		circularProgressBar.setMax(1000);
		// Starts gone and scaled to zero; startTimer makes it visible and scales it in.
		setVisibility(GONE);
		animateHide(false);

	}

	public final void animateHide(boolean animate) {
		int animateTime = animate ? 250 : 0;
		animate()
				.scaleX(0)
				.scaleY(0)
				.setDuration(animateTime)
				.start();
	}

	public final void animateProgress() {
		cancelProgressAnimator();
		// Stops any fade still running from the previous round and restores full opacity at once.
		circularProgressBar.animate().cancel();
		circularProgressBar.animate().setDuration(0).alpha(1).start();
		// Integer division: with totalSeconds 30 and elapsedSeconds 10, the step is 1000/30 = 33,
		// so the bar starts at 330. totalSeconds must not be 0, or the division throws
		// ArithmeticException.
		int progressByTimer = elapsedSeconds * (1000 / totalSeconds);
		int targetProgress = circularProgressBar.getMax();
		circularProgressBar.setProgress(progressByTimer);
		circularProgressBar.setVisibility(VISIBLE);
		ObjectAnimator animator = ObjectAnimator.ofInt(circularProgressBar, "progress", progressByTimer, targetProgress);
		progressAnimator = animator;
		// Fills the rest linearly over the remaining time, so the bar reaches 1000 as the count
		// reaches 0. When it ends, the bar fades out over one second.
		animator.setDuration(remainingSeconds * 1000);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				circularProgressBar.animate().setDuration(1000).alpha(0).start();
			}
		});
	}

	public final void animateShow(boolean animate) {
		int animateTime = animate ? 250 : 0;
		animate()
				.scaleX(1)
				.scaleY(1)
				.setDuration(animateTime)
				.start();
	}

	/**
	 * Scales back from 110% to 100% around the center in 200 ms. Fill-after keeps the final scale.
	 */
	public final void playShrinkAnimation() {
		AnimationSet set = new AnimationSet(true);
		Animation growAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		set.addAnimation(growAnimation);
		set.setDuration(200);
		set.setInterpolator(new DecelerateInterpolator());
		set.setFillAfter(true);
		startAnimation(set);
	}

	/**
	 * The grow set is built on a new thread, but startAnimation is posted to the view's thread.
	 * The end of the grow starts the shrink, so the pulse is 200 ms up and 200 ms down.
	 */
	public final void playGrowAnimation() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final AnimationSet set = new AnimationSet(true);
				Animation growAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				set.addAnimation(growAnimation);
				set.setDuration(200);
				set.setInterpolator(new AccelerateInterpolator());
				set.setFillAfter(true);
				set.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						playShrinkAnimation();
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				post(new Runnable() {
					@Override
					public void run() {
						startAnimation(set);
					}
				});
			}
		}).start();
	}

	public void resetTimer() {
		soundPlayer.stopAll();
		timerHandler.removeMessages(0);
		animateHide(false);
	}

	public void setCallback(TimerFinishListener listener) {
		this.finishCallback = listener;
	}

	/**
	 * elapsedSeconds is derived here: for example, 30 total with 20 remaining gives 10. Any
	 * pending tick is removed before the first one is posted, so a restart does not run two
	 * countdowns.
	 */
	public void startTimer(int remainingSeconds, int totalSeconds) {
		setVisibility(VISIBLE);
		animateShow(true);

		this.remainingSeconds = remainingSeconds;
		this.totalSeconds = totalSeconds;
		this.elapsedSeconds = totalSeconds - remainingSeconds;

		tvTime.setText("" + this.remainingSeconds);
		animateProgress();
		timerHandler.removeMessages(0);
		timerHandler.sendEmptyMessageDelayed(0, 1000);
	}

	public void stopTimer() {
		soundPlayer.stopAll();
		timerHandler.removeMessages(0);
		// Leaves the view showing. Removing the listeners inside cancelProgressAnimator also stops
		// the bar from fading out.
		cancelProgressAnimator();
	}
}
