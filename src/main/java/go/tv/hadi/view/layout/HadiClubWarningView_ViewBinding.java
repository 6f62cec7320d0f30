/*
 * Binds HadiClubWarningView's button and message text by id from the source view, with a type
 * check; unbind nulls both fields.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class HadiClubWarningView_ViewBinding implements Unbinder
{
	public HadiClubWarningView target;

	public HadiClubWarningView_ViewBinding(HadiClubWarningView target, View source)
	{
		this.target = target;

		target.buttonReactivate = Utils.findRequiredViewAsType(source, R.id.button_reactivate, "field 'buttonReactivate'", Button.class);
		target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'textViewMessage'", TextView.class);
	}

	@Override
	public void unbind()
	{
		HadiClubWarningView target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.buttonReactivate = null;
		target.textViewMessage = null;
	}
}
