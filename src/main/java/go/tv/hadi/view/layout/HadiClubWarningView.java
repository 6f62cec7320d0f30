/*
 * Shows a warning message with a reactivate button; a button click goes to a listener set by the
 * owner. Both constructors inflate the layout and bind the views through init, and showMessage
 * fills in the text and makes the view visible.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;

public class HadiClubWarningView extends LinearLayout
{
	@BindView(R.id.button_reactivate)
	public Button buttonReactivate;

	@BindView(R.id.textview_message)
	public TextView textViewMessage;

	public interface OnReactivateClickListener
	{
		void onReactivateClick();
	}

	public OnReactivateClickListener onReactivateClickListener;

	public HadiClubWarningView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public HadiClubWarningView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Inflates into this view and binds the views, then wires the button. It is shared by both
	 * constructors.
	 */
	public final void init(Context context)
	{
		LayoutInflater.from(context).inflate(R.layout.layout_hadi_club_warning, this, true);
		ButterKnife.bind(this);

		// The listener is read when the button is clicked, not when it is wired, so it can be set
		// after construction. It must be non-null before the first click.
		buttonReactivate.setOnClickListener(view -> onReactivateClickListener.onReactivateClick());
	}

	/**
	 * Only shows the view; nothing here hides it again.
	 */
	public void showMessage(String message)
	{
		textViewMessage.setText(message);
		setVisibility(VISIBLE);
	}

	public OnReactivateClickListener getOnReactivateClickListener()
	{
		return onReactivateClickListener;
	}

	public void setOnReactivateClickListener(OnReactivateClickListener onReactivateClickListener)
	{
		this.onReactivateClickListener = onReactivateClickListener;
	}
}
