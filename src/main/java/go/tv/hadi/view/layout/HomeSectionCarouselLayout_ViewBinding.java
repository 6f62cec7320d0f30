/*
 * Binds HomeSectionCarouselLayout's title text and carousel RecyclerView by id from the source
 * view and checks their types; unbind nulls both fields.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class HomeSectionCarouselLayout_ViewBinding implements Unbinder
{
	public HomeSectionCarouselLayout target;

	public HomeSectionCarouselLayout_ViewBinding(HomeSectionCarouselLayout target, View source)
	{
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.carouselRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_carousel, "field 'carouselRecyclerView'",
				RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		HomeSectionCarouselLayout target = this.target;
		// A second unbind throws, because target was already cleared.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.carouselRecyclerView = null;
	}
}
