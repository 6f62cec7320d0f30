/*
 * Shows the in-round status banner: either a state text or a competition status message inside
 * flRoot, which is scaled in and out rather than shown or hidden. setState maps an integer state
 * to a text, a background and a schedule of delayed show and hide messages on four handlers, each
 * bound to the looper of the thread that builds the view. timerHandler and setTimerCounter play
 * the countdown sounds and call setState when time runs out, choosing state 9 or state 1 from
 * answerSelected and showAnswerNotSelectedOnTimeIsOver. setQuestion must be called before any
 * state change, since setState reads the question type.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.helper.AccessibilityHelper;
import go.tv.hadi.helper.AudioHelper;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.QuestionType;
import go.tv.hadi.model.entity.socket.Question;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MoneyGameStatusLayout extends FrameLayout {

    /**
     * Only mutes the countdown sounds. Ticks and state changes go on while it is true.
     */
    public boolean timerPaused;
    public int remainingSeconds;
    public boolean answerSelected;
    /**
     * One-shot flag. It is cleared the first time it leads to state 9, so later time-outs fall
     * back to state 1 until it is set again.
     */
    public boolean showAnswerNotSelectedOnTimeIsOver;
    @BindView(R.id.tvState)
    public TextView tvState;
    @BindView(R.id.tvCompetitionStatus)
    public TextView tvCompetitionStatus;
    @BindView(R.id.flRoot)
    public FrameLayout flRoot;
    @BindView(R.id.flContent)
    public FrameLayout flContent;
    public Context context;
    public Question question;
    public AudioHelper soundPlayer;
    /**
     * Checks the value before decrementing it. With remainingSeconds at 1, a tick sound plays, the
     * next message is scheduled and the value drops to 0. The following message plays
     * question_end, sets a state, does not reschedule, and leaves -1. cancelTimer drops any
     * pending message.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (remainingSeconds > 0) {
                if (!timerPaused && remainingSeconds <= 3) {
                    soundPlayer.playAudio("tik_tak");
                }
                timerHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                if (!timerPaused) {
                    soundPlayer.playAudio("question_end");
                }
                if (!answerSelected && showAnswerNotSelectedOnTimeIsOver) {
                    showAnswerNotSelectedOnTimeIsOver = false;
                    setState(9);
                } else {
                    setState(1);
                }
            }
            remainingSeconds--;
        }
    };
    /**
     * Runs the same shrink as hideStatusHandler. Because the two queues are separate, setState can
     * cancel a pending root hide without cancelling a scheduled status hide.
     */
    public Handler hideRootHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            flRoot.animate()
                    .setDuration(250)
                    .scaleX(0)
                    .scaleY(0)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    };
    public Handler showStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tvCompetitionStatus.setVisibility(VISIBLE);
            tvState.setVisibility(GONE);
            flRoot.animate()
                    .setDuration(250)
                    .scaleX(1)
                    .scaleY(1)
                    .setInterpolator(new LinearInterpolator())
                    .start();

            // The focus event is sent one second later from a single-thread scheduled executor.
            // Calling shutdown right after scheduling still lets the delayed task run, since
            // scheduled executors keep delayed tasks after shutdown by default; the thread ends
            // once the task is done.
            Runnable runnable = () -> tvCompetitionStatus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.schedule(runnable, 1, TimeUnit.SECONDS);
            executor.shutdown();

        }
    };

    public Handler hideStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            flRoot.animate()
                    .setDuration(250)
                    .scaleX(0)
                    .scaleY(0)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    };

    public MoneyGameStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.money_game_status_layout, this, true);
        ButterKnife.bind(this);
        this.context = context;
        // Starts scaled to zero, so nothing shows until a state or a status scales the root in.
        flRoot.animate().setDuration(0).scaleX(0).scaleY(0).start();
        soundPlayer = AudioHelper.getInstance(context);
    }

    public void cancelTimer() {
        timerHandler.removeMessages(0);
    }

    public void pauseTimer() {
        timerPaused = true;
    }

    public void resumeTimer() {
        timerPaused = false;
    }

    public final void resetLayout() {
        // Centers the banner with 48 dp side padding and 20 sp state text. This replaces the
        // horizontally centered params that setCompetitionStatus sets.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        setLayoutParams(layoutParams);
        flContent.setPadding(ToastUtils.dpToPx(48), 0, ToastUtils.dpToPx(48), 0);
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        setLayoutParams(layoutParams);
    }

    public final void showStateText() {
        // Moves accessibility focus to the state text, then swaps which text is visible and scales
        // the root in over 250 ms.
        AccessibilityHelper.focusView(context, tvState);
        tvCompetitionStatus.setVisibility(GONE);
        tvState.setVisibility(VISIBLE);
        flRoot.animate()
                .setDuration(250)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public void setAnswerSelected(boolean answerSelected) {
        this.answerSelected = answerSelected;
    }

    /**
     * Only LATE, ELIMINATED and BANNED show a message; any other status, including null, changes
     * nothing. The pending hide is removed before a new one is posted, so repeated calls keep the
     * banner on screen until 2 seconds after the last call.
     */
    public void setCompetitionStatus(CompetitionStatus competitionStatus) {
        boolean showMessage = true;
        String message = null;
        if (competitionStatus == CompetitionStatus.LATE) {
            message = getResources().getString(R.string.you_are_late);
        } else if (competitionStatus == CompetitionStatus.ELIMINATED) {
            message = getResources().getString(R.string.you_are_eliminated);
        } else if (competitionStatus == CompetitionStatus.BANNED) {
            message = getResources().getString(R.string.you_are_banned);
        } else {
            showMessage = false;
        }
        if (showMessage) {
            setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL));
            tvCompetitionStatus.setVisibility(VISIBLE);
            tvCompetitionStatus.setText(message);
            flContent.setBackgroundResource(R.drawable.money_ineffective_question_status_bg);
            flContent.setPadding(ToastUtils.dpToPx(48), 0, ToastUtils.dpToPx(48), 0);
            tvState.setVisibility(GONE);
            flRoot.animate()
                    .setDuration(250)
                    .scaleX(1)
                    .scaleY(1)
                    .setInterpolator(new LinearInterpolator())
                    .start();
            hideStatusHandler.removeMessages(0);
            hideStatusHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setShowAnswerNotSelectedOnTimeIsOver(boolean showAnswerNotSelectedOnTimeIsOver) {
        this.showAnswerNotSelectedOnTimeIsOver = showAnswerNotSelectedOnTimeIsOver;
    }

    /**
     * With no question set, this throws NullPointerException. A pending root hide is cancelled
     * first so that it cannot close the banner for the new state, but delayed status show or hide
     * messages from earlier calls still run. A state outside 0 to 9 does nothing beyond this
     * cancellation.
     */
    public void setState(int state) {
        int questionType = question.getQuestionType();
        // Ineffective questions only react to state 1.
        if (QuestionType.INEFFECTIVE.getApiValue() == questionType && 1 != state) return;
        hideRootHandler.removeMessages(0);
        if (state == 0) {
            // State 0 hides on the next pass of the message loop, not inside this call.
            hideRootHandler.sendEmptyMessage(0);
        } else if (2 == state) {
            tvState.setText(getResources().getString(R.string.hazir_olun_text));
            flContent.setBackgroundResource(R.drawable.money_ready_question_status_bg);
            resetLayout();
            showStateText();
            hideRootHandler.sendEmptyMessageDelayed(0, 2000);
        } else if (4 == state || 7 == state) {
            tvCompetitionStatus.setText(getContext().getString(R.string.you_are_eliminated));
            flContent.setBackgroundResource(R.drawable.money_ineffective_question_status_bg);
            resetLayout();
            // States 4 and 7 show only the status text. It scales in after 250 ms and starts
            // shrinking at 2500 ms.
            showStatusHandler.sendEmptyMessageDelayed(0, 250);
            hideStatusHandler.sendEmptyMessageDelayed(0, 2500);
        } else if (3 == state || 5 == state) {
            tvState.setText(getResources().getString(R.string.cevabiniz_yanlis_text));
            flContent.setBackgroundResource(R.drawable.money_ineffective_question_status_bg);
            resetLayout();
            showStateText();
            hideRootHandler.sendEmptyMessageDelayed(0, 2000);
            if (3 == state) {
                tvCompetitionStatus.setText(getContext().getString(R.string.you_are_eliminated));
                flContent.setBackgroundResource(R.drawable.money_ineffective_question_status_bg);
                // Timing: the state text starts shrinking at 2000 ms and finishes at 2250 ms,
                // which is exactly when the status message scales in. The message then stays until
                // the hide at 4500 ms, about 2.25 s later.
                showStatusHandler.sendEmptyMessageDelayed(0, 2250);
                hideStatusHandler.sendEmptyMessageDelayed(0, 4500);
            }
        } else if (6 == state || 8 == state) {
            tvState.setText(getResources().getString(R.string.suren_doldu_text));
            flContent.setBackgroundResource(R.drawable.money_ineffective_question_status_bg);
            resetLayout();
            showStateText();
            hideRootHandler.sendEmptyMessageDelayed(0, 2000);
            // Same chain as state 3, with the suren_doldu_text text in place of the wrong-answer
            // text.
            if (6 == state) {
                tvCompetitionStatus.setText(getContext().getString(R.string.you_are_eliminated));
                flContent.setBackgroundResource(R.drawable.money_ineffective_question_status_bg);
                showStatusHandler.sendEmptyMessageDelayed(0, 2250);
                hideStatusHandler.sendEmptyMessageDelayed(0, 4500);
            }
        } else if (9 == state) {
            tvState.setText(getResources().getString(R.string.suren_doldu_text));
            flContent.setBackgroundResource(R.drawable.money_ineffective_question_status_bg);
            resetLayout();
            showStateText();
            hideRootHandler.sendEmptyMessageDelayed(0, 2000);
        } else if (1 == state) {
            tvState.setText(getResources().getString(R.string.good_luck));
            flContent.setBackgroundResource(R.drawable.money_start_question_status_bg);
            resetLayout();
            showStateText();
        }
    }

    /**
     * Runs the same sound and time-out logic as timerHandler, but on a value the caller supplies.
     * It neither changes the remainingSeconds field nor schedules anything. Every call with a
     * value of 0 or less takes the time-out branch, so it plays the end sound and sets a state
     * again.
     */
    public void setTimerCounter(int remainingSeconds) {
        if (remainingSeconds > 0) {
            if (!timerPaused && remainingSeconds <= 3) {
                soundPlayer.playAudio("tik_tak");
            }
        } else {
            if (!timerPaused) {
                soundPlayer.playAudio("question_end");
            }
            if (!answerSelected && showAnswerNotSelectedOnTimeIsOver) {
                showAnswerNotSelectedOnTimeIsOver = false;
                setState(9);
            } else {
                setState(1);
            }
        }
    }
}
