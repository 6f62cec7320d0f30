/*
 * Draws one answer inside a circular view during a live question. The text sits in an auto-sizing
 * TextView that is rebuilt at index 0 of llContent on every bind, and the background and overlay
 * drawables show the answer's state. bindAnswer or setQuestionAnswer first clear any transform,
 * then fill in text and styling; setSelect, markIncorrect and reset restyle afterwards.
 * animateFromView and animateFromLayout grow the circle and move it onto another view, while
 * animateOut slides it off screen and reports through AnimationEndListener. The selected flag set
 * by setSelect is read by the next bindAnswer.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;
import com.zennenix.sdk.core.support.DebugLogger;
import androidx.core.content.ContextCompat;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.QuestionType;
import go.tv.hadi.model.entity.socket.Answer;
import go.tv.hadi.model.entity.socket.Question;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class CircleAnswerLayout extends FrameLayout {

    // begins ui components
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.v_question_background)
    public View vQuestionBackground;
    @BindView(R.id.tv_score)
    public TextView     tvScore;
    // ends ui components

    public boolean selected = false;

    public Context context;

    /**
     * Points at the current text view; createAnswerText replaces it on every bind.
     */
    public AutofitTextView answerText;

    public interface AnimationEndListener {

        void onAnimationEnd(CircleAnswerLayout view);

    }

    public AnimationEndListener callback;

    public CircleAnswerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_circle_answer,this, true);
        ButterKnife.bind(this);

        this.context = context;

        // Removes the inflated layout's first child, so the AutofitTextView built next can take
        // index 0.
        llContent.removeViewAt(0);
        createAnswerText();

        // Looks up by id the same view that createAnswerText has just assigned.
        answerText = (AutofitTextView) findViewById(R.id.tv_answer);

        Typeface gotham = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
        answerText.setTypeface(gotham);
    }

    public void animateFromView(LinearLayout linearLayout, int leftPadding) {

        // Both positions are screen coordinates, so the target may sit anywhere in the hierarchy;
        // getX and getY here are local ints, not the View methods.
        int[] location = new int[2];
        linearLayout.getLocationOnScreen(location);
        int getX = location[0];
        int getY = location[1];

        int[] locationC = new int[2];
        this.getLocationOnScreen(locationC);
        int x = locationC[0];
        int y = locationC[1];

        DebugLogger.d("getX", getX);
        DebugLogger.d("getY", getY);
        DebugLogger.d("getHeight", linearLayout.getHeight());
        DebugLogger.d("getWidth", linearLayout.getWidth());
        DebugLogger.d("x", x);
        DebugLogger.d("y", y);
        DebugLogger.d("trgood", ToastUtils.dpToPx(160));

        // Moves this view's centre onto the target's centre in screen coordinates, then shifts it
        // by leftPadding after ToastUtils.dpToPx. For example, a target at x=100 with width 200, and this view
        // at x=50 with width 100, gives 100 + 100 - 50 - 50 = 100. Scaling uses the default centre
        // pivot, so the 1.47 scale keeps the centres aligned.
        final float TranslateX = (getX + (linearLayout.getWidth() / 2.0F) - (getWidth() / 2.0F)) - x + ToastUtils.dpToPx(leftPadding);
        final float TranslateY = ((getY) + (linearLayout.getHeight() / 2.0F) - (getHeight() / 2.0F)) - y;

        final float scale = 1.47f;

        // Switches to the layout_1 circle and hides the overlay before the one-second move and
        // scale.
        setBackgroundResource(R.drawable.ic_circle_answer_layout_1);
        vQuestionBackground.setVisibility(View.GONE);

        animate()
                .scaleY(scale)
                .scaleX(scale)
                .translationX(TranslateX)
                .translationY(TranslateY)
                .setDuration(1000)
                .start();

    }

    public void animateFromLayout(RelativeLayout layout) {

        // Unlike animateFromView, these positions come from getX and getY, which are relative to
        // each view's parent, so the centres line up only when both views share that coordinate
        // space; no padding offset is added.
        float xPx = layout.getX();
        float yPx = layout.getY();

        float TranslateX = (xPx + (layout.getWidth() / 2.0F) - (getWidth() / 2.0F)) - this.getX();
        float TranslateY = (yPx + (layout.getHeight() / 2.0F) - (getHeight() / 2.0F)) - this.getY();

        float scale = 1.47f;

        setBackgroundResource(R.drawable.ic_circle_answer_layout_1);
        vQuestionBackground.setVisibility(View.GONE);

        animate()
                .scaleY(scale)
                .scaleX(scale)
                .translationX(TranslateX)
                .translationY(TranslateY)
                .setDuration(1000)
                .start();

    }

    public final void createAnswerText()
    {
        // Builds a fresh text view that fills the width, centred, at 20sp and allowed to shrink to
        // 12sp to fit.
        AutofitTextView btn = new AutofitTextView(context);

        btn.setId(R.id.tv_answer);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        btn.setLayoutParams(params);

        btn.setGravity(Gravity.CENTER);

        Typeface gotham = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
        btn.setTypeface(gotham);
        btn.setTextColor(context.getResources().getColor(R.color.primary_dark_text));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        btn.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // Callers always remove child 0 before calling this, so the remove-then-create pair keeps
        // the answer view at the top of llContent.
        llContent.addView(btn, 0);

        answerText = (AutofitTextView) findViewById(R.id.tv_answer);
    }

    // puts every word on its own line
    public final String wrapWords(String answer) {
        // Splits on single spaces and adds a newline after each piece, so "Ankara Izmir" gives
        // "Ankara\nIzmir\n" with a trailing newline; two spaces in a row give an empty line.
        String alsoDone = "";
        String[] done = answer.split(" ");
        for (int i = 0; i < done.length; i++) {
            alsoDone += done[i] + "\n";
        }
        return alsoDone;
    }

    // one line per word, at most three
    public final int countLines(String answer) {
        // Counts the pieces after splitting on single spaces, capped at three: "New York City
        // Hall" has four pieces and gives 3. Only a string made of nothing but spaces splits into
        // zero pieces, and it falls through to 1.
        String[] lines = answer.split(" ");

        if(lines.length > 0) {

            if (lines.length > 3) {
                return 3;
            } else {
                return lines.length;
            }

        }


        return 1;
    }

    public void bindAnswer(Answer answer, int position, int questionNumber, Question question)
    {
        // Rebuilds the answer for the result screen; the question type decides whether the score
        // shows a rate string or a formatted user count.
        int questionType = question.getQuestionType();

        // Clears any move or scale left by an earlier animation before restyling.
        resetTransform();

        String answerText;

        llContent.removeViewAt(0);

        createAnswerText();

        setBackgroundResource(R.drawable.ic_circle_answer_layout_2);

        // getText is passed null; the text it returns is spread over at most three lines below.
        answerText = answer.getText(null);

        this.answerText.setLines(countLines(answerText));
        this.answerText.setText(wrapWords(answerText));
        this.answerText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.primary_dark_text));

        vQuestionBackground.setVisibility(View.VISIBLE);

        setClickable(false);

        if (QuestionType.INEFFECTIVE.getApiValue() == questionType) {

            vQuestionBackground.setBackgroundResource(R.drawable.ic_circle_answer_layout_3);

            // For this type the overlay uses layout_3 and the text takes the not-selectable
            // colour, unless the answer is correct, in which case the overlay switches to layout_1
            // and the text keeps the primary colour.
            if (!answer.isCorrect()) {

                this.answerText.setTextColor(context.getResources().getColor(R.color.question_not_selectable_text));

            } else {

                vQuestionBackground.setBackgroundResource(R.drawable.ic_circle_answer_layout_1);

            }

            tvScore.setVisibility(View.VISIBLE);

            String rate = answer.getRate();
            // The rate string is passed through a format resource rather than shown raw.
            tvScore.setText(context.getResources().getString(R.string.circle_answer_layout_percent_textview, rate));

        } else {

            // caso q tiver selecionado
            if (selected) {

                // A selected answer moves question number 0 to 2 and 1 to 3, so it gets the
                // layout_5 or layout_1 overlay instead of layout_3 or layout_1; other numbers pass
                // through unchanged.
                if (questionNumber == 0) {

                    questionNumber = 2;

                } else if (questionNumber == 1) {

                    questionNumber = 3;

                }

            }

            // Numbers outside 0 to 3 leave the overlay's background as it was.
            if (questionNumber == 0) {

                vQuestionBackground.setBackgroundResource(R.drawable.ic_circle_answer_layout_3);

            }
            else if (1 == questionNumber) {

                vQuestionBackground.setBackgroundResource(R.drawable.ic_circle_answer_layout_1);

            }
            else if (2 == questionNumber) {

                vQuestionBackground.setBackgroundResource(R.drawable.ic_circle_answer_layout_5);

            }
            else if (3 == questionNumber) {

                vQuestionBackground.setBackgroundResource(R.drawable.ic_circle_answer_layout_1);

            }

            tvScore.setVisibility(View.VISIBLE);

            int qtd = answer.getUserCount();

            // Turkish symbols make the grouping separator a dot, so a count of 1234567 is shown as
            // 1.234.567.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("tr", "TR"));

            DecimalFormat df = new DecimalFormat("###,###,###", symbols);

            String nova = df.format(qtd);

            tvScore.setText(nova);

        }

    }

    public void reset()
    {
        // Hides the overlay and score, removes the circle background and snaps the transform back;
        // the answer text itself stays.
        vQuestionBackground.setVisibility(View.GONE);
        setBackgroundResource(0);
        tvScore.setVisibility(View.GONE);
        this.answerText.setTextColor(context.getResources().getColor(R.color.primary_dark_text));
        resetTransform();
    }

    public final void resetTransform()
    {
        // A zero duration applies the identity transform and full alpha at once, taking these
        // properties over from any animation started earlier.
        animate()
                .alpha(1.0f)
                .translationX(0)
                .translationY(0)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(0)
                .start();
    }

    public final void notifyCallback()
    {
        if (this.callback != null) {
            this.callback.onAnimationEnd(this);
        }
    }

    public void markIncorrect()
    {
        // Changes the whole view's background, not the overlay, and turns the text to the
        // not-selectable colour.
        setBackgroundResource(R.drawable.ic_circle_answer_layout_3);
        answerText.setTextColor(getResources().getColor(R.color.question_not_selectable_text));
    }

    public void animateOut()
    {
        // Moves right by one full screen width while fading to transparent, so the view ends off
        // screen.
        float width = ToastUtils.getScreenWidth(this.context);

        animate()
                .alpha(0.0f)
                .translationX(width)
                .setDuration(1000)
                .withEndAction(new Runnable() {
                    // withEndAction runs only when the animation ends normally, so a cancelled
                    // slide-out never reaches the callback.
                    @Override
                    public void run()
                    {
                        notifyCallback();
                    }
                })
                .start();
    }

    public void setCallback(AnimationEndListener callback)
    {
        this.callback = callback;
    }

    /**
     * Does the same text rebuild as bindAnswer, but without the overlay, score or question-type
     * logic; only the text and the background change.
     */
    public void setQuestionAnswer(String answer) {

        resetTransform();

        String answerText;

        llContent.removeViewAt(0);

        createAnswerText();

        answerText = answer;

        this.answerText.setLines(countLines(answerText));
        this.answerText.setText(wrapWords(answerText));
        this.answerText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.primary_dark_text));

        setBackgroundResource(R.drawable.ic_circle_answer_layout_2);

    }

    /**
     * Passing false only stores the flag; the overlay and text colour set earlier for true stay
     * until the next bind or reset.
     */
    public void setSelect(boolean selected) {

        this.selected = selected;

        if(selected) {

            vQuestionBackground.setVisibility(View.VISIBLE);
            vQuestionBackground.setBackgroundResource(R.drawable.ic_circle_answer_layout_4);
            answerText.setTextColor(context.getResources().getColor(R.color.primary_light_text));

        }

    }

}
