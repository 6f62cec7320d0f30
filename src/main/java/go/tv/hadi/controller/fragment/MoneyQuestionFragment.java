/*
 * Shows one two-answer question of a money game round in a side-by-side (NORMAL) or circle
 * (CIRCLE) view, takes one tap, and later shows the result. The host calls bindQuestion, then
 * showQuestion to fade it in and enable taps. A tap while the competition status is READY stores
 * the index and passes it to the activity's submitAnswer. applyAnswerResponse keeps the server's
 * status and extra-life flag and saves them with the choice. restoreAnswerState reads that saved
 * choice back once after initData. showAnswerResults binds answer counts and, for circle
 * questions, uses two Handlers to reveal the correct answer and then its count.
 */
package go.tv.hadi.controller.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.helper.AudioHelper;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.VideoMoneyGameActivity;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.QuestionType;
import go.tv.hadi.model.constant.QuestionViewType;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.GameStatus;
import go.tv.hadi.model.entity.socket.Answer;
import go.tv.hadi.model.entity.socket.AnswerUserCount;
import go.tv.hadi.model.entity.socket.Question;
import go.tv.hadi.model.entity.socket.SetAnswerResponse;
import go.tv.hadi.view.layout.CircleAnswerLayout;
import go.tv.hadi.view.layout.MoneyAnswerLayout;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MoneyQuestionFragment extends BaseFragment {

    private Question question;
    /**
     * Last known competition status. The click listeners refresh it from the app instance,
     * applyAnswerResponse overwrites it from the server, and bindQuestion reads it to decide
     * whether to redraw the selection.
     */
    private CompetitionStatus status;
    /**
     * Index of the chosen answer, where 10 means nothing is chosen yet. hasAnswered and both click
     * listeners test for 10, so later taps are ignored until bindQuestion resets it.
     */
    private int selectedAnswerIndex = 10;
    private Competition competition;
    private AudioHelper soundPlayer;
    /**
     * Whether an extra life was used on this question. It comes from the answer response or from
     * saved state, and saveAnswerState writes it back.
     */
    private boolean extraLifeUsed;
    /**
     * True from initData until the first restoreAnswerState call, so the saved selection is
     * restored at most once per view setup.
     */
    private boolean awaitingCompetitionUpdate;
    /**
     * Text sizes the two normal answer layouts last reported. The size callbacks in bindQuestion
     * compare them to keep both answers at the smaller size.
     */
    private float leftAnswerTextSize;
    private float rightAnswerTextSize;
    /**
     * Latest counts from the user-count event, applied to the normal answer layouts by
     * applyUserCounts.
     */
    private AnswerUserCount answerUserCount;
    /**
     * Receives the status on each first tap.
     */
    private StatusListener listener;
    @BindView(R.id.tvQuestion)
    AutofitTextView tvQuestion;
    @BindView(R.id.answerLayout1)
    MoneyAnswerLayout answerLayout1;
    @BindView(R.id.answerLayout2)
    MoneyAnswerLayout answerLayout2;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.circleAnswerLayout1)
    CircleAnswerLayout circleAnswerLayout1;
    @BindView(R.id.circleAnswerLayout2)
    CircleAnswerLayout circleAnswerLayout2;
    @BindView(R.id.llAnswerLayout)
    LinearLayout llAnswerLayout;
    @BindView(R.id.llFirstContainer)
    LinearLayout llFirstContainer;
    @BindView(R.id.tvAnswerCount)
    TextView tvAnswerCount;

    /**
     * Runs revealCorrectAnswer 2000 ms after showAnswerResults binds a circle-view question. It
     * uses message what 0, which releaseResources removes.
     */
    private Handler revealHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            revealCorrectAnswer();
        }
    };

    /**
     * Sent 500 ms after a reveal animation. Only for INEFFECTIVE questions does it show how many
     * players picked the correct answer, read from that answer's user count; for other types the
     * text stays hidden.
     */
    private Handler answerCountHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int questionType = question.getQuestionType();
            if (QuestionType.INEFFECTIVE.getApiValue() == questionType) {
                int correctAnswerIndex = question.getCorrectAnswerIndex();
                List<Answer> answers = question.getAnswers();
                Answer answer = answers.get(correctAnswerIndex);
                int userCount = answer.getUserCount();
                tvAnswerCount.setVisibility(View.VISIBLE);
                tvAnswerCount.setText(context.getResources().getString(R.string.players_answered_num, userCount + ""));
            }
        }

    };

    /**
     * Click handler for both normal answer layouts. It acts only while no answer is chosen and
     * plays the tap sound for the current status. Only when the status is READY does it take the
     * view's tag (0 or 1, set in setupViewModel) as the answer, submit it and highlight that
     * layout. The listener gets the status on every first tap, whether or not the answer was
     * accepted.
     */
    private View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            status = getAppInstance().getCompetitionStatus();
            MoneyAnswerLayout answerLayout = (MoneyAnswerLayout) view;
            if (selectedAnswerIndex == 10) {
                trackTap();
                if (status == CompetitionStatus.READY) {
                    selectedAnswerIndex = (int) view.getTag();
                    notifyActivity();
                    selectAnswerLayout(answerLayout);
                }
                if (listener != null) {
                    listener.onStatusChanged(status);
                }
            }
        }
    };

    /**
     * Follows the same flow as the normal listener for the circle layouts (wired in initData),
     * except that the chosen circle is marked selected and refreshSelection then marks the other
     * circle incorrect.
     */
    private View.OnClickListener circleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            status = getAppInstance().getCompetitionStatus();
            CircleAnswerLayout answerLayout = (CircleAnswerLayout) view;
            if (selectedAnswerIndex == 10) {
                trackTap();
                if (status == CompetitionStatus.READY) {
                    selectedAnswerIndex = (int) view.getTag();
                    notifyActivity();
                    answerLayout.setSelect(true);
                    refreshSelection();
                }
                if (listener != null) {
                    listener.onStatusChanged(status);
                }
            }
        }
    };

    public MoneyQuestionFragment() {
    }

    /**
     * Passes the chosen index to the host activity. The fragment must be attached to a
     * VideoMoneyGameActivity, otherwise the cast throws.
     */
    private void notifyActivity() {
        VideoMoneyGameActivity gameActivity = (VideoMoneyGameActivity) activity;
        gameActivity.submitAnswer(selectedAnswerIndex);
    }

    /**
     * Re-applies a saved answer after the view is set up. It acts only on the first call after
     * initData, only while the status is READY or ELIMINATED, and only if the stored GameStatus
     * matches this competition id and question index. It then restores the extra-life flag and the
     * selection and marks the matching layout for the question's view type. Example: stored
     * competition 7, question 3, index 1 on a CIRCLE question selects circleAnswerLayout2.
     */
    public void restoreAnswerState(Competition competition, Question question) {
        this.competition = competition;

        if (awaitingCompetitionUpdate) {
            status = getAppInstance().getCompetitionStatus();
            if (status == CompetitionStatus.READY || status == CompetitionStatus.ELIMINATED) {
                GameStatus gameStatus = getPreferenceStore().getGameStatus();

                if (gameStatus != null && gameStatus.getCompetitionId() == competition.getCompetitionId() && gameStatus.getQuestionIndex() == competition.getQuestionIndexAsInt()) {

                    if (gameStatus.isExtraLifeUsed()) {
                        extraLifeUsed = true;
                    }

                    selectedAnswerIndex = gameStatus.getSelectedAnswerIndex();

                    int viewType = question.getViewType();

                    if (QuestionViewType.NORMAL.getApiValue() == viewType) {
                        if (selectedAnswerIndex == 0) {
                            answerLayout1.setSelect(true);
                        } else if (selectedAnswerIndex == 1) {
                            answerLayout2.setSelect(true);
                        }
                    } else if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
                        if (selectedAnswerIndex == 0) {
                            circleAnswerLayout1.setSelect(true);
                        } else if (selectedAnswerIndex == 1) {
                            circleAnswerLayout2.setSelect(true);
                        }
                    }
                }

            }
        }
        // Cleared whatever the outcome, so later calls only update competition.
        awaitingCompetitionUpdate = false;
    }

    public void setStatus(CompetitionStatus status) {
        this.status = status;
    }

    /**
     * Resets the view for a new question. It hides everything, disables taps, restores the
     * container height and sets the selection back to 10, then fills the layouts for the view
     * type. NORMAL reads answers 0 and 1 without checking the list size, so it needs at least two
     * answers. CIRCLE fills only the answers present and also shows the question text.
     */
    public void bindQuestion(Question question) {
        this.question = question;
        hideQuestion(false);
        hideAllViews();
        resetContainerHeight();
        selectedAnswerIndex = 10;
        List<Answer> answers = question.getAnswers();

        int viewType = question.getViewType();
        if (QuestionViewType.NORMAL.getApiValue() == viewType) {
            llAnswerLayout.setVisibility(View.VISIBLE);
            llFirstContainer.setVisibility(View.GONE);
            answerLayout1.setVisibility(View.VISIBLE);
            answerLayout2.setVisibility(View.VISIBLE);
            Answer answer1 = answers.get(0);
            Answer answer2 = answers.get(1);

            String leftAnswer = answer1.getText(context);
            String rightAnswer = answer2.getText(context);

            String[] split = leftAnswer.split(" ");
            String[] split2 = rightAnswer.split(" ");

            // A single-word answer gets one line and anything longer gets two. For example,
            // "Paris" splits into 1 piece and "New York" into 2.
            if (split.length <= 1) {
                answerLayout1.setMaxLine(1);
            } else {
                answerLayout1.setMaxLine(2);
            }
            if (split2.length <= 1) {
                answerLayout2.setMaxLine(1);
            } else {
                answerLayout2.setMaxLine(2);
            }
            // Both layouts start at 18sp, and the sizes read back here are the baseline the
            // callbacks below compare against.
            answerLayout1.setAnswerTextSizeWithSp(18);
            answerLayout2.setAnswerTextSizeWithSp(18);

            leftAnswerTextSize = answerLayout1.getAnswerTextSize();
            rightAnswerTextSize = answerLayout2.getAnswerTextSize();

            answerLayout1.setAnswer(leftAnswer);
            answerLayout2.setAnswer(rightAnswer);

            // Keep both answers at the same (smaller) text size
            answerLayout1.setCallback(textSize -> {
                // Example: if the left text fits at 14 while the right is at 18, the right layout
                // is capped at 14. If the left reports 20 while the right is at 16, the left is
                // capped back to 16.
                leftAnswerTextSize = textSize;
                if (textSize < rightAnswerTextSize) {
                    rightAnswerTextSize = textSize;
                    answerLayout2.setMaxTextSize(textSize);
                } else if (textSize > rightAnswerTextSize) {
                    leftAnswerTextSize = rightAnswerTextSize;
                    answerLayout1.setMaxTextSize(rightAnswerTextSize);
                }
            });

            // Mirrors the left callback: whichever side reports a larger size than the other is
            // capped to the smaller one, and the stored pair is updated to match.
            answerLayout2.setCallback(textSize -> {
                rightAnswerTextSize = textSize;
                if (leftAnswerTextSize > textSize) {
                    leftAnswerTextSize = textSize;
                    answerLayout1.setMaxTextSize(textSize);
                } else if (textSize > leftAnswerTextSize) {
                    answerLayout2.setMaxTextSize(leftAnswerTextSize);
                    rightAnswerTextSize = leftAnswerTextSize;
                }
            });
        } else if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
            llFirstContainer.setVisibility(View.VISIBLE);
            llAnswerLayout.setVisibility(View.GONE);
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(question.getText(context));
            if (answers.size() > 0) {
                circleAnswerLayout1.setVisibility(View.VISIBLE);
                Answer first = answers.get(0);
                circleAnswerLayout1.setQuestionAnswer(first.getText(context));
            }
            if (answers.size() > 1) {
                circleAnswerLayout2.setVisibility(View.VISIBLE);
                Answer secondAnswer = answers.get(1);
                // The second circle gets a 22dp left gap while both circles sit side by side;
                // revealCorrectAnswer sets it back to 0.
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) circleAnswerLayout2.getLayoutParams();
                p.leftMargin = ToastUtils.dpToPx(22);
                circleAnswerLayout2.setQuestionAnswer(secondAnswer.getText(context));
            }
        }

        // Outside READY no tap can be accepted, so the layouts are redrawn for the reset index 10.
        // Normal layouts both get the default background, and circle layouts are left as they are.
        if (CompetitionStatus.READY != status) {
            refreshSelection();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_money_question;
    }

    @Override
    public void releaseResources() {
        // Both handlers only ever send what 0, so this drops every pending reveal and count
        // update.
        revealHandler.removeMessages(0);
        answerCountHandler.removeMessages(0);
    }

    /**
     * Highlights the tapped normal layout and returns the other one to its default background.
     */
    private void selectAnswerLayout(MoneyAnswerLayout answerLayout) {
        if (answerLayout == answerLayout1) {
            answerLayout1.setSelect(true);
            answerLayout2.setDefaultBackground();
        } else if (answerLayout == answerLayout2) {
            answerLayout2.setSelect(true);
            answerLayout1.setDefaultBackground();
        }
    }

    public void setSelectedIndex(int index) {
        selectedAnswerIndex = index;
    }

    /**
     * Takes the server's reply to a submitted answer. It stores the competition, status and
     * extra-life flag, then saves them with the selected index. competition must be non-null,
     * since saveAnswerState reads its question index.
     */
    public void applyAnswerResponse(SetAnswerResponse answerResponse, Competition competition) {
        this.competition = competition;
        status = answerResponse.getStatus();
        extraLifeUsed = answerResponse.isUsedExtraLive();
        saveAnswerState();
    }

    /**
     * Fades the root in over 500 ms, plus the question text for INEFFECTIVE questions. The delay
     * argument is passed straight through as the clickable state of all four answer layouts.
     */
    public void showQuestion(boolean delay) {
        int questionType = question.getQuestionType();
        if (QuestionType.INEFFECTIVE.getApiValue() == questionType) {
            tvQuestion.animate().setDuration(500).alpha(1).setInterpolator(new DecelerateInterpolator()).start();
        }

        llRoot.animate().setDuration(500).alpha(1).setInterpolator(new DecelerateInterpolator()).start();
        setAnswersClickable(delay);
    }

    @Override
    public void setupViewModel() {
        // Starts hidden and instantly transparent. The tags 0 and 1 are the answer indexes the
        // click listeners submit, so they must match the order of the answer list.
        hideQuestion(false);
        answerLayout1.setTag(0);
        answerLayout2.setTag(1);

        circleAnswerLayout1.setTag(0);
        circleAnswerLayout2.setTag(1);
    }


    /**
     * Collapses the circle view onto the correct answer. It clears the 22dp gap and fixes the
     * container at 160dp high, then animates the wrong circle out and the correct one from the
     * container. The count text follows 500 ms later. A correct index other than 0 or 1 does
     * nothing beyond clearing the gap.
     */
    private void revealCorrectAnswer() {

        int correctAnswerIndex = question.getCorrectAnswerIndex();
        ViewGroup.MarginLayoutParams p;
        p = (ViewGroup.MarginLayoutParams) circleAnswerLayout2.getLayoutParams();
        p.leftMargin = 0;

        if (correctAnswerIndex == 0) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(160));
            llFirstContainer.setLayoutParams(linearParams);
            DebugLogger.d("getX", llFirstContainer.getX());
            DebugLogger.d("getY", llFirstContainer.getY());
            DebugLogger.d("getHeight", llFirstContainer.getHeight());
            DebugLogger.d("getWidth", llFirstContainer.getWidth());

            // For answer 0 the animations are posted to the container, so they run on a later pass
            // of the main loop after the new layout params were set. The answer-1 branch starts
            // them at once.
            llFirstContainer.post(new Runnable() {
                @Override
                public void run() {
                    circleAnswerLayout2.animateOut();
                    circleAnswerLayout1.animateFromView(llFirstContainer, 0);
                    answerCountHandler.sendEmptyMessageDelayed(0, 500);
                }
            });
        } else if (correctAnswerIndex == 1) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(160));
            llFirstContainer.setLayoutParams(linearParams);
            circleAnswerLayout1.animateOut();
            circleAnswerLayout2.animateFromView(llFirstContainer, 0);
            answerCountHandler.sendEmptyMessageDelayed(0, 500);
        }
    }


    /**
     * True fades the question and answers out over 500 ms, while false makes them transparent
     * immediately. Either way the answers stop taking taps.
     */
    public void hideQuestion(boolean hideAnswer) {

        int duration = 0;
        if (hideAnswer) {
            duration = 500;
        } else {
            duration = 0;
        }

        tvQuestion.animate().setDuration(duration).alpha(0).setInterpolator(new DecelerateInterpolator()).start();

        llRoot.animate().setDuration(duration).alpha(0).setInterpolator(new DecelerateInterpolator()).start();

        setAnswersClickable(false);
    }

    /**
     * Hides every child view before any question or result is bound, so the unused view type stays
     * hidden.
     */
    private void hideAllViews() {
        answerLayout1.setVisibility(View.GONE);
        answerLayout2.setVisibility(View.GONE);
        circleAnswerLayout1.setVisibility(View.GONE);
        circleAnswerLayout2.setVisibility(View.GONE);
        llAnswerLayout.setVisibility(View.GONE);
        llFirstContainer.setVisibility(View.GONE);
        tvQuestion.setVisibility(View.GONE);
        tvAnswerCount.setVisibility(View.GONE);
    }

    @Override
    public void onEvent(String event, Object... params) {
        // Only the user-count event is handled. Its first parameter must be an AnswerUserCount, or
        // the cast throws.
        if ("EVENT_ANSWER_USER_COUNT_RECEIVED".equals(event)) {
            answerUserCount = (AnswerUserCount) params[0];
            applyUserCounts();
        }
    }

    /**
     * Counts are routed by each answer's own index, not its list position. Indexes other than 0
     * and 1 are ignored, and the circle layouts get no counts here.
     */
    private void applyUserCounts() {
        List<Answer> answers = answerUserCount.getAnswers();
        for (Answer answer : answers) {
            int index = answer.getIndex();
            if (index == 0) {
                answerLayout1.setUserCount(answer);
            } else if (index == 1) {
                answerLayout2.setUserCount(answer);
            }
        }
    }

    public boolean hasAnswered() {
        return selectedAnswerIndex != 10;
    }

    /**
     * Shows the outcome of a question. For 0, 1 or 2 answers it binds each one with a count and a
     * flag of 1 when the answer is correct, 0 otherwise. With one answer the count is that
     * answer's own; with two it is their sum, so 30 and 70 give 100 to both layouts. A list of
     * more than two answers binds nothing. Circle questions then get the correct answer revealed
     * after 2000 ms.
     */
    public void showAnswerResults(Question question) {
        this.question = question;
        hideAllViews();
        resetContainerHeight();
        List<Answer> answers = question.getAnswers();
        tvQuestion.setVisibility(View.VISIBLE);
        tvQuestion.setText(question.getText(context));

        int viewType = question.getViewType();


        if (QuestionViewType.NORMAL.getApiValue() == viewType) {
            llAnswerLayout.setVisibility(View.VISIBLE);
            llFirstContainer.setVisibility(View.GONE);
            if (answers.size() == 0) {
                answerLayout1.setVisibility(View.GONE);
                answerLayout2.setVisibility(View.GONE);
            } else if (answers.size() == 1) {
                Answer answer1 = answers.get(0);
                int userCount = answer1.getUserCount();
                int percentage1 = answer1.isCorrect() ? 1 : 0;
                answerLayout1.setVisibility(View.VISIBLE);
                answerLayout2.setVisibility(View.GONE);
                answerLayout1.bindAnswer(answer1, userCount, percentage1, question);
            } else if (answers.size() == 2) {
                Answer answer1 = answers.get(0);
                Answer answer2 = answers.get(1);

                int userCount1 = answer1.getUserCount();
                int userCount2 = answer2.getUserCount();

                int totalUserCount = userCount1 + userCount2;

                int percentage1 = answer1.isCorrect() ? 1 : 0;
                int percentage2 = answer2.isCorrect() ? 1 : 0;

                answerLayout1.setVisibility(View.VISIBLE);
                answerLayout2.setVisibility(View.VISIBLE);
                answerLayout1.bindAnswer(answer1, totalUserCount, percentage1, question);
                answerLayout2.bindAnswer(answer2, totalUserCount, percentage2, question);
            }
        } else if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
            llAnswerLayout.setVisibility(View.GONE);
            llFirstContainer.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) circleAnswerLayout2.getLayoutParams();
            p.leftMargin = ToastUtils.dpToPx(22);

            if (answers.size() == 0) {
                circleAnswerLayout1.setVisibility(View.GONE);
                circleAnswerLayout2.setVisibility(View.GONE);
            } else if (answers.size() == 1) {
                Answer answer1 = answers.get(0);
                int userCount = answer1.getUserCount();
                int percentage1 = answer1.isCorrect() ? 1 : 0;
                circleAnswerLayout1.setVisibility(View.VISIBLE);
                circleAnswerLayout2.setVisibility(View.GONE);
                circleAnswerLayout1.bindAnswer(answer1, userCount, percentage1, question);
            } else if (answers.size() == 2) {
                Answer answer1 = answers.get(0);
                Answer answer2 = answers.get(1);

                int userCount1 = answer1.getUserCount();
                int userCount2 = answer2.getUserCount();

                int totalUserCount = userCount1 + userCount2;

                int percentage1 = answer1.isCorrect() ? 1 : 0;
                int percentage2 = answer2.isCorrect() ? 1 : 0;

                circleAnswerLayout1.setVisibility(View.VISIBLE);
                circleAnswerLayout2.setVisibility(View.VISIBLE);
                circleAnswerLayout1.bindAnswer(answer1, totalUserCount, percentage1, question);
                circleAnswerLayout2.bindAnswer(answer2, totalUserCount, percentage2, question);
            }
        }

        if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
            revealHandler.sendEmptyMessageDelayed(0, 2000);
        }

    }

    /**
     * Sound for a first tap: "tap" while READY, "eliminated_tap" while ELIMINATED or LATE, and
     * silence for any other status.
     */
    private void trackTap() {
        if (status == CompetitionStatus.READY) {
            soundPlayer.playAudio("tap");
        } else if (status == CompetitionStatus.ELIMINATED || status == CompetitionStatus.LATE) {
            soundPlayer.playAudio("eliminated_tap");
        }
    }

    /**
     * Only the normal layouts are wired here; the circle layouts get their listener in initData.
     */
    @Override
    public void initListeners() {
        answerLayout1.setOnClickListener(leftClickListener);
        answerLayout2.setOnClickListener(leftClickListener);
    }

    /**
     * Writes the answer into the stored GameStatus. The store must already hold one, since the
     * returned object is used without a null check.
     */
    private void saveAnswerState() {
        GameStatus gameStatus = getPreferenceStore().getGameStatus();
        gameStatus.setExtraLifeUsed(extraLifeUsed);
        gameStatus.setSelectedAnswerIndex(selectedAnswerIndex);
        gameStatus.setAnswerQuestionIndex(competition.getQuestionIndexAsInt());
        getPreferenceStore().saveGameStatus(gameStatus);
    }

    /**
     * Removes the selected look from all four layouts without changing selectedAnswerIndex.
     */
    public void clearSelection() {
        answerLayout1.setSelect(false);
        answerLayout2.setSelect(false);

        circleAnswerLayout1.setSelect(false);
        circleAnswerLayout2.setSelect(false);
    }

    public void resetAnswerLayouts() {
        answerLayout1.resetBackground();
        answerLayout2.resetBackground();

        circleAnswerLayout1.reset();
        circleAnswerLayout2.reset();
    }

    /**
     * Arms the one-time restore in restoreAnswerState, gets the shared audio helper used by
     * trackTap, and starts with every view hidden.
     */
    @Override
    public void initData() {
        awaitingCompetitionUpdate = true;
        soundPlayer = AudioHelper.getInstance(context);
        hideAllViews();

        circleAnswerLayout1.setOnClickListener(circleClickListener);
        circleAnswerLayout2.setOnClickListener(circleClickListener);
    }


    /**
     * Sets the container back to wrap-content after revealCorrectAnswer fixed it at 160dp.
     */
    private void resetContainerHeight() {
        llFirstContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llFirstContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setAnswersClickable(boolean clickable) {
        answerLayout1.setClickable(clickable);
        answerLayout2.setClickable(clickable);
        circleAnswerLayout1.setClickable(clickable);
        circleAnswerLayout2.setClickable(clickable);
    }

    /**
     * Redraws the side that was not chosen, based on selectedAnswerIndex. Normal: index 0 or 1
     * resets the other layout, and any other value resets both. Circle: 0 or 1 marks the other
     * circle incorrect, 2 marks both, and other values change nothing.
     */
    public void refreshSelection() {
        int viewType = question.getViewType();

        if (QuestionViewType.NORMAL.getApiValue() == viewType) {
            if (selectedAnswerIndex == 0) {
                answerLayout2.setDefaultBackground();
            } else if (selectedAnswerIndex == 1) {
                answerLayout1.setDefaultBackground();
            } else {
                answerLayout1.setDefaultBackground();
                answerLayout2.setDefaultBackground();
            }
        } else if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
            if (selectedAnswerIndex == 0) {
                circleAnswerLayout2.markIncorrect();
            } else if (selectedAnswerIndex == 1) {
                circleAnswerLayout1.markIncorrect();
            } else if (selectedAnswerIndex == 2) {
                circleAnswerLayout1.markIncorrect();
                circleAnswerLayout2.markIncorrect();
            }
        }

    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public interface StatusListener {

        void onStatusChanged(CompetitionStatus status);

    }

}
