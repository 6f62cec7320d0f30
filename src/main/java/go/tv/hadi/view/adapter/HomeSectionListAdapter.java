package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.HomeSection;
import go.tv.hadi.view.layout.HomeSectionCarouselLayout;

import java.util.List;

/**
 * The home tab's vertical list: one carousel row per home section, built for the section's view
 * type. Item taps go to the listener given here.
 */
public class HomeSectionListAdapter extends RecyclerView.Adapter<HomeSectionListAdapter.SectionViewHolder> {

    public final List<HomeSection> sections;
    public final Context context;
    public final HomeSectionCarouselLayout.ItemActionListener listener;

    /**
     * The list is kept as given, so the caller refills it and calls notifyDataSetChanged.
     */
    public HomeSectionListAdapter(List<HomeSection> sections, Context context,
                                  HomeSectionCarouselLayout.ItemActionListener listener) {
        this.sections = sections;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position).getViewType();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(new HomeSectionCarouselLayout(context, viewType, null, listener));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        holder.carouselLayout.bindSection(position, sections.get(position));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final HomeSectionCarouselLayout carouselLayout;

        public SectionViewHolder(HomeSectionCarouselLayout carouselLayout) {
            super(carouselLayout);
            this.carouselLayout = carouselLayout;
        }
    }
}
