/*
 * Renders one tappable gender option: a title plus a check icon, with the title in the accent
 * color and the check shown while selected. Clicks land on the inner root layout and are sent on
 * with this layout as their source, so a single listener can tell several items apart.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import go.tv.hadi.R;

public class GenderItemLayout extends FrameLayout implements View.OnClickListener {

    private final int layoutRes = R.layout.layout_gender_item;

    private Context context;

    private TextView titleView;
    private RelativeLayout rootLayout;
    private ImageView checkIcon;

    private View.OnClickListener clickListener;

    private boolean selected;

    public GenderItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(layoutRes, this, true);

        this.context = context;

        initViews();
    }

    /**
     * Keeps the listener instead of registering it on the frame itself, so only taps on rlRoot
     * reach it, by way of onClick.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Hands this layout, not the inner view that was tapped, to the stored listener; nothing
     * happens before setOnClickListener is called.
     */
    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    /**
     * Keeps selection in its own field without calling the View implementation, so the visible
     * change comes only from updateColors and the View's own selected state is left as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateColors();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void fillContent(String text) {
        titleView.setText(text);
    }

    /**
     * The check icon starts hidden; only setSelected(true) makes it visible.
     */
    private void initViews() {
        bindViews();
        setupClick();
        hideCheck();
    }

    private void bindViews() {
        titleView = findViewById(R.id.tvPropertiesType);
        rootLayout = findViewById(R.id.rlRoot);
        checkIcon = findViewById(R.id.ivOkay);
    }

    private void setupClick() {
        rootLayout.setOnClickListener(this);
    }

    private void hideCheck() {
        checkIcon.setVisibility(View.GONE);
    }

    private void updateColors() {
        if (selected) {
            titleView.setTextColor(context.getResources().getColor(R.color.accent));
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.primary_dark_text));
            checkIcon.setVisibility(View.GONE);
        }
    }
}
