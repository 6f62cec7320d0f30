/*
 * Shows a series' episodes in a RecyclerView, optionally split into seasons, and handles like,
 * dislike and joker-vote actions coming from the adapter and dialogs. setupViewModel reads back
 * the arguments that newInstanceWithSeasons packed, groups the episodes by season id into
 * episodesBySeason and hands the first season's list to EpisodeListAdapter. Each like, dislike or
 * vote puts the episode id in its own pending queue before the request is sent. onRequestSuccess
 * or onRequestError then polls the head of the queue for that API method, so responses are paired
 * with requests in send order. Successful actions update the adapter and are broadcast with
 * postEvent.
 */
package go.tv.hadi.controller.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.widget.Snack;
import com.zennenix.sdk.core.support.JokerVoteStore;
import go.tv.hadi.manager.api.ErrorResponse;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Episode;
import go.tv.hadi.model.entity.VoteOptions;
import go.tv.hadi.model.request.EpisodeDislikeRequest;
import go.tv.hadi.model.request.EpisodeLikeRequest;
import go.tv.hadi.model.request.EpisodeVoteWithJokerRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.view.adapter.EpisodeListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class EpisodeListFragment extends BaseFragment implements EpisodeListAdapter.EpisodeActionListener, SeasonSelectionDialogFragment.OnSeasonSelectedListener, VoteDialogFragment.VoteDialogListener {

    // Season key for episodes whose season is not in the given season list
    public static final Integer unknownSeasonId = -1;
    /**
     * Tag under which the season picker is shown, so onSeasonSelected can find it again through
     * the child fragment manager and dismiss it.
     */
    private static final String SEASON_SELECTION_TAG = "SeasonSelectionDialogFragment";
    private static final String VOTE_DIALOG_TAG = "VoteDialogFragment";

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Every episode passed in the arguments, across all seasons; findEpisodeById searches this
     * list, not only the selected season.
     */
    public ArrayList<Episode> episodes;
    public VoteOptions voteOptions;
    public EpisodeListAdapter adapter;

    public ArrayList<Integer> seasonIds;
    public int seriesId;
    /**
     * Starts as the argument labels, one per entry of seasonIds, and is replaced in setupViewModel
     * by buildSeasonLabels, which may add a label for the unknown-season bucket.
     */
    public List<String> seasonLabels;

    public int selectedSeasonId;
    /**
     * Season id to its episodes, in seasonIds order with the unknown bucket last when present;
     * stays null when no season ids were passed.
     */
    public Map<Integer, List<Episode>> episodesBySeason;

    /**
     * FIFO queues of episode ids awaiting a response, one per API method; the head of each queue
     * belongs to the oldest request still outstanding for that method.
     */
    public Queue<Integer> pendingLikes = new LinkedList<>();
    public Queue<Integer> pendingDislikes = new LinkedList<>();
    public Queue<Integer> pendingVotes = new LinkedList<>();

    public boolean isTopList;

    public EpisodeListFragment() {
        this.selectedSeasonId = 0;
        this.seriesId = 0;
    }

    public static EpisodeListFragment newInstance(ArrayList<Episode> episodes, VoteOptions voteOptions, int seriesId, boolean isTopList) {
        // Empty season lists make setupViewModel skip grouping and show all episodes in one list.
        return newInstanceWithSeasons(episodes, voteOptions, seriesId, isTopList, new ArrayList<>(), new ArrayList<>());
    }

    public static EpisodeListFragment newInstanceWithSeasons(ArrayList<Episode> episodes, VoteOptions voteOptions, int seriesId, boolean isTopList, ArrayList<Integer> seasonIds, ArrayList<String> seasonNames) {
        Bundle args = new Bundle();
        args.putSerializable("key.episodes", episodes);
        args.putSerializable("key.voteOptions", voteOptions);
        args.putInt("key.seriesId", seriesId);
        args.putSerializable("key.seasonIds", seasonIds);
        args.putSerializable("key.seasonLabels", seasonNames);
        args.putBoolean("key.isTopList", isTopList);

        EpisodeListFragment fragment = new EpisodeListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_episode_list;
    }

    @Override
    public void setupViewModel() {
        episodes = (ArrayList<Episode>) getArguments().getSerializable("key.episodes");
        seasonIds = (ArrayList<Integer>) getArguments().getSerializable("key.seasonIds");
        seasonLabels = (ArrayList<String>) getArguments().getSerializable("key.seasonLabels");
        isTopList = getArguments().getBoolean("key.isTopList", false);
        voteOptions = (VoteOptions) getArguments().getSerializable("key.voteOptions");
        seriesId = getArguments().getInt("key.seriesId");

        if (seasonIds != null && !seasonIds.isEmpty()) {
            // episodesBySeason must be filled before buildSeasonLabels, which reads its keys, and
            // buildSeasonLabels must run before seasonLabels is overwritten, since it reads the
            // argument labels by index.
            episodesBySeason = groupEpisodesBySeason(seasonIds, episodes);
            seasonLabels = buildSeasonLabels();
            // The first season is selected at start, and the adapter receives a new list holding
            // that season's episodes, separate from the map entry.
            selectedSeasonId = seasonIds.get(0);
            List<Episode> seasonEpisodes = episodesBySeason.get(selectedSeasonId);

             adapter = new EpisodeListAdapter(new ArrayList<>(seasonEpisodes), seasonLabels, voteOptions, isTopList);
        } else {
             // Without seasons the adapter shows every episode, with the labels exactly as they
             // were passed.
             adapter = new EpisodeListAdapter(episodes, seasonLabels, voteOptions, isTopList);
        }

        adapter.setActionListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onEpisodeClicked(Episode episode) {
        postEvent("event.episodeClick", episode);
    }

    @Override
    public void onRequestError(ApiMethod apiMethod, ErrorResponse apiRequest) {
        // Drops the head of the matching pending queue so that later responses still pair with the
        // right episode ids; a failed action leaves the adapter state unchanged.
        super.onRequestError(apiMethod, apiRequest);
        if(ApiMethod.EPISODE_LIKE == apiMethod) {
            pendingLikes.poll();
        } else if (ApiMethod.EPISODE_DISLIKE == apiMethod){
            pendingDislikes.poll();
        } else if (ApiMethod.EPISODE_VOTE_WITH_JOKER == apiMethod){
            pendingVotes.poll();
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse apiResponse) {

        // Each branch polls only its own queue, and a null head, meaning no request of that method
        // is outstanding, is ignored.
        if(ApiMethod.EPISODE_LIKE == apiMethod) {
            Integer pending = pendingLikes.poll();
            if(pending != null) {
                updateLikeState(pending, true);
                postEvent("event.episodeLike", pending);
            }
        } else if (ApiMethod.EPISODE_DISLIKE == apiMethod){
            Integer pending = pendingDislikes.poll();
            if(pending != null) {
                updateLikeState(pending, false);
                postEvent("event.episodeDisLike", pending);
            }
        } else if (ApiMethod.EPISODE_VOTE_WITH_JOKER == apiMethod){
            Integer pending = pendingVotes.poll();
            if(pending != null) {
                // Records the vote in JokerVoteStore, whose per-episode count onVoteClicked reads
                // to decide whether a free first vote is still available.
                JokerVoteStore.getInstance().addVote(pending);
                postEvent("event.episodeVote", pending);
                onEpisodeVoted(pending);
                showVoteSuccess(pending);
            }
        }
    }

    @Override
    public void onSeasonSelected(int selectedSeasonIndex) {
        // An index past the end of seasonIds selects the unknown-season bucket: with seasonIds
        // [10, 11] plus an unknown bucket there are three labels, and index 2 maps to -1.
        if (selectedSeasonIndex < seasonIds.size()) {
            selectedSeasonId = seasonIds.get(selectedSeasonIndex);
        } else {
            selectedSeasonId = unknownSeasonId;
        }
        List<Episode> seasonEpisodes = episodesBySeason.get(selectedSeasonId);
        adapter.replaceEpisodes(seasonEpisodes, selectedSeasonIndex);

        // dismissAllowingStateLoss lets the dismissal go through even after the fragment's state
        // has been saved.
        SeasonSelectionDialogFragment f = (SeasonSelectionDialogFragment) getChildFragmentManager().findFragmentByTag(SEASON_SELECTION_TAG);
        if (f != null) {
            f.dismissAllowingStateLoss();
        }
    }

    /**
     * Produces one label per map key, in key order, taking the argument label at the same index.
     * When an unknown bucket exists, the last key gets the season_unknown string instead; that
     * bucket is created after all seasonIds keys, so it sits last unless -1 is itself a listed
     * season. Example: seasonIds [10, 11] plus an episode in season 12 gives keys [10, 11, -1] and
     * labels [label0, label1, unknown]. The argument label list needs at least as many entries as
     * seasonIds.
     */
    public final List<String> buildSeasonLabels() {
        List<String> labels = new ArrayList<>();
        boolean isUnknownSeason = episodesBySeason.containsKey(unknownSeasonId);
        for (int i = 0; i < episodesBySeason.keySet().size(); i++) {
            if (i != episodesBySeason.keySet().size() - 1 || !isUnknownSeason) {
                labels.add(seasonLabels.get(i));
            } else {
                labels.add(getString(R.string.season_unknown));
            }
        }
        return labels;
    }

    /**
     * Creates an empty list for each season id in order, then files each episode under its own
     * season id. An episode whose season isn't listed goes under unknownSeasonId, a bucket created
     * on first use. Empty seasonIds returns an empty map without looking at the episodes, and a
     * duplicate season id keeps a single key.
     */
    public final Map<Integer, List<Episode>> groupEpisodesBySeason(List<Integer> seasonIds, List<Episode> episodes) {
        Map<Integer, List<Episode>> episodesBySeason = new LinkedHashMap<>();
        for (Integer seasonId : seasonIds) {
            episodesBySeason.put(seasonId, new ArrayList<>());
        }
        if (episodesBySeason.isEmpty()) {
            return episodesBySeason;
        }
        for (Episode episode : episodes) {
            Integer seasonId = episode.getSeasonId();
            List<Episode> seasonEpisodes = episodesBySeason.get(seasonId);
            if (seasonEpisodes != null) {
                seasonEpisodes.add(episode);
                episodesBySeason.put(seasonId, seasonEpisodes);
            } else {
                List<Episode> unknownEpisodes = episodesBySeason.get(unknownSeasonId);
                if(unknownEpisodes == null) {
                    unknownEpisodes = new ArrayList<>();
                }
                unknownEpisodes.add(episode);
                episodesBySeason.put(unknownSeasonId, unknownEpisodes);
            }
        }
        return episodesBySeason;
    }




    ///// Vote

    @Override
    public void onLikeClicked(Episode episode) {
        // Works as a toggle: an episode that is already liked sends a dislike, any other sends a
        // like, and the id is queued before sending so the response can find it.
        if (episode.isLiked()) {
            pendingDislikes.offer(episode.getId());
            sendRequest(new EpisodeDislikeRequest(episode.getId(), seriesId));
        } else {
            pendingLikes.offer(episode.getId());
            sendRequest(new EpisodeLikeRequest(episode.getId(), seriesId));
        }
    }

    /**
     * Linear search over all episodes, returning null when no id matches.
     */
    public final Episode findEpisodeById(Integer episodeId) {
        for (Episode episode : episodes) {
            if (episode.getId() == episodeId) {
                return episode;
            }
        }
        return null;
    }

    /**
     * Adds one to the vote count the adapter shows, called after a vote request succeeds.
     */
    public void onEpisodeVoted(int episodeId) {
      adapter.incrementEpisodeVotes(episodeId);
    }

    @Override
    public void onVoteSelected(Episode episode) {
        // Reached through the vote dialog's listener, so the vote is sent without the limit and
        // free-vote checks of onVoteClicked.
        pendingVotes.offer(episode.getId());
        sendRequest(new EpisodeVoteWithJokerRequest(episode.getId(), seriesId));
    }

    @Override
    public void onVoteClicked(Episode episode) {
        // The limit is checked first, so an episode at or over getMaxVoteCount only gets the
        // warning dialog.
        if(episode.getVoteCount() >= voteOptions.getMaxVoteCount()) {
            showVoteLimitDialog(episode);
            return;
        }
        int jokerCount = JokerVoteStore.getInstance().getVoteCount(episode.getId());
        // A vote is sent directly only when the episode has no votes, voteOptions makes first
        // votes free and JokerVoteStore holds no vote for it; every other case opens the vote
        // dialog.
        if ((episode.getVoteCount() == 0) && voteOptions.isFirstVoteFree() && (jokerCount < 1)) {
            pendingVotes.offer(episode.getId());
            sendRequest(new EpisodeVoteWithJokerRequest(episode.getId(), seriesId));
        } else {
            showVoteDialog(episode);
        }
    }

    public final void showVoteLimitDialog(Episode episode) {
        // The title is formatted with the episode title and its current vote count, and the
        // warning dialog reports back to this fragment as its listener.
        String title = getString(R.string.dialog_title_vote_limit_warning, episode.getTitle(), episode.getVoteCount());
        VoteDialogFragment dialog = VoteDialogFragment.newWarningInstance(title);
        dialog.setVoteListener(this);
        dialog.show(getChildFragmentManager(), VOTE_DIALOG_TAG);
    }

    @Override
    public void onSeasonClicked() {
        // The picker is built from seasonLabels, which include the unknown label after
        // setupViewModel, so its indexes line up with what onSeasonSelected expects.
        SeasonSelectionDialogFragment f = SeasonSelectionDialogFragment.newInstance(seasonLabels);
        f.setListener(this);
        f.show(getChildFragmentManager(), SEASON_SELECTION_TAG);
    }

    public final void showVoteSuccess(Integer episodeId) {
        // The episode is looked up only for its title; no message appears when the id isn't in
        // episodes.
        Episode episode = findEpisodeById(episodeId);
        if (episode != null) {
            Snack.info(activity, getString(R.string.episode_vote_successful_fmt, episode.getTitle()));
        }
    }

    public final void showVoteDialog(Episode episode) {
        VoteDialogFragment dialog = VoteDialogFragment.newInstance(episode, voteOptions);
        dialog.setVoteListener(this);
        dialog.show(getChildFragmentManager(), VOTE_DIALOG_TAG);
    }

    public void updateLikeState(int episodeId, boolean isLiked) {
        adapter.setEpisodeLiked(episodeId, isLiked);
    }
}
