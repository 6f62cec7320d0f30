/*
 * Shows a game's per-question status badge (tvState), a competition-status badge
 * (tvCompetitionStatus) and a countdown timer. Badges are shown and hidden by scaling them between
 * 0 and 1, and Handlers created with the view run the animations on the looper of the constructing
 * thread. setState picks a badge's text and colour from an integer state and queues a hide
 * message, so each badge bounces in and shrinks away after a delay. The countdown either ticks
 * itself through timerHandler or is pushed from outside through setTimerCounter. setQuestion must
 * run before setState, because setState reads the question type.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import go.tv.hadi.helper.AudioHelper;
import go.tv.hadi.helper.AccessibilityHelper;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.QuestionType;
import go.tv.hadi.model.entity.socket.Question;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.grantland.widget.AutofitTextView;

public class GameStatusLayout extends FrameLayout
{
	@BindView(R.id.tv_state)
	public AutofitTextView tvState;

	@BindView(R.id.tv_timer)
	public TextView tvTimer;

	@BindView(R.id.tv_competition_status)
	public AutofitTextView tvCompetitionStatus;

	public int timerCounter;

	public Question question;

	public Handler stateHideHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Shrinks the badge to scale 0 over 250 ms; it keeps its layout space but cannot be
			// seen.
			tvState.animate().setDuration(250).scaleX(0).scaleY(0).setInterpolator(new AccelerateInterpolator()).start();
		}
	};

	private Handler stateShowHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Bounces the badge back to full size. This is the counterpart of stateHideHandler.
			tvState.animate().setDuration(250).scaleX(1).scaleY(1).setInterpolator(new BounceInterpolator()).start();
		}
	};

	public Handler competitionStatusHideHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			tvCompetitionStatus.animate().setDuration(250).scaleX(0).scaleY(0).setInterpolator(new AccelerateInterpolator()).start();
		}
	};

	public Context context;

	public Handler competitionStatusShowHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			tvCompetitionStatus.animate().setDuration(250).scaleX(1).scaleY(1).setInterpolator(new BounceInterpolator()).start();

			//Send an accessibility focus event for the competition status after one second
			Runnable task = () -> tvCompetitionStatus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

			// The focus event runs on a separate executor thread one second later. shutdown()
			// stops new tasks but, by default, still runs the delayed task already scheduled, and
			// then the thread ends.
			ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
			executor.schedule(task, 1, TimeUnit.SECONDS);
			executor.shutdown();
		}
	};

	public boolean timerPaused;

	public Handler timerHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Each message shows the current count and queues the next tick one second later. For
			// example, with a count of 3 the tick shows "3", plays the tick sound and requeues. At
			// 0 it clears the text, plays the end sound and sets the state; the count then drops
			// to -1 and no further tick is queued.
			if (timerCounter > 0)
			{
				tvTimer.setText("" + timerCounter);

				// Pausing only mutes the sounds; the count keeps going down.
				if (!timerPaused && timerCounter <= 3)
					soundManager.playAudio("tik_tak");

				timerHandler.sendEmptyMessageDelayed(0, 1000);
			}
			else
			{
				tvTimer.setText("");

				if (!timerPaused)
					soundManager.playAudio("question_end");

				// The "no answer" state 9 is shown once per arming of the flag, because the flag
				// is cleared here; otherwise the prompt state 1 is shown.
				if (!answerSelected && showAnswerNotSelectedOnTimeIsOver)
				{
					showAnswerNotSelectedOnTimeIsOver = false;
					setState(9);
				}
				else
					setState(1);
			}

			// The count is decremented after it is displayed, so each tick shows the value from
			// before that tick.
			timerCounter--;
		}
	};

	public boolean answerSelected;

	/**
	 * A one-shot flag armed by its setter and cleared the first time the timer ends without a
	 * selected answer.
	 */
	public boolean showAnswerNotSelectedOnTimeIsOver;

	public AudioHelper soundManager;

	public GameStatusLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.layout_game_status, this, true);
		ButterKnife.bind(this);
		this.context = context;

		// Duration 0 applies scale 0 at once, so both badges start hidden until a status or state
		// is set.
		tvState.animate().setDuration(0).scaleX(0).scaleY(0).start();
		tvCompetitionStatus.animate().setDuration(0).scaleX(0).scaleY(0).start();
		tvTimer.setText("");

		soundManager = AudioHelper.getInstance(context);
	}

	/**
	 * Only LATE, ELIMINATED and BANNED change the badge; any other status leaves it as it is.
	 */
	public void setCompetitionStatus(CompetitionStatus competitionStatus)
	{
		boolean happens = false;

		if (competitionStatus == CompetitionStatus.LATE)
		{
			tvCompetitionStatus.setText(getResources().getString(R.string.you_are_late));
			happens = true;
		}
		else if (competitionStatus == CompetitionStatus.ELIMINATED)
		{
			tvCompetitionStatus.setText(getResources().getString(R.string.you_are_eliminated));
			happens = true;
		}
		else if (competitionStatus == CompetitionStatus.BANNED)
		{
			tvCompetitionStatus.setText(getResources().getString(R.string.you_are_banned));
			happens = true;
		}

		if (happens)
		{
			tvCompetitionStatus.animate().setDuration(250).scaleX(1).scaleY(1).setInterpolator(new BounceInterpolator()).start();
			// Clears a pending hide from an earlier call, so this badge stays visible for the full
			// 2 seconds.
			competitionStatusHideHandler.removeMessages(0);
			competitionStatusHideHandler.sendEmptyMessageDelayed(0, 2000);
		}
	}

	/**
	 * States: 0 hides the badge, 2 is duplicate, 3 and 5 are late, 6 and 8 are incorrect, 9 is
	 * incorrect on timeout, and 1 is the select-answer prompt. States 4 and 7 show only the
	 * eliminated badge. Any other value only resets the text colour and clears a pending hide.
	 * question must be non-null.
	 */
	public void setState(int state)
	{
		// For ineffective questions only state 1 is shown
		if (QuestionType.INEFFECTIVE.getApiValue() != question.getQuestionType() || 1 == state)
		{
			// Black is restored on every call because state 1 switches the text to red.
			tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.black_1));

			// Cancels the previous state's pending hide, so the new badge gets its own full 2
			// seconds.
			stateHideHandler.removeMessages(0);

			if (state == 0)
				stateHideHandler.sendEmptyMessage(0);
			else if (2 == state)
			{
				tvState.setText(getResources().getString(R.string.duplicate));
				tvState.setBackgroundResource(R.drawable.bounceable_background_state_yellow);
				animateStateIn();
				stateHideHandler.sendEmptyMessageDelayed(0, 2000);
			}
			else if (4 == state || 7 == state)
			{
				tvCompetitionStatus.setText(getContext().getString(R.string.you_are_eliminated));
				tvCompetitionStatus.setBackgroundResource(R.drawable.bounceable_background_state_red);
				// The eliminated badge bounces in after 250 ms and shrinks at 2500 ms, so it is
				// visible for about 2.25 seconds.
				competitionStatusShowHandler.sendEmptyMessageDelayed(0, 250);
				competitionStatusHideHandler.sendEmptyMessageDelayed(0, 2500);
			}
			else if (3 == state || 5 == state)
			{
				tvState.setText(getResources().getString(R.string.late));
				tvState.setBackgroundResource(R.drawable.bounceable_background_state_pink);
				animateStateIn();
				stateHideHandler.sendEmptyMessageDelayed(0, 2000);

				if (3 == state)
				{
					tvCompetitionStatus.setText(getContext().getString(R.string.you_are_eliminated));
					tvCompetitionStatus.setBackgroundResource(R.drawable.bounceable_background_state_red);
					// Each delay is shifted by 2000 ms. The state badge hides at 2000 ms, the
					// eliminated badge appears at 2250 ms and hides at 4500 ms, so they show one
					// after the other.
					competitionStatusShowHandler.sendEmptyMessageDelayed(0, 250 + 2000);
					competitionStatusHideHandler.sendEmptyMessageDelayed(0, 2500 + 2000);
				}
			}
			else if (6 == state || 8 == state)
			{
				tvState.setText(getResources().getString(R.string.incorrect));
				tvState.setBackgroundResource(R.drawable.bounceable_background_state_pink);
				animateStateIn();
				stateHideHandler.sendEmptyMessageDelayed(0, 2000);

				if (6 == state)
				{
					tvCompetitionStatus.setText(getContext().getString(R.string.you_are_eliminated));
					tvCompetitionStatus.setBackgroundResource(R.drawable.bounceable_background_state_red);
					competitionStatusShowHandler.sendEmptyMessageDelayed(0, 250 + 2000);
					competitionStatusHideHandler.sendEmptyMessageDelayed(0, 2500 + 2000);
				}
			}
			else if (9 == state)
			{
				tvState.setText(getResources().getString(R.string.incorrect));
				tvState.setBackgroundResource(R.drawable.bounceable_background_state_pink);
				animateStateIn();
				stateHideHandler.sendEmptyMessageDelayed(0, 2000);
			}
			else if (1 == state)
			{
				tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_3));
				tvState.setText(getResources().getString(R.string.select_answer));
				tvState.setBackgroundResource(R.drawable.bounceable_background_state_gray);
				animateStateIn();
				stateHideHandler.sendEmptyMessageDelayed(0, 2000);
			}
		}
	}

	/**
	 * Moves accessibility focus to the state badge before it bounces in.
	 */
	public final void animateStateIn()
	{
		AccessibilityHelper.focusView(context, tvState);
		tvState.animate().setDuration(250).scaleX(1).scaleY(1).setInterpolator(new BounceInterpolator()).start();
	}

	/**
	 * Does the same work as one timerHandler tick, but neither decrements the count nor queues
	 * another tick; the caller supplies each value.
	 */
	public void setTimerCounter(int timerCounter)
	{
		if (timerCounter > 0)
		{
			tvTimer.setText("" + timerCounter);

			if (!timerPaused && timerCounter <= 3)
				soundManager.playAudio("tik_tak");
		}
		else
		{
			tvTimer.setText("");

			if (!timerPaused)
				soundManager.playAudio("question_end");

			if (!answerSelected && showAnswerNotSelectedOnTimeIsOver)
			{
				showAnswerNotSelectedOnTimeIsOver = false;
				setState(9);
			}
			else
				setState(1);
		}
	}

	/**
	 * Drops any queued tick, which stops self-ticking. timerCounter keeps its current value.
	 */
	public void stopTimer()
	{
		timerHandler.removeMessages(0);
	}

	/**
	 * Only silences the tick and end sounds; both timer paths keep updating the text and state.
	 */
	public void pauseTimer()
	{
		timerPaused = true;
	}

	public void resumeTimer()
	{
		timerPaused = false;
	}

	public void setAnswerSelected(boolean answerSelected)
	{
		this.answerSelected = answerSelected;
	}

	public void setShowAnswerNotSelectedOnTimeIsOver(boolean showAnswerNotSelectedOnTimeIsOver)
	{
		this.showAnswerNotSelectedOnTimeIsOver = showAnswerNotSelectedOnTimeIsOver;
	}

	public void setQuestion(Question question)
	{
		this.question = question;
	}
}
