/*
 * Feeds Competition objects to a pager as full-size CompetitionCardLayout pages, tagging each card
 * with its competition id. It remembers the card first bound at position 0 so that callers can
 * reach it through getFirstCompetitionCardLayout. It forwards each card's start action to the
 * Callback along with that card's page position.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.view.layout.CompetitionCardLayout;

import java.util.List;

/**
 * ViewPager2 pages: one competition card per competition.
 */
public class CompetitionViewPagerAdapter extends RecyclerView.Adapter<CompetitionViewPagerAdapter.CardHolder> {

    private Context context;
    private LayoutInflater inflater;

    private Callback callback;

    private CompetitionCardLayout firstCardLayout;
    private List<Competition> competitions;
    /**
     * True until position 0 is first bound. After that, firstCardLayout stays fixed even if
     * position 0 is later rebound into a different card.
     */
    private boolean firstPending;

    public CompetitionViewPagerAdapter(Context context, List<Competition> competitions, Callback callback) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.competitions = competitions;
        firstPending = true;
    }

    @Override
    public int getItemCount() {
        return competitions.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        CompetitionCardLayout cardLayout = new CompetitionCardLayout(context, null);
        // ViewPager2 requires pages that fill the pager.
        cardLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new CardHolder(cardLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, final int position) {

        CompetitionCardLayout cardLayout = (CompetitionCardLayout) holder.itemView;
        Competition competition = competitions.get(position);

        cardLayout.setCompetition(competition);
        cardLayout.setTag(competition.getCompetitionId());


        if (firstPending && position == 0) {
            firstPending = false;
            firstCardLayout = cardLayout;
            firstCardLayout.setTag(competition.getCompetitionId());
        }

        // The lambda captures the position from this bind. After items move, the adapter must be
        // notified so the card reports its new position.
        cardLayout.setCallback(() -> startCompetition(position));
    }

    private void startCompetition(int position) {
        callback.onStartCompetition(position);
    }

    public CompetitionCardLayout getFirstCompetitionCardLayout() {
        return firstCardLayout;
    }

    public interface Callback {
        void onStartCompetition(int position);
    }

    public static class CardHolder extends RecyclerView.ViewHolder {

        public CardHolder(View cardLayout) {
            super(cardLayout);
        }
    }
}
