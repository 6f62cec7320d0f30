/*
 * One tappable survey answer row. The constructor inflates and binds the views, then listens for
 * taps on llRoot. bind stores the answer's index as the view tag and shows its text. Each tap
 * flips selected, animates to the selected look or sets the unselected background, and reports the
 * tagged index to the listener.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.socket.SurveyAnswer;

public class SurveyOptionItemLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.iv_selector)
    public ImageView ivSelector;
    @BindView(R.id.tv_option)
    public TextView tvOption;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    public Context context;
    public OptionClickListener listener;

    /**
     * Starts false and flips on every tap of llRoot.
     */
    public boolean selected;

    public SurveyOptionItemLayout(Context context) {
        super(context);
        inflate(context, R.layout.item_survey_option, this);
        ButterKnife.bind(this);

        this.context = context;
        llRoot.setOnClickListener(this);
    }

    public void bind(SurveyAnswer answerObject) {

        int index = answerObject.getIndex();
        String option = answerObject.getText();

        // The index is stored as a boxed Integer; onClick unboxes it, so a tap before bind would
        // throw NullPointerException there.
        setTag(index);
        tvOption.setText(option);
    }

    public final void animateSelection() {
        // The selector shrinks to zero over 300 ms, switches its text colour and background while
        // hidden, then grows back over 300 ms, about 600 ms in all.
        ivSelector.animate().scaleX(0).scaleY(0).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                tvOption.setTextColor(context.getResources().getColor(R.color.survey_selected));
                ivSelector.setBackground(context.getResources().getDrawable(R.drawable.background_survey_option_selected));
                ivSelector.animate().scaleX(1).scaleY(1).setDuration(300).start();

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (llRoot == v) {
            selected = !selected;

            if (selected) {
                animateSelection();
            } else {
                // Only the background is reset here; the text colour set by animateSelection stays
                // as it is.
                ivSelector.setBackground(context.getResources().getDrawable(R.drawable.background_survey_option_unselected));
            }

            if (listener != null) {
                int position = (int) getTag();
                listener.onOptionClick(position);
            }
        }
    }

    public void setCallback(OptionClickListener callback) {
        this.listener = callback;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Click handling lives on llRoot, so clickability is applied there; the frame's own
        // clickable state is left unchanged.
        llRoot.setClickable(clickable);
    }

    public interface OptionClickListener {
        void onOptionClick(int position);
    }
}
