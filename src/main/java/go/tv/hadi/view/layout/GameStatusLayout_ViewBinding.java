/*
 * Binds GameStatusLayout's three views by id from the source view, and fails if a view is missing
 * or has the wrong type; unbind nulls those fields.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class GameStatusLayout_ViewBinding implements Unbinder
{
	public GameStatusLayout target;

	public GameStatusLayout_ViewBinding(GameStatusLayout target, View source)
	{
		this.target = target;

		target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", AutofitTextView.class);
		target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
		target.tvCompetitionStatus = Utils.findRequiredViewAsType(source, R.id.tv_competition_status, "field 'tvCompetitionStatus'",
				AutofitTextView.class);
	}

	@Override
	public void unbind()
	{
		GameStatusLayout target = this.target;
		// Unbinding is allowed only once; a second call throws because target has already been
		// cleared.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvState = null;
		target.tvTimer = null;
		target.tvCompetitionStatus = null;
	}
}
