/*
 * Shows episodes in a RecyclerView, optionally headed by a row that displays the selected season
 * and reports taps on it. When a non-empty season list is given, every adapter position is one
 * past its episode index, and toAdapterPosition and toEpisodeIndex translate between the two. Each
 * episode row shows either a like button or a vote button, chosen from the vote options. Taps on a
 * row or its buttons reach the EpisodeActionListener with the episode found at tap time. Like and
 * vote changes update the held Episode objects and refresh only their rows.
 */
package go.tv.hadi.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Episode;
import go.tv.hadi.model.entity.VoteOptions;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontTextView;

import java.util.List;

public class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps the list passed to the constructor and replaceEpisodes changes it in
     * place, so the caller's list holds the same contents.
     */
    public final List<Episode> episodes;
    public final List<String> seasons;
    /**
     * Fixed at construction, so a later change to the seasons list neither adds nor removes the
     * selector row.
     */
    public final boolean hasSeasons;
    public final VoteOptions voteOptions;
    public final boolean showEpisodeNumbers;
    public LayoutInflater inflater;
    public EpisodeActionListener actionListener;
    /**
     * Index into seasons of the label shown on the selector row. replaceEpisodes sets it, and it
     * must be a valid index whenever seasons exist.
     */
    public int selectedSeason;

    public EpisodeListAdapter(List<Episode> episodes, List<String> seasons, VoteOptions voteOptions, boolean showEpisodeNumbers) {
        this.episodes = episodes;
        this.seasons = seasons;
        hasSeasons = seasons != null && !seasons.isEmpty();
        selectedSeason = 0;
        this.voteOptions = voteOptions;
        this.showEpisodeNumbers = showEpisodeNumbers;
    }

    // When seasons exist, position 0 holds the season selector
    public final int toAdapterPosition(int position) {
        // Example with seasons: episode index 2 sits at adapter position 3. Without seasons, both
        // are 2.
        return hasSeasons ? position + 1 : position;
    }

    public final int toEpisodeIndex(int position) {
        return hasSeasons ? position - 1 : position;
    }

    /**
     * Every episode with this id is updated, not only the first, and null entries are skipped. An
     * unknown id changes nothing.
     */
    public void incrementEpisodeVotes(int episodeId) {
        for (int i = 0; i < episodes.size(); i++) {
            Episode e = episodes.get(i);
            if (e != null && e.getId() == episodeId) {
                e.incrementVoteCount();
                notifyItemChanged(toAdapterPosition(i));
            }
        }
    }

    public void setActionListener(EpisodeActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Uses the same matching as incrementEpisodeVotes: each entry with this id gets the flag and
     * its own row refresh.
     */
    public void setEpisodeLiked(int episodeId, boolean isLiked) {
        for (int i = 0; i < episodes.size(); i++) {
            Episode e = episodes.get(i);
            if (e != null && e.getId() == episodeId) {
                e.setLiked(isLiked);
                notifyItemChanged(toAdapterPosition(i));
            }
        }
    }

    /**
     * Uses a full refresh because the selector label and every row may change together.
     */
    public void replaceEpisodes(List<Episode> episodes, int season) {
        selectedSeason = season;
        this.episodes.clear();
        this.episodes.addAll(episodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra item is the selector row. For example, 5 episodes with seasons give 6 items.
        return hasSeasons ? episodes.size() + 1 : episodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the selector and 1 is an episode. onCreateViewHolder() relies on the same values.
        return hasSeasons && position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SeasonSpinnerViewHolder) {
            SeasonSpinnerViewHolder seasonHolder = (SeasonSpinnerViewHolder) holder;
            seasonHolder.bindSeason(seasons.get(selectedSeason));
        } else if (holder instanceof EpisodeViewHolder) {
            // Example: at position 3 with seasons, episode 2 is bound and episodeIndex becomes 2,
            // which bind shows as number 3. episodeIndex must be set before bind, since bind reads
            // it.
            Episode e = episodes.get(toEpisodeIndex(position));
            ((EpisodeViewHolder) holder).episodeIndex = toEpisodeIndex(position);
            ((EpisodeViewHolder) holder).bind(e, voteOptions, showEpisodeNumbers);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is 0 only for position 0 when seasons exist.
        if (viewType == 0) {
            SeasonSpinnerViewHolder holder = new SeasonSpinnerViewHolder(inflater.inflate(R.layout.item_episode_list_2,
                    parent, false));
            holder.buttonSeasons.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onSeasonClicked();
                }
            });
            return holder;
        }

        final EpisodeViewHolder holder = new EpisodeViewHolder(inflater.inflate(R.layout.item_episode_list, parent, false));

        // The position is read at tap time rather than captured here, because a holder is reused
        // for other positions. NO_POSITION means the row is not currently placed, so the tap is
        // dropped.
        holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Episode episode = episodes.get(toEpisodeIndex(position));
                    if (actionListener != null) {
                        actionListener.onEpisodeClicked(episode);
                    }
                }
        );

        // Uses the same lookup as the row tap. This button is visible only when voting is
        // disabled.
        holder.buttonLike.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Episode episode = episodes.get(toEpisodeIndex(position));
                    if (actionListener != null) {
                        actionListener.onLikeClicked(episode);
                    }
                }
        );

        // Uses the same lookup again. This button is visible only when voting is enabled.
        holder.buttonVote.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Episode episode = episodes.get(toEpisodeIndex(position));
                    if (actionListener != null) {
                        actionListener.onVoteClicked(episode);
                    }
                }
        );

        return holder;
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_like)
        public FontButton buttonLike;

        @BindView(R.id.button_vote)
        public FontButton buttonVote;

        @BindView(R.id.image_view_thumbnail)
        public ImageView imageViewThumbnail;

        @BindView(R.id.text_view_duration)
        public FontTextView textViewDuration;

        @BindView(R.id.text_view_name)
        public FontTextView textViewName;

        @BindView(R.id.text_view_summary)
        public FontTextView textViewSummary;

        /**
         * Zero-based index of the bound episode in the episode list, written by the adapter just
         * before bind.
         */
        private int episodeIndex;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Episode episode, VoteOptions options, boolean showEpisodeNumbers) {
            Glide.with(itemView)
                    .load(episode.getThumbnailImageUrl())
                    .into(imageViewThumbnail);

            // Numbering uses episodeIndex + 1, so the first episode shows 1.
            String title;
            if (showEpisodeNumbers) {
                title = itemView.getContext().getString(R.string.series_episode_top_list_title_pattern,
                        episodeIndex + 1, episode.getTitle());
            } else {
                title = episode.getTitle();
            }

            textViewName.setText(title);
            textViewSummary.setText(episode.getSummary());
            textViewDuration.setText(itemView.getContext().getString(R.string.episode_item_duration_mins, episode.getDuration()));

            // Both visibilities are set on every bind because a reused holder may have shown the
            // other button.
            if (options.isVoteEnabled()) {
                buttonLike.setVisibility(View.GONE);
                buttonVote.setVisibility(View.VISIBLE);

                // Worked cases for a total of 10: voteCount 3 passes 2 and 10 to the voted label,
                // and voteCount 1 passes only 10 to the label without plus. voteCount 0 passes 10
                // to the vote-with-total label, or shows the plain vote label when the total is 0.
                if (episode.getVoteCount() >= 2) {
                    buttonVote.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_episode_list_adapter_2, 0, 0, 0);
                    buttonVote.setText(itemView.getContext().getString(R.string.series_episodes_voted_label, episode.getVoteCount() - 1, episode.getTotalVoteCount()));
                } else if (episode.getVoteCount() >= 1) {
                    buttonVote.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_episode_list_adapter_2, 0, 0, 0);
                    buttonVote.setText(itemView.getContext().getString(R.string.series_episodes_voted_without_plus_label, episode.getTotalVoteCount()));
                } else {
                    buttonVote.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_episode_list_adapter_1, 0, 0, 0);
                    if (episode.getTotalVoteCount() >= 1) {
                        buttonVote.setText(itemView.getContext().getString(R.string.series_episodes_vote_with_total_label, episode.getTotalVoteCount()));
                    } else {
                        buttonVote.setText(R.string.series_episodes_vote_label);
                    }
                }
            } else {
                buttonLike.setVisibility(View.VISIBLE);
                buttonVote.setVisibility(View.GONE);

                // Text and icon are both set in each branch, so a recycled row never keeps the
                // other state.
                if (episode.isLiked()) {
                    buttonLike.setText(R.string.series_episodes_liked_label);
                    buttonLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_episode_list_adapter_4, 0, 0, 0);
                } else {
                    buttonLike.setText(R.string.series_episodes_like_label);
                    buttonLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_episode_list_adapter_3, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Holder for the selector row, whose button text is the selected season's label.
     */
    public static class SeasonSpinnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_seasons)
        public FontButton buttonSeasons;

        public SeasonSpinnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindSeason(String season) {
            buttonSeasons.setText(season);
        }
    }

    public interface EpisodeActionListener {
        void onSeasonClicked();

        void onEpisodeClicked(Episode episode);

        void onLikeClicked(Episode episode);

        void onVoteClicked(Episode episode);
    }
}
