/*
 * Shows one home-screen section as a horizontal carousel with an optional title. The constructor
 * fixes the view type and listener: showcase sections get a snap helper and never show a title.
 * bindSection can be called again on the same view. Its first call builds the adapter with a click
 * handler, and later calls only replace the items. The click handler turns each item's type into
 * one call on ItemActionListener, and only arrival clicks also report the section and item
 * positions.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.HomeSectionAdapter;
import androidx.recyclerview.widget.LinearSnapHelper;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.HomeSectionItemType;
import go.tv.hadi.model.constant.HomeSectionViewType;
import go.tv.hadi.model.entity.HomeSection;
import go.tv.hadi.model.entity.HomeSectionItem;

public class HomeSectionCarouselLayout extends ConstraintLayout
{
	//************************************************* ATTRIBUTES **************************************************//

	public int viewType;

	/**
	 * Assigned after inflation; the constructor uses it for the layout manager, and bindSection
	 * passes it to the adapter.
	 */
	public Context context;

	public ItemActionListener listener;

	public HomeSection section;

	/**
	 * Read by the click handler at click time rather than captured once.
	 */
	private int sectionPosition;

	public HomeSectionAdapter adapter;

	@BindView(R.id.tv_title)
	public TextView tvTitle;

	@BindView(R.id.rv_carousel)
	public RecyclerView carouselRecyclerView;

	//************************************************* METHODS **************************************************//

	public HomeSectionCarouselLayout(Context context, int viewType, AttributeSet attrs, ItemActionListener listener)
	{
		super(context, attrs);

		this.viewType = viewType;
		this.listener = listener;

		// Full width and content height, since this view is built in code without layout XML
		// parameters.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LayoutInflater.from(context).inflate(R.layout.layout_home_section_carousel, this, true);
		ButterKnife.bind(this);
		this.context = context;

		// Only showcase carousels snap an item into place after a fling.
		if (this.viewType == HomeSectionViewType.SHOWCASE.getApiValue())
			new LinearSnapHelper().attachToRecyclerView(carouselRecyclerView);

		carouselRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
		// Turns off nested scrolling for the horizontal list.
		carouselRecyclerView.setNestedScrollingEnabled(false);
	}

	public void bindSection(final int sectionPosition, HomeSection section)
	{
		this.section = section;
		this.sectionPosition = sectionPosition;

		// A null or empty name hides the title.
		if (!TextUtils.isEmpty(this.section.getName()))
		{
			tvTitle.setText(this.section.getName());
			tvTitle.setVisibility(View.VISIBLE);
		}
		else
			tvTitle.setVisibility(View.GONE);

		// Showcase sections never show a title, even one that has a name.
		if (viewType == HomeSectionViewType.SHOWCASE.getApiValue())
			tvTitle.setVisibility(View.GONE);

		// The adapter is built on the first bind only; later binds just swap the items. The
		// sectionPosition reported for arrival clicks is the one from the latest bind.
		if (carouselRecyclerView.getAdapter() == null)
		{
			adapter = new HomeSectionAdapter(this.section.getItems(), context, viewType, (pos, item) ->
			{
				// With no listener, item clicks are ignored.
				if (listener != null)
				{
					// Item types not named in the cases fall through the switch and do nothing.
					switch (HomeSectionItemType.from(item.getType()))
					{
						case cinema8:
							listener.onCinemaClick(item);
							break;
						case link:
							listener.onLinkClick(item);
							break;
						case series:
							listener.onSeriesClick(item);
							break;
						case arrival:
							listener.onArrivalClick(this.sectionPosition, pos, item);
							break;
						case competition:
							listener.onCompetitionClick(item);
					}
				}
			});

			carouselRecyclerView.setAdapter(adapter);
		}
		else
			adapter.setItems(this.section.getItems());
	}

	//************************************************* CALLBACKS **************************************************//

	public interface ItemActionListener
	{
		void onCinemaClick(HomeSectionItem item);

		void onLinkClick(HomeSectionItem item);

		void onSeriesClick(HomeSectionItem item);

		/**
		 * Only arrival clicks get positions, so the receiver can find the item within the section
		 * list.
		 */
		void onArrivalClick(int sectionPosition, int itemPosition, HomeSectionItem item);

		void onCompetitionClick(HomeSectionItem item);
	}
}
