/*
 * Shows one answer option as a card: the answer text in an auto-fitting text view, a user count in
 * tvScore, and a background drawable on flRoot chosen from the answer's result. Callers set the
 * selection state with setSelect and setSelectedAnswerIndex before bindAnswer, because bindAnswer
 * reads both to pick the background. Text size goes through the AutofitHelper of tvAnswerText, and
 * every size change it reports is passed on to the optional TextSizeListener. resetBackground,
 * setDefaultBackground and setSelect change only the background, while setUserCount counts the
 * score up from zero.
 */
package go.tv.hadi.view.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.grantland.widget.AutofitHelper;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.QuestionType;
import go.tv.hadi.model.entity.socket.Answer;
import go.tv.hadi.model.entity.socket.Question;
import go.tv.hadi.view.AutofitTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import com.zennenix.sdk.core.support.ToastUtils;

public class MoneyAnswerLayout extends FrameLayout {

	/**
	 * Receives every text size change that the autofit helper of tvAnswerText reports.
	 */
	public interface TextSizeListener {
		void onTextSizeChanged(float newTextSize);
	}

	@BindView(R.id.tvScore)
	public TextView tvScore;

	@BindView(R.id.tvAnswerText)
	public AutofitTextView tvAnswerText;

	@BindView(R.id.flRoot)
	public FrameLayout flRoot;

	public Context context;


	/**
	 * Set by setSelect. When it is true, bindAnswer turns an answer type of 0 into 2.
	 */
	public boolean selected = false;

	public TextSizeListener callback;

	/**
	 * bindAnswer compares this with 10. While the card is unselected, any other value, including
	 * the default 0, forces the default background.
	 */
	public int selectedAnswerIndex;

	public void setSelectedAnswerIndex(int selectedAnswerIndex) {
		this.selectedAnswerIndex = selectedAnswerIndex;
	}

