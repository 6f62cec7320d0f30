/*
 * Shows a survey question and one option row per answer, then reports the chosen answer to an
 * OptionSelectedListener. The constructor inflates and binds the views, then sets the question's
 * smallest autofit size and its font. setSurvey sets the question and appends a
 * SurveyOptionItemLayout for each answer. When a row is tapped, every row is made unclickable
 * before the callback receives the tapped answer's index, so only one choice can be reported.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.socket.Survey;
import go.tv.hadi.model.entity.socket.SurveyAnswer;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SurveyLayout extends FrameLayout {

    @BindView(R.id.ll_options)
    public LinearLayout llOptions;
    @BindView(R.id.tv_question)
    public AutofitTextView tvQuestion;

    public Context context;
    public OptionSelectedListener callback;

    public SurveyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_survey, this);
        ButterKnife.bind(this);
        this.context = context;
        // Autofit shrinks the question to fit but never below 18sp.
        tvQuestion.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        Typeface typeface = ResourcesCompat.getFont(this.context, R.font.lato_medium);
        tvQuestion.setTypeface(typeface);
    }

    /**
     * Rows are appended to llOptions, which this method does not clear, so each call adds to any
     * rows already present.
     */
    public void setSurvey(Survey survey) {

        String question = survey.getQuestion();
        List<SurveyAnswer> answers = survey.getAnswers();

        tvQuestion.setText(question);

        for (int i = 0; i < answers.size(); i++) {
            addOption(answers.get(i));
        }
    }

    public final void addOption(SurveyAnswer answerData) {
        SurveyOptionItemLayout optionItemLayout = new SurveyOptionItemLayout(context);
        optionItemLayout.setCallback(new SurveyOptionItemLayout.OptionClickListener() {
            @Override
            public void onOptionClick(int position) {
                // Rows are disabled before the callback runs, so a second tap on any row has no
                // effect once a choice is made.
                disableOptions();

                if (callback != null) {
                    // position is the answer's own index, stored as the row's tag by bind, not the
                    // row's place in llOptions.
                    callback.onOptionSelected(position);
                }
            }
        });
        optionItemLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The 16dp top padding spaces each row from the one above.
        optionItemLayout.setPadding(0, ToastUtils.dpToPx(16), 0, 0);
        llOptions.addView(optionItemLayout);

        // bind sets the tag that the row's click handler reads, so it must have run before the row
        // can be tapped.
        optionItemLayout.bind(answerData);
    }

    public final void disableOptions() {
        for (int i = 0; i < llOptions.getChildCount(); i++) {
            // The cast requires every child of llOptions to be a SurveyOptionItemLayout. Its
            // setClickable switches off the row's inner root, where its click listener lives.
            SurveyOptionItemLayout child = (SurveyOptionItemLayout) llOptions.getChildAt(i);
            child.setClickable(false);
        }
    }

    public void setCallback(OptionSelectedListener callback) {
        this.callback = callback;
    }

    public interface OptionSelectedListener {
        void onOptionSelected(int selectedIndex);
    }
}
