/*
 * Shows a pill-shaped two-option toggle built in code: a fixed "P" label and a label for the
 * currency text, placed side by side as squares by a ConstraintSet. Each tap anywhere on the
 * switch flips sortType between 0 and 1, repaints both labels through updateColors and reports the
 * new value to the listener. The labels are created in init, so updateColors and setCurrency rely
 * on init having run from a constructor.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.core.content.ContextCompat;

import go.tv.hadi.R;

public class SortTypeSwitch extends ConstraintLayout implements View.OnClickListener{

    public Context context;

    public FontTextView leftLabel, rightLabel;

    public ConstraintSet constraintSet = new ConstraintSet();
    /**
     * 0 highlights leftLabel and 1 highlights rightLabel; updateColors reads it.
     */
    public int sortType = 0;
    /**
     * Still null while init runs, so rightLabel starts empty until setCurrency supplies text.
     */
    public String currency;
    public OnSwitchListener onSwitchListener;

    public interface OnSwitchListener {
        void onSortTypeChanged(int sortType);
    }

    public SortTypeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortTypeSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getSortType() {
        return sortType;
    }

    @Override
    public void onClick(View v) {
        setOnClickListener(null);

        // Toggles rather than sets: any value other than 0 becomes 0.
        if (getSortType() == 0) {
            sortType = 1;
        } else {
            sortType = 0;
        }

        updateColors();
        if (onSwitchListener != null) {
            onSwitchListener.onSortTypeChanged(sortType);
        }

        setOnClickListener(this);
    }

    public void setCurrency(String currency) {
        this.currency = currency;

        if (rightLabel != null) {
            // The new text shows at once, since the label already exists after construction.
            rightLabel.setText(currency);
        }
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    /**
     * The selected label gets the dark rounded background and orangeRed text, the other gets no
     * background and orangeRedTwo text; called from init and after each toggle, so both labels
     * must exist.
     */
    public final void updateColors() {
        if (sortType == 0) {
            leftLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.black_button_rounded_maximum));
            rightLabel.setBackground(null);

            leftLabel.setTextColor(getResources().getColor(R.color.orangeRed));
            rightLabel.setTextColor(getResources().getColor(R.color.orangeRedTwo));
        } else {
            leftLabel.setBackground(null);
            rightLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.black_button_rounded_maximum));

            leftLabel.setTextColor(getResources().getColor(R.color.orangeRedTwo));
            rightLabel.setTextColor(getResources().getColor(R.color.orangeRed));
        }
    }

    public final void init(Context context) {
        this.context = context;

        setBackground(ContextCompat.getDrawable(context, R.drawable.white_button_rounded_maximum));
        // The 2 dp inset on every side leaves a rim of the white rounded background around the
        // label squares.
        setPadding((int) getResources().getDimension(R.dimen.dp2), (int) getResources().getDimension(R.dimen.dp2), (int) getResources().getDimension(R.dimen.dp2), (int) getResources().getDimension(R.dimen.dp2));

        // Define the views:
        leftLabel = new FontTextView(context);
        leftLabel.setId(View.generateViewId());
        leftLabel.setIncludeFontPadding(false);
        leftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp13));
        leftLabel.setText("P");

        // Setting up typeface:
        leftLabel.setTypeface(leftLabel.getTypeface(), Typeface.BOLD);

        // Other:
        leftLabel.setGravity(Gravity.CENTER);

        rightLabel = new FontTextView(context);
        rightLabel.setId(View.generateViewId());
        rightLabel.setIncludeFontPadding(false);
        rightLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp13));
        if (currency != null) {
            rightLabel.setText(currency);
        }

        // Setting up typeface:
        rightLabel.setTypeface(leftLabel.getTypeface(), Typeface.BOLD);

        // Other:
        rightLabel.setGravity(Gravity.CENTER);

        // Add the views, so they can be referenced in the following layout:
        addView(leftLabel);
        addView(rightLabel);

        // Create the layout:
        leftLabel.setPadding((int) getResources().getDimension(R.dimen.dp7), (int) getResources().getDimension(R.dimen.dp7), (int) getResources().getDimension(R.dimen.dp7), (int) getResources().getDimension(R.dimen.dp7));
        rightLabel.setPadding((int) getResources().getDimension(R.dimen.dp7), (int) getResources().getDimension(R.dimen.dp7), (int) getResources().getDimension(R.dimen.dp7), (int) getResources().getDimension(R.dimen.dp7));
        // clone copies the children's current layout into the set so the connections below add to
        // it; the generated ids are what let the set refer to the two labels.
        constraintSet.clone(this);

        updateColors();

        // First left label:
        constraintSet.connect(leftLabel.getId(), ConstraintSet.START, rightLabel.getId(), ConstraintSet.END, 3);
        // leftLabel is anchored to the parent's end and rightLabel to the parent's start, each
        // chained to the other between them, so the "P" label sits on the end side.
        constraintSet.connect(leftLabel.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 3);
        constraintSet.connect(leftLabel.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 3);
        constraintSet.connect(leftLabel.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 3);
        // With width and height both MATCH_CONSTRAINT, the 1:1 ratio makes each label a square
        // sized by the height; e.g. a 30 px inner height less the 3 px top and bottom margins
        // gives 24 px squares.
        constraintSet.setDimensionRatio(leftLabel.getId(),"1:1");

        // Then right label:
        constraintSet.connect(rightLabel.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 3);
        constraintSet.connect(rightLabel.getId(), ConstraintSet.END, leftLabel.getId(), ConstraintSet.START, 3);
        constraintSet.connect(rightLabel.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 3);
        constraintSet.connect(rightLabel.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 3);
        constraintSet.setDimensionRatio(rightLabel.getId(),"1:1");

        constraintSet.constrainWidth(leftLabel.getId(), ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainHeight(leftLabel.getId(), ConstraintSet.MATCH_CONSTRAINT);

        constraintSet.constrainWidth(rightLabel.getId(), ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainHeight(rightLabel.getId(), ConstraintSet.MATCH_CONSTRAINT);

        // Apply set:
        constraintSet.applyTo(this);

        // The whole switch, not each label, receives the click, so a tap on either side toggles.
        setOnClickListener(this);
    }

}