	public MoneyAnswerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.money_answer_layout, this, true);
		ButterKnife.bind(this);
		this.context = context;
		Typeface typefaceAnswerText = ResourcesCompat.getFont(context, R.font.dhg_blocked_aks);
		Typeface typefaceScore = ResourcesCompat.getFont(this.context, R.font.exo2bold);
		tvAnswerText.setTypeface(typefaceAnswerText);
		tvScore.setTypeface(typefaceScore);

		// The listener is attached once, here. Because of the null check, setCallback can be
		// called at any time after construction, or never.
		tvAnswerText.getAutofitHelper().addOnTextSizeChangeListener(new AutofitHelper.OnTextSizeChangeListener() {
			@Override
			public void onTextSizeChange(float textSize, float oldTextSize) {
				if (callback != null) callback.onTextSizeChanged(textSize);
			}
		});
	}

	/**
	 * Fills in the text and the grouped user count, then picks the background. For questions that
	 * are not ineffective, answerType is remapped first. Selected with answerType 0 gives the
	 * false selector. Unselected with selectedAnswerIndex 10 and answerType 1 gives the true
	 * selector. Unselected with selectedAnswerIndex 3 gives the default selector. Any answer type
	 * other than 0, 1 or 2 leaves the previous background in place.
	 */
	public void bindAnswer(Answer answer, int answerIndex, int answerType, Question question) {
		int questionType = question.getQuestionType();
		tvAnswerText.setText(answer.getText(null));
		int score = answer.getUserCount();
		tvAnswerText.setTextColor(ContextCompat.getColor(getContext(),R.color.textWhite));
		tvScore.setVisibility(VISIBLE);
		setClickable(false);
		// Turkish locale symbols group digits with dots, so 1234567 users show as 1.234.567.
		String formattedScore = new DecimalFormat("###,###,###",
				new DecimalFormatSymbols(new Locale("tr", "TR"))).format(score);
		tvScore.setText(formattedScore);
		// Ineffective questions ignore answerType and the selection state. A correct answer gets
		// the true selector; any other answer keeps the default background with mainColor text.
		if (QuestionType.INEFFECTIVE.getApiValue() == questionType) {
			flRoot.setBackgroundResource(R.drawable.money_default_answer_selector);
			if(!answer.isCorrect())
				tvAnswerText.setTextColor(context.getResources().getColor(R.color.mainColor));
			else {
				flRoot.setBackgroundResource(R.drawable.money_true_answer_selector);
			}
		}
		else {

			if (selected) {
				if (answerType == 0) answerType = 2;
				else if (answerType == 1) answerType = 1;
			} else {
				if (selectedAnswerIndex != 10) answerType = 0;
			}
			if (answerType == 0) {
				flRoot.setBackgroundResource(R.drawable.money_default_answer_selector);
			} else if (1 == answerType) {
				flRoot.setBackgroundResource(R.drawable.money_true_answer_selector);
			} else if (2 == answerType) {
				flRoot.setBackgroundResource(R.drawable.money_false_answer_selector);
			}
		}
	}

	/**
	 * Hides the score. bindAnswer and setUserCount make it visible again.
	 */
	public void resetBackground() {
		flRoot.setBackgroundResource(R.drawable.money_default_question_selector);
		tvScore.setVisibility(GONE);
	}

	public void setDefaultBackground() {
		flRoot.setBackgroundResource(R.drawable.money_default_answer_selector);
	}

	/**
	 * Counts the shown number from 0 up to score over 300 ms. Each value is printed with toString,
	 * so it has no grouping separators, unlike the text bindAnswer sets.
	 */
	public final void animateScore(int score) {
		ValueAnimator animator = ValueAnimator.ofInt(0, score);
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				tvScore.setText(animation.getAnimatedValue().toString());
			}
		});
		animator.start();
	}

	public float getAnswerTextSize() {
		return tvAnswerText.getAutofitHelper().getTextSize();
	}

	/**
	 * Turns autofit back on, which undoes setAnswerTextSizeWithSp.
	 */
	public void setAnswer(String answer) {
		tvAnswerText.getAutofitHelper().setEnabled(true);
		tvAnswerText.setText(answer);
		tvAnswerText.setTextColor(ContextCompat.getColor(getContext(),R.color.textColor));
	}

	public void setAnswerTextSize(float dpSize) {
		// The dp value is cast to int before conversion, so 14.7 is treated as 14 dp.
		tvAnswerText.getAutofitHelper().setTextSize(TypedValue.COMPLEX_UNIT_PX, ToastUtils.dpToPx(getContext(), (int) dpSize));
	}

	public void setAnswerTextSizeWithSp(float spSize) {
		// Autofit is switched off first so that it does not resize the fixed size set on the next
		// line.
		tvAnswerText.getAutofitHelper().setEnabled(false);
		tvAnswerText.getAutofitHelper().setTextSize(spSize);
	}

	public void setCallback(TextSizeListener listener) {
		this.callback = listener;
	}

	/**
	 * Both the TextView and the helper get the limit, so autofit shrinks the text to fit that many
	 * lines.
	 */
	public void setMaxLine(int maxLine) {
		tvAnswerText.setMaxLines(maxLine);
		tvAnswerText.getAutofitHelper().setMaxLines(maxLine);
	}

	public void setMaxTextSize(float dpSize) {
		tvAnswerText.getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, ToastUtils.dpToPx(getContext(), (int) dpSize));
	}

	/**
	 * Passing false only clears the flag. The selected background stays until bindAnswer or
	 * setDefaultBackground replaces it.
	 */
	public void setSelect(boolean selected) {
		this.selected = selected;
		if (selected) {
			flRoot.setBackgroundResource(R.drawable.money_sel_answer_selector);
		}
	}


	public void setUserCount(Answer answer) {
		int score = answer.getUserCount();
		tvScore.setVisibility(VISIBLE);
		animateScore(score);
	}
}
