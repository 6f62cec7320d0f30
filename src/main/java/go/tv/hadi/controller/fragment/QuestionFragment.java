/*
 * Shows one live quiz question with up to three answers, laid out as a list (NORMAL) or as circles
 * (CIRCLE) according to the question's view type. showQuestion lays out a fresh question and
 * clears the selection. A first tap in READY status records the index, sends it through
 * GameActivity, marks the chosen layout and marks the others as not chosen. Any first tap,
 * accepted or not, notifies the StatusListener. applyAnswerResponse stores the server result and
 * persists it, so that restoreSelection can re-mark the choice when the fragment is set up again
 * for the same competition and question. bindQuestion shows results with user counts; for circle
 * questions two Handlers run the correct-answer animation 2 s later and the elimination count 1 s
 * after that.
 */
package go.tv.hadi.controller.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.helper.AudioHelper;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.GameActivity;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.QuestionType;
import go.tv.hadi.model.constant.QuestionViewType;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.GameStatus;
import go.tv.hadi.model.entity.socket.Answer;
import go.tv.hadi.model.entity.socket.Question;
import go.tv.hadi.model.entity.socket.SetAnswerResponse;
import go.tv.hadi.view.layout.AnswerLayout;
import go.tv.hadi.view.layout.CircleAnswerLayout;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class QuestionFragment extends BaseFragment  {

    @BindView(R.id.answer_layout_1)
    public AnswerLayout answerLayout1;

    @BindView(R.id.answer_layout_2)
    public AnswerLayout answerLayout2;

    @BindView(R.id.answer_layout_3)
    public AnswerLayout answerLayout3;

    @BindView(R.id.circleAnswerLayout1)
    public CircleAnswerLayout circleAnswerLayout1;

    @BindView(R.id.circleAnswerLayout2)
    public CircleAnswerLayout circleAnswerLayout2;

    @BindView(R.id.circleAnswerLayout3)
    public CircleAnswerLayout circleAnswerLayout3;

    @BindView(R.id.tv_question)
    public AutofitTextView tvQuestion;

    @BindView(R.id.tv_answer_count)
    public TextView tvAnswerCount;

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    @BindView(R.id.rl_circle_answer_layout)
    public RelativeLayout rlCircleAnswerLayout;

    @BindView(R.id.ll_answer_layout)
    public LinearLayout llAnswerLayout;

    @BindView(R.id.ll_first_container)
    public LinearLayout llFirstContainer;

    /**
     * Current question; hideOtherAnswers and both Handlers dereference it, so one must be set
     * through showQuestion, bindQuestion or restoreSelection before they run.
     */
    public Question question;

    /**
     * Fades the question text and root from their current alpha to fully opaque over 1 s.
     * Clickability follows the argument, so passing false shows the content read-only.
     */
    public void fadeInContent(boolean showTvAnswerCount) {
        tvQuestion.animate().setDuration(1000).alpha(1).setInterpolator(new DecelerateInterpolator()).start();
        llRoot.animate().setDuration(1000).alpha(1).setInterpolator(new DecelerateInterpolator()).start();

        setAnswersClickable(showTvAnswerCount);
    }

    /**
     * Called after the first tap on any answer, with the status read at tap time, whether or not
     * the tap was accepted as an answer.
     */
    public interface StatusListener {
        public void onStatusChanged(CompetitionStatus status);
    }

    public AudioHelper soundPlayer;

    public Competition competition;

    // 10 means no answer has been selected yet
    public int selectedAnswerIndex = 10;

    /**
     * Re-read from the app instance on each tap and in restoreSelection, and overwritten by
     * applyCompetitionStatus and applyAnswerResponse. showQuestion reads it to decide whether
     * every answer starts out marked as not selectable.
     */
    public CompetitionStatus competitionStatus;

    /**
     * Comes from the server response or from restored state, and is written to the preference
     * store by saveAnswerState.
     */
    public boolean extraLifeUsed;

    public StatusListener listener;

    /**
     * Set in initData and cleared by the first restoreSelection call, so the stored selection is
     * restored at most once per setup.
     */
    public boolean awaitingStatus;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question;
    }

    @Override
    public void releaseResources() {
        // Drops pending what=0 messages, so a scheduled correct-answer animation or count text
        // does not run after release.
        animationHandler.removeMessages(0);
        answerCountHandler.removeMessages(0);
    }

    @Override
    public void initListeners() {
        // List and circle layouts use separate listeners because each casts the tapped view to its
        // own layout type; the answer logic is the same.
        answerLayout1.setOnClickListener(normalAnswerClickListener);
        answerLayout2.setOnClickListener(normalAnswerClickListener);
        answerLayout3.setOnClickListener(normalAnswerClickListener);

        circleAnswerLayout1.setOnClickListener(circleAnswerClickListener);
        circleAnswerLayout2.setOnClickListener(circleAnswerClickListener);
        circleAnswerLayout3.setOnClickListener(circleAnswerClickListener);

        // Only the third circle gets the end-of-animation callback, so only its finished animation
        // sets it to GONE.
        circleAnswerLayout3.setCallback(circleHideCallback);
    }

    @Override
    public void setupViewModel() {
        // Content starts transparent at once and non-clickable. The tags 0 to 2 follow the order
        // of the question's answer list and become selectedAnswerIndex when tapped.
        fadeOutContent(false);
        answerLayout1.setTag(0);
        answerLayout2.setTag(1);
        answerLayout3.setTag(2);

        circleAnswerLayout1.setTag(0);
        circleAnswerLayout2.setTag(1);
        circleAnswerLayout3.setTag(2);
    }

    /**
     * READY plays the normal tap sound, ELIMINATED or LATE plays the eliminated sound, and any
     * other status, null included, plays nothing.
     */
    public final void trackTapEvent() {
        if (competitionStatus == CompetitionStatus.READY) {
            soundPlayer.playAudio("tap");
        } else if (competitionStatus == CompetitionStatus.ELIMINATED
                || competitionStatus == CompetitionStatus.LATE) {
            soundPlayer.playAudio("eliminated_tap");
        }
    }

    /**
     * Updates the stored game status in place. competition must already be set, because its
     * question index is saved along with the answer.
     */
    public final void saveAnswerState() {
        GameStatus gameStatus = getPreferenceStore().getGameStatus();
        gameStatus.setExtraLifeUsed(extraLifeUsed);
        gameStatus.setSelectedAnswerIndex(selectedAnswerIndex);
        gameStatus.setAnswerQuestionIndex(competition.getQuestionIndexAsInt());
        getPreferenceStore().saveGameStatus(gameStatus);
    }

    /**
     * Only a tap while selectedAnswerIndex is still 10 does anything. Outside READY the index
     * stays 10, so later taps keep playing the eliminated sound and notifying the listener.
     * Example: in READY, a tap on the second layout (tag 1) sends 1 to the activity, selects
     * layout 2 and marks layouts 1 and 3.
     */
    public View.OnClickListener normalAnswerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            competitionStatus = getAppInstance().getCompetitionStatus();
            AnswerLayout answerLayout = (AnswerLayout) view;
            if (selectedAnswerIndex == 10) {
                trackTapEvent();
                if (competitionStatus == CompetitionStatus.READY) {
                    // The index must be set before reportAnswerToActivity, which sends this field,
                    // and before hideOtherAnswers, which uses it to choose which layouts to mark.
                    selectedAnswerIndex = (int) view.getTag();
                    reportAnswerToActivity();
                    answerLayout.setSelect(true);
                    hideOtherAnswers();
                }
                if (listener != null) {
                    listener.onStatusChanged(competitionStatus);
                }
            }
        }
    };

    /**
     * Same flow as the list listener, for the circle layouts; hideOtherAnswers then uses
     * markIncorrect on the circles.
     */
    public View.OnClickListener circleAnswerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            competitionStatus = getAppInstance().getCompetitionStatus();
            CircleAnswerLayout answerLayout = (CircleAnswerLayout) view;
            if (selectedAnswerIndex == 10) {
                trackTapEvent();
                if (competitionStatus == CompetitionStatus.READY) {
                    selectedAnswerIndex = (int) view.getTag();
                    reportAnswerToActivity();
                    answerLayout.setSelect(true);
                    hideOtherAnswers();
                }
                if (listener != null) {
                    listener.onStatusChanged(competitionStatus);
                }
            }
        }
    };

    @Override
    public void initData() {
        // Arms restoreSelection and keeps all answer views hidden until a question is shown or
        // bound.
        awaitingStatus = true;
        soundPlayer = AudioHelper.getInstance(context);
        hideAllAnswers();
    }

    public final void hideAllAnswers() {
        answerLayout1.setVisibility(View.GONE);
        answerLayout2.setVisibility(View.GONE);
        answerLayout3.setVisibility(View.GONE);

        circleAnswerLayout1.setVisibility(View.GONE);
        circleAnswerLayout2.setVisibility(View.GONE);
        circleAnswerLayout3.setVisibility(View.GONE);

        llAnswerLayout.setVisibility(View.GONE);
        rlCircleAnswerLayout.setVisibility(View.GONE);
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    /**
     * Runs its restore only on the first call after initData, and only in READY or ELIMINATED
     * status. The stored state must match both the competition id and the question index. The
     * extra-life flag can only be raised here, never cleared. A stored index outside 0 to 2, such
     * as 10, marks no layout. awaitingStatus is cleared whatever the outcome.
     */
    public void restoreSelection(Competition competition, Question question) {
        this.competition = competition;
        this.question = question;
        if (awaitingStatus) {
            competitionStatus = getAppInstance().getCompetitionStatus();
            if (competitionStatus == CompetitionStatus.READY || competitionStatus == CompetitionStatus.ELIMINATED) {
                GameStatus gameStatus = getPreferenceStore().getGameStatus();
                if (gameStatus != null
                        && gameStatus.getCompetitionId() == this.competition.getCompetitionId()
                        && gameStatus.getQuestionIndex() == competition.getQuestionIndexAsInt()) {
                    if (gameStatus.isExtraLifeUsed()) {
                        extraLifeUsed = true;
                    }
                    selectedAnswerIndex = gameStatus.getSelectedAnswerIndex();
                    int selectedViewType = question.getViewType();
                    if (QuestionViewType.NORMAL.getApiValue() == selectedViewType) {
                        if (selectedAnswerIndex == 0)
                            answerLayout1.setSelect(true);
                        else if (selectedAnswerIndex == 1)
                            answerLayout2.setSelect(true);
                        else if (selectedAnswerIndex == 2)
                            answerLayout3.setSelect(true);
                    } else if (QuestionViewType.CIRCLE.getApiValue() == selectedViewType) {
                        if (selectedAnswerIndex == 0)
                            circleAnswerLayout1.setSelect(true);
                        else if (selectedAnswerIndex == 1)
                            circleAnswerLayout2.setSelect(true);
                        else if (selectedAnswerIndex == 2)
                            circleAnswerLayout3.setSelect(true);
                    }
                }
            }
        }
        awaitingStatus = false;
    }

    /**
     * Only stores the status; views are not touched until the next showQuestion or tap.
     */
    public void applyCompetitionStatus(CompetitionStatus competitionStatus) {
        this.competitionStatus = competitionStatus;
    }

    /**
     * Fades out instantly and disables clicks, hides everything, and undoes container heights left
     * by a previous correct-answer animation. It also resets the selection to 10 before filling in
     * up to three answers. Extra answers are ignored, and missing ones leave their layouts hidden.
     * Content stays transparent until fadeInContent.
     */
    public void showQuestion(Question question) {
        this.question = question;
        fadeOutContent(false);
        hideAllAnswers();
        resetContainerHeights();
        tvAnswerCount.setVisibility(View.GONE);

        this.selectedAnswerIndex = 10;
        String questionText = question.getText(context);
        tvQuestion.setText(questionText);

        List<Answer> answers = question.getAnswers();
        int viewType = question.getViewType();
        if (QuestionViewType.NORMAL.getApiValue() == viewType) {
            llAnswerLayout.setVisibility(View.VISIBLE);
            rlCircleAnswerLayout.setVisibility(View.GONE);
            if (answers.size() > 0) {
                answerLayout1.setVisibility(View.VISIBLE);
                Answer answer = answers.get(0);
                answerLayout1.setQuestionAnswer(answer.getText(context));
            }
            if (answers.size() > 1) {
                answerLayout2.setVisibility(View.VISIBLE);
                Answer answer = answers.get(1);
                answerLayout2.setQuestionAnswer(answer.getText(context));
            }
            if (answers.size() > 2) {
                Answer answer = answers.get(2);
                answerLayout3.setVisibility(View.VISIBLE);
                answerLayout3.setQuestionAnswer(answer.getText(context));
            }
        } else if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
            rlCircleAnswerLayout.setVisibility(View.VISIBLE);
            llAnswerLayout.setVisibility(View.GONE);
            if (answers.size() > 0) {
                circleAnswerLayout1.setVisibility(View.VISIBLE);
                Answer answer = answers.get(0);
                circleAnswerLayout1.setQuestionAnswer(answer.getText(context));
            }
            if (answers.size() > 1) {
                circleAnswerLayout2.setVisibility(View.VISIBLE);
                Answer answer = answers.get(1);
                // The second circle gets a 22 dp left margin. showCorrectAnswerAnimation sets this
                // margin to 0, so it is set again for every question.
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) circleAnswerLayout2.getLayoutParams();
                int dp8 = ToastUtils.dpToPx(22);
                layoutParams2.leftMargin = dp8;
                circleAnswerLayout2.setQuestionAnswer(answer.getText(context));
            }
            if (answers.size() > 2) {
                Answer answer = answers.get(2);
                circleAnswerLayout3.setVisibility(View.VISIBLE);
                circleAnswerLayout3.setQuestionAnswer(answer.getText(context));
            }
        }

        // Outside READY (eliminated, late or null status) the selection is 10, so hideOtherAnswers
        // marks all three layouts as not chosen.
        if (CompetitionStatus.READY != competitionStatus) {
            hideOtherAnswers();
        }
    }

    /**
     * Changes only the field; no layout is selected or deselected.
     */
    public void setSelectedIndex(int selectedAnswerIndex) {
        this.selectedAnswerIndex = selectedAnswerIndex;
    }

    public boolean hasAnswered() {
        return selectedAnswerIndex != 10;
    }

    /**
     * competition is assigned before saveAnswerState because that method reads its question index.
     */
    public void applyAnswerResponse(SetAnswerResponse result, Competition competition) {
        this.competition = competition;
        competitionStatus = result.getStatus();
        extraLifeUsed = result.isUsedExtraLive();

        saveAnswerState();
    }

    /**
     * Result view: each shown answer gets the sum of user counts over the shown answers, plus 1 or
     * 0 for correctness. Example: counts 30, 50 and 20 give each layout a total of 100. More than
     * three answers use only the first three. Unlike showQuestion, it keeps the selection and
     * opacity as they are.
     */
    public void bindQuestion(Question question) {
        this.question = question;
        hideAllAnswers();
        resetContainerHeights();
        tvAnswerCount.setVisibility(View.GONE);
        List<Answer> answers = question.getAnswers();
        String questionText = question.getText(null);
        tvQuestion.setText(questionText);
        int viewType = this.question.getViewType();
        if (QuestionViewType.NORMAL.getApiValue() == viewType) {
            llAnswerLayout.setVisibility(View.VISIBLE);
            rlCircleAnswerLayout.setVisibility(View.GONE);

            if (answers.size() == 0) {
                answerLayout1.setVisibility(View.GONE);
                answerLayout2.setVisibility(View.GONE);
                answerLayout3.setVisibility(View.GONE);
            } else if (answers.size() == 1) {
                Answer answer = answers.get(0);
                int totalCount = answer.getUserCount();
                boolean isCorrect = answer.isCorrect();
                answerLayout1.setVisibility(View.VISIBLE);
                answerLayout2.setVisibility(View.GONE);
                answerLayout3.setVisibility(View.GONE);
                answerLayout1.bindAnswer(answer, totalCount, isCorrect ? 1 : 0, question);
            } else if (answers.size() == 2) {
                Answer answer = answers.get(0);
                Answer answer2 = answers.get(1);
                int totalCount = answer.getUserCount() + answer2.getUserCount();
                boolean isCorrect = answer.isCorrect();
                boolean isCorrect2 = answer2.isCorrect();
                answerLayout1.setVisibility(View.VISIBLE);
                answerLayout2.setVisibility(View.VISIBLE);
                answerLayout3.setVisibility(View.GONE);
                answerLayout1.bindAnswer(answer, totalCount, isCorrect ? 1 : 0, question);
                answerLayout2.bindAnswer(answer2, totalCount, isCorrect2 ? 1 : 0, question);
            } else {
                Answer answer = answers.get(0);
                Answer answer2 = answers.get(1);
                Answer answer3 = answers.get(2);
                int correctCount = answer.getUserCount() + answer2.getUserCount() + answer3.getUserCount();
                boolean isCorrect = answer.isCorrect();
                boolean isCorrect2 = answer2.isCorrect();
                boolean isCorrect3 = answer3.isCorrect();
                answerLayout1.setVisibility(View.VISIBLE);
                answerLayout2.setVisibility(View.VISIBLE);
                answerLayout3.setVisibility(View.VISIBLE);
                answerLayout1.bindAnswer(answer, correctCount, isCorrect ? 1 : 0, question);
                answerLayout2.bindAnswer(answer2, correctCount, isCorrect2 ? 1 : 0, question);
                answerLayout3.bindAnswer(answer3, correctCount, isCorrect3 ? 1 : 0, question);
            }
        } else if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
            llAnswerLayout.setVisibility(View.GONE);
            rlCircleAnswerLayout.setVisibility(View.VISIBLE);
            // The 22 dp margin is restored here because a previous correct-answer animation zeroed
            // it.
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) circleAnswerLayout2.getLayoutParams();
            layoutParams2.leftMargin = ToastUtils.dpToPx(22);
            if (answers.size() == 0) {
                circleAnswerLayout1.setVisibility(View.GONE);
                circleAnswerLayout2.setVisibility(View.GONE);
                circleAnswerLayout3.setVisibility(View.GONE);
            } else if (answers.size() == 1) {
                Answer answer = answers.get(0);
                int correctCount = answer.getUserCount();
                boolean isCorrect = answer.isCorrect();
                circleAnswerLayout1.setVisibility(View.VISIBLE);
                circleAnswerLayout2.setVisibility(View.GONE);
                circleAnswerLayout3.setVisibility(View.GONE);
                circleAnswerLayout1.bindAnswer(answer, correctCount, isCorrect ? 1 : 0, question);
            } else if (answers.size() == 2) {
                Answer answer1 = answers.get(0);
                Answer answer2 = answers.get(1);
                int correctCount = answer1.getUserCount() + answer2.getUserCount();
                boolean isCorrect1 = answer1.isCorrect();
                boolean isCorrect2 = answer2.isCorrect();
                circleAnswerLayout1.setVisibility(View.VISIBLE);
                circleAnswerLayout2.setVisibility(View.VISIBLE);
                circleAnswerLayout3.setVisibility(View.GONE);
                circleAnswerLayout1.bindAnswer(answer1, correctCount, isCorrect1 ? 1 : 0, question);
                circleAnswerLayout2.bindAnswer(answer2, correctCount, isCorrect2 ? 1 : 0, question);
            } else {
                Answer answer1 = answers.get(0);
                Answer answer2 = answers.get(1);
                Answer answer3 = answers.get(2);
                int correctCount = answer1.getUserCount() + answer2.getUserCount() + answer3.getUserCount();
                boolean isCorrect1 = answer1.isCorrect();
                boolean isCorrect2 = answer2.isCorrect();
                boolean isCorrect3 = answer3.isCorrect();
                circleAnswerLayout1.setVisibility(View.VISIBLE);
                circleAnswerLayout2.setVisibility(View.VISIBLE);
                circleAnswerLayout3.setVisibility(View.VISIBLE);
                circleAnswerLayout1.bindAnswer(answer1, correctCount, isCorrect1 ? 1 : 0, question);
                circleAnswerLayout2.bindAnswer(answer2, correctCount, isCorrect2 ? 1 : 0, question);
                circleAnswerLayout3.bindAnswer(answer3, correctCount, isCorrect3 ? 1 : 0, question);
            }
        }

        if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
            // Schedules showCorrectAnswerAnimation 2 s after the circle results appear;
            // releaseResources cancels it.
            animationHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    /**
     * Duration 0 applies the fade at once. Clicks are disabled in both cases, even before an
     * animated fade ends.
     */
    public void fadeOutContent(boolean animate) {
        long DURATION = 0;

        if (animate) {
            DURATION = 1000;
        }
        tvQuestion.animate().setDuration(DURATION).alpha(0).setInterpolator(new DecelerateInterpolator()).start();
        llRoot.animate().setDuration(DURATION).alpha(0).setInterpolator(new DecelerateInterpolator()).start();
        setAnswersClickable(false);
    }

    public void setAnswersClickable(boolean clickable) {
        answerLayout1.setClickable(clickable);
        answerLayout2.setClickable(clickable);
        answerLayout3.setClickable(clickable);

        circleAnswerLayout1.setClickable(clickable);
        circleAnswerLayout2.setClickable(clickable);
        circleAnswerLayout3.setClickable(clickable);
    }

    public void clearSelection() {
        answerLayout1.setSelect(false);
        answerLayout2.setSelect(false);
        answerLayout3.setSelect(false);

        circleAnswerLayout1.setSelect(false);
        circleAnswerLayout2.setSelect(false);
        circleAnswerLayout3.setSelect(false);
    }

    public void resetAnswerLayouts() {
        answerLayout1.reset();
        answerLayout2.reset();
        answerLayout3.reset();

        circleAnswerLayout1.reset();
        circleAnswerLayout2.reset();
        circleAnswerLayout3.reset();
    }

    /**
     * Marks every layout except the selected one. With no selection (10 or any value outside 0 to
     * 2), all three are marked. View types other than NORMAL and CIRCLE mark nothing.
     */
    public void hideOtherAnswers() {
        int viewType = question.getViewType();
        if (QuestionViewType.NORMAL.getApiValue() == viewType) {
            if (selectedAnswerIndex == 0) {
                answerLayout2.showIncorrect();
                answerLayout3.showIncorrect();
            } else if (selectedAnswerIndex == 1) {
                answerLayout1.showIncorrect();
                answerLayout3.showIncorrect();
            } else if (selectedAnswerIndex == 2) {
                answerLayout1.showIncorrect();
                answerLayout2.showIncorrect();
            } else {
                answerLayout1.showIncorrect();
                answerLayout2.showIncorrect();
                answerLayout3.showIncorrect();
            }
        } else if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
            if (selectedAnswerIndex == 0) {
                circleAnswerLayout2.markIncorrect();
                circleAnswerLayout3.markIncorrect();
            } else if (selectedAnswerIndex == 1) {
                circleAnswerLayout1.markIncorrect();
                circleAnswerLayout3.markIncorrect();
            } else if (selectedAnswerIndex == 2) {
                circleAnswerLayout1.markIncorrect();
                circleAnswerLayout2.markIncorrect();
            } else {
                circleAnswerLayout1.markIncorrect();
                circleAnswerLayout2.markIncorrect();
                circleAnswerLayout3.markIncorrect();
            }
        }
    }

    /**
     * Edits the current layout params in place, returning the first container from the 220 dp
     * height set by showCorrectAnswerAnimation and the circle container to wrap content.
     */
    public final void resetContainerHeights() {
        ViewGroup.LayoutParams first = llFirstContainer.getLayoutParams();
        first.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        ViewGroup.LayoutParams second = rlCircleAnswerLayout.getLayoutParams();
        second.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The cast requires the host to be a GameActivity; any other host throws ClassCastException on
     * the first accepted tap.
     */
    public final void reportAnswerToActivity() {
        ((GameActivity) activity).sendAnswer(selectedAnswerIndex);
    }

    /**
     * Created on the thread that builds the fragment and posts to its looper. It acts only for
     * INEFFECTIVE questions, showing the user count of the answer at getCorrectAnswerIndex through
     * a formatted string resource.
     */
    public Handler answerCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int viewType = question.getQuestionType();
            if (QuestionType.INEFFECTIVE.getApiValue() == viewType) {
                int selectedIndex = question.getCorrectAnswerIndex();
                int userCount = question.getAnswers().get(selectedIndex).getUserCount();
                tvAnswerCount.setVisibility(View.VISIBLE);
                tvAnswerCount.setText(context.getResources().getString(R.string.question_eliminating_people_answer, (userCount + "")));
            }
        }
    };

    /**
     * Hides the circle once its animation ends, so it no longer takes space.
     */
    public CircleAnswerLayout.AnimationEndListener circleHideCallback = new CircleAnswerLayout.AnimationEndListener() {
        @Override
        public void onAnimationEnd(CircleAnswerLayout answerLayout) {
            answerLayout.setVisibility(View.GONE);
        }
    };

    /**
     * The second circle's margin is zeroed first so it does not offset the moving circle. For a
     * correct index of 0 or 1, the first container is fixed at 220 dp, the other two circles
     * animate out, and the correct one animates from that container with an offset of -16 or 16.
     * Index 2 animates inside the circle container without resizing. Any other index does nothing,
     * the count text included.
     */
    public final void showCorrectAnswerAnimation() {
        int correctIndex = question.getCorrectAnswerIndex();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) circleAnswerLayout2.getLayoutParams();
        layoutParams.leftMargin = 0;
        if (correctIndex == 0) {
            RelativeLayout.LayoutParams firstContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(220));
            LinearLayout.LayoutParams secondContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            rlCircleAnswerLayout.setLayoutParams(secondContainerLayoutParams);
            llFirstContainer.setLayoutParams(firstContainerLayoutParams);

            circleAnswerLayout2.animateOut();
            circleAnswerLayout3.animateOut();
            circleAnswerLayout1.animateFromView(llFirstContainer, -16);
            answerCountHandler.sendEmptyMessageDelayed(0, 1000);
        } else if (correctIndex == 1) {
            RelativeLayout.LayoutParams firstContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(220));
            LinearLayout.LayoutParams secondContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            rlCircleAnswerLayout.setLayoutParams(secondContainerLayoutParams);
            llFirstContainer.setLayoutParams(firstContainerLayoutParams);

            circleAnswerLayout1.animateOut();
            circleAnswerLayout3.animateOut();
            circleAnswerLayout2.animateFromView(llFirstContainer, 16);
            answerCountHandler.sendEmptyMessageDelayed(0, 1000);
        } else if (correctIndex == 2) {
            circleAnswerLayout1.animateOut();
            circleAnswerLayout2.animateOut();
            circleAnswerLayout3.animateFromLayout(rlCircleAnswerLayout);
            answerCountHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Posted by bindQuestion for circle questions and cancelled in releaseResources.
     */
    public Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showCorrectAnswerAnimation();
        }
    };
}
