/*
 * Displays one answer option of a question, first as plain answer text and later as a result bar
 * whose width reflects how many users chose it. bindAnswer switches to the result look, formats
 * the count, picks the bar colour and then calls updateWidthAnimation, which sizes the bar after
 * layout and animates its growth. setSelect marks the user's own choice before results arrive, and
 * its flag changes the colours bindAnswer picks. reset hides the result parts again, while
 * setQuestionAnswer and showIncorrect restyle the option text and background.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.zennenix.sdk.core.support.LayoutDirectionUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.QuestionType;
import go.tv.hadi.model.entity.socket.Answer;
import go.tv.hadi.model.entity.socket.Question;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class AnswerLayout extends FrameLayout {

    public int userCount;
    public int maxUserCount;
    public int marginOffset;
    public boolean selected = false;

    @BindView(R.id.tv_answer_text)
    public AutofitTextView tvAnswerText;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.v_question_background)
    public View vQuestionBackground;

    public Context context;

    public AnswerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.answer_layout, this, true);
        ButterKnife.bind(this);
        this.context = context;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) vQuestionBackground
                .getLayoutParams();
        // Twice the bar's bottom margin is subtracted from the layout width when
        // updateWidthAnimation computes the bar width.
        marginOffset = marginLayoutParams.bottomMargin * 2;
        Typeface tf = ResourcesCompat.getFont(context, R.font.font_name_medium);
        tvAnswerText.setTypeface(tf);
    }

    public void bindAnswer(Answer dataModel, int maxUserCount, int height, Question question) {
        int questionType = question.getQuestionType();
        setBackgroundResource(R.drawable.shape_success);
        tvAnswerText.setText(dataModel.getText(null));
        int userCount = dataModel.getUserCount();
        tvAnswerText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        vQuestionBackground.setVisibility(VISIBLE);
        tvScore.setVisibility(VISIBLE);
        setClickable(false);

        this.userCount = userCount;
        // Turkish grouping uses a dot, so 1234567 users show as 1.234.567.
        DecimalFormat formatter = new DecimalFormat("###,###,###", new DecimalFormatSymbols(new Locale("tr", "TR")));
        String userCountStr = formatter.format(userCount);

        tvScore.setText(userCountStr);
        this.maxUserCount = maxUserCount;

        if (QuestionType.INEFFECTIVE.getApiValue() != questionType) {
            // A selected option shifts height 0 to 2 and height 1 to 3, giving the chosen answer
            // its own colour; other values pass through unchanged.
            if(selected) {
                if(height == 0)
                    height = 2;
                else if(height == 1)
                    height = 3;
            }

            // Values outside 0 to 3 leave the bar background unchanged.
            if(height == 0)
                vQuestionBackground.setBackgroundResource(R.drawable.shape_ofek);
            else if(1 == height)
                vQuestionBackground.setBackgroundResource(R.drawable.shape_blue);
            else if(2 == height)
                vQuestionBackground.setBackgroundResource(R.drawable.shape_orange);
            else if(3 == height)
                vQuestionBackground.setBackgroundResource(R.drawable.shape_blue);
        } else {
            // For INEFFECTIVE questions height is ignored, and correctness alone picks the
            // colours.
            vQuestionBackground.setBackgroundResource(R.drawable.shape_ofek);
            if (!dataModel.isCorrect()) {
                tvAnswerText.setTextColor(context.getResources().getColor(R.color.shape_for_true_answer));
            } else {
                vQuestionBackground.setBackgroundResource(R.drawable.shape_blue);
            }
        }

        updateWidthAnimation();

    }

    public final void updateWidthAnimation() {

        // Posted so that getWidth() returns the measured width rather than 0 before the first
        // layout pass.
        post(new Runnable() {
            @Override
            public void run() {

                int availableWidth = getWidth() - marginOffset;
                int minWidth = availableWidth / 5;
                int dynamicWidth = 4 * availableWidth / 5;
                float widthRatio = (float) userCount / (float)maxUserCount;

                // Bars range from a fifth of the available width up to the full width. Example: a
                // width of 500 and a marginOffset of 20 give 480 available, a minimum of 96 and a
                // dynamic part of 384; 30 of 120 users gives a ratio of 0.25, so the bar is 96 +
                // 96 = 192. If both counts are 0, the ratio is NaN, which casts to 0 and leaves
                // the minimum.
                int targetWidth = minWidth + (int) (widthRatio * dynamicWidth);

                vQuestionBackground.getLayoutParams().width = targetWidth;

                vQuestionBackground.requestLayout();

                // The bar grows horizontally from 40% to full scale, pivoting on its leading edge
                // (the right side in RTL, the left side otherwise) and centred vertically.
                float animationPivot = LayoutDirectionUtils.isRtl(getContext()) ? 1f : 0f;

                ScaleAnimation scaleAnimation = new ScaleAnimation(0.40f, 1f, 1f, 1f,
                        Animation.RELATIVE_TO_SELF, animationPivot,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);

                vQuestionBackground.startAnimation(scaleAnimation);

            }
        });

    }

    public void reset() {
        vQuestionBackground.setVisibility(GONE);
        // 0 removes the background drawable.
        setBackgroundResource(0);
        tvScore.setVisibility(GONE);
    }

    public void showIncorrect() {
        setBackgroundResource(R.drawable.shape_ofek);
        tvAnswerText.setTextColor(getResources().getColor(R.color.shape_for_true_answer));
    }

    public void setQuestionAnswer(String answer) {
        tvAnswerText.setText(answer);
        tvAnswerText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        setBackgroundResource(R.drawable.shape_success);
    }

    public void setSelect(boolean isSelected) {
        this.selected = isSelected;
        if(isSelected){
            // -1 is MATCH_PARENT, so the highlight spans the whole row until a posted width update
            // replaces it.
            vQuestionBackground.getLayoutParams().width = -1;
            vQuestionBackground.setVisibility(VISIBLE);
            vQuestionBackground.setBackgroundResource(R.drawable.answer_layout_selected_shape);
            tvAnswerText.setTextColor(context.getResources().getColor(R.color.orange_text_color));
        }
    }
}
