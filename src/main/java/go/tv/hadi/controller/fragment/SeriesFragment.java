/*
 * Shows one series. The id from the arguments drives a details request, and the success callback
 * fills the header, the play and share buttons, and a pager with one tab per page. The episode
 * pages are then kept in step when an episode is liked, disliked or voted on. These changes arrive
 * as named events from the pages, which refresh every page but the visible one, or as a result
 * from the video player, which refreshes them all. Anything that touches series or pagerAdapter
 * needs showSeriesDetails to have run first.
 */
package go.tv.hadi.controller.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.ShareUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.SeriesPagerAdapter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import go.tv.hadi.controller.activity.VideoPlayerActivity;
import go.tv.hadi.model.entity.Episode;
import go.tv.hadi.model.entity.Series;
import go.tv.hadi.model.request.GetSeriesDetailsRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetSeriesDetailsResponse;
import go.tv.hadi.view.widget.FontTextView;

public class SeriesFragment extends BaseFragment {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.imageViewThumbnail)
  public ImageView imageViewThumbnail;
  @BindView(R.id.imageViewBackground)
  public ImageView imageViewBackground;
  @BindView(R.id.buttonPlay)
  public LinearLayout buttonPlay;
  @BindView(R.id.textViewName)
  public TextView textViewName;
  @BindView(R.id.textViewInfo)
  public TextView textViewInfo;
  @BindView(R.id.textViewDescription)
  public TextView textViewDescription;
  @BindView(R.id.tabLayout)
  public TabLayout tabLayout;
  @BindView(R.id.viewPager)
  public ViewPager2 viewPager;
  @BindView(R.id.textViewShare)
  public FontTextView textViewShare;
  public int seriesId = 0;
  public SeriesPagerAdapter pagerAdapter;
  public Series series;

  public static SeriesFragment newInstance(int seriesId) {
    Bundle args = new Bundle();
    args.putInt("key.seriesId", seriesId);

    SeriesFragment fragment = new SeriesFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_series;
  }

  @Override
  public void initViews() {
    toolbar.setNavigationOnClickListener(v -> {
      if (activity != null) {
        activity.finish();
      }
    });
  }

  @Override
  public void onRequestError(ApiMethod apiMethod, ErrorResponse apiRequest) {
    super.onRequestError(apiMethod, apiRequest);

    // Only a failed details request closes the screen, since the page has nothing to show without
    // the series.
    if (ApiMethod.GET_SERIES == apiMethod) {
      closeActivity();
    }
  }

  @Override
  public void onRequestSuccess(ApiMethod apiMethod, BaseResponse baseResponse) {
    if (ApiMethod.GET_SERIES == apiMethod) {
      GetSeriesDetailsResponse response = (GetSeriesDetailsResponse) baseResponse;
      showSeriesDetails(response);
    }
  }

  /**
   * Walks every pager page and tells its episode list the new like state of one episode, skipping
   * the visible page when updateCurrentFragment is false. Pages are found by "f" plus their index,
   * the tag FragmentStateAdapter gives fragments when item ids equal positions. Pages not yet
   * created come back null and are skipped, and every page must be an EpisodeListFragment or the
   * cast fails.
   */
  public final void updateEpisodeLike(int episodeId, boolean isLiked, boolean updateCurrentFragment) {

    int currentPage = viewPager.getCurrentItem();

    for (int i = 0; i < pagerAdapter.getItemCount(); i++) {

      if (!updateCurrentFragment && i == currentPage) {
        continue;
      }

      EpisodeListFragment fragment = (EpisodeListFragment) getChildFragmentManager().findFragmentByTag(
          "f" + i);

      if (fragment != null) {
        fragment.updateLikeState(episodeId, isLiked);
      }
    }
  }

  /**
   * Same walk and skipping rule as updateEpisodeLike, but each page is told that the episode
   * received a vote.
   */
  public final void updateEpisodeVote(int episodeId, boolean updateCurrentFragment) {

    int currentPage = viewPager.getCurrentItem();

    for (int i = 0; i < pagerAdapter.getItemCount(); i++) {

      if (!updateCurrentFragment && i == currentPage) {
        continue;
      }

      EpisodeListFragment fragment = (EpisodeListFragment) getChildFragmentManager().findFragmentByTag(
          "f" + i);
      if (fragment != null) {
        fragment.onEpisodeVoted(episodeId);
      }
    }
  }

  @SuppressLint("WrongConstant")
  public final void showSeriesDetails(GetSeriesDetailsResponse response) {

    series = response.getSeries();

    Glide.with(this).load(series.getThumbnailImageUrl())
        .into(imageViewThumbnail);

    Glide.with(this).load(series.getDisplayImageUrl())
        .into(imageViewBackground);

    textViewName.setText(series.getName());
    textViewDescription.setText(series.getSummary());

    buttonPlay.setOnClickListener(v -> {
      // The button does nothing while the series has no episodes; otherwise it plays the first one
      // with request code 101, so onActivityResult picks up what changed in the player.
      if (series.getEpisodes() != null && !series.getEpisodes().isEmpty()) {
        Episode episode = series.getEpisodes()
            .get(0);
        startActivityForResult(VideoPlayerActivity.createIntent(activity, episode,
            series.getVoteOptions(), seriesId), 101);
      }
    });

    textViewShare.setOnClickListener(v -> {
      // Builds the share text from the series name and a link ending in the series id, then shares
      // it along with the thumbnail image.
      String shareText = getString(R.string.msg_share_series, series.getName(),
          "https://tvquiz.example/series/" + series.getId());
      ShareUtils.shareWithImage(context, shareText, series.getThumbnailImageUrl());
    });


    // show number of seasons and episodes
    int episodeCount = series.getEpisodes() != null ? series.getEpisodes()
        .size() : 0;
    // When seasons info is present, both counts are shown: 2 seasons and 10 episodes fill
    // format_seasons_and_episodes with 2 and 10. Otherwise only the episode count is shown, which
    // is 0 when the episode list is null.
    if (series.getSeasonsInfo() != null && !series.getSeasonsInfo()
        .isEmpty()) {
      textViewInfo.setText(
          getString(R.string.format_seasons_and_episodes, series.getSeasonsInfo()
              .size(), episodeCount));
    } else {
      textViewInfo.setText(getString(R.string.format_episodes, episodeCount));
    }

    // Keeping up to three pages on each side alive means more page fragments exist when the update
    // methods look them up by tag.
    viewPager.setOffscreenPageLimit(3);
    pagerAdapter = new SeriesPagerAdapter(this, series);
    viewPager.setAdapter(pagerAdapter);

    // Set the text for each tab
    new TabLayoutMediator(tabLayout, viewPager,
        (tab, position) -> {
          // Set tab text based on position
          tab.setText(pagerAdapter.getPageTitle(position));
        }).attach();
  }

  @Override
  public void onEvent(String eventName, Object... args) {
    // Like, dislike and vote events carry the episode id as the first argument and leave the
    // visible page alone. A click event carries the Episode itself and opens the player with the
    // same request code as the play button, which needs series to be loaded.
    if (TextUtils.equals("event.episodeLike", eventName)) {
      updateEpisodeLike((int) args[0], true, false);
    } else if (TextUtils.equals("event.episodeDisLike", eventName)) {
      updateEpisodeLike((int) args[0], false, false);
    } else if (TextUtils.equals("event.episodeVote", eventName)) {
      updateEpisodeVote((int) args[0], false);
    } else if (TextUtils.equals("event.episodeClick", eventName)) {
      Episode episode = (Episode) args[0];
      startActivityForResult(VideoPlayerActivity.createIntent(activity, episode, series.getVoteOptions(), seriesId), 101);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // For a returned episode, the series' vote setting decides the update: a vote refresh when
    // voting is enabled, otherwise the episode's liked state. Both refresh every page, the visible
    // one included.
    if (requestCode == 101) {
      if (resultCode == Activity.RESULT_OK && data != null) {

        Episode result = (Episode) data.getSerializableExtra("extra.episode");

        if (result != null && series != null) {
          if(series.getVoteOptions()
              .isVoteEnabled()){
            updateEpisodeVote(result.getId(), true);
          }else {
            updateEpisodeLike(result.getId(), result.isLiked(), true);
          }
        }
      }
    }
  }

  @Override
  public void initData() {
    super.initData();

    // Without arguments no request is sent, so the screen stays unfilled.
    if (getArguments() != null) {
      seriesId = getArguments().getInt("key.seriesId", 0);

      GetSeriesDetailsRequest request = new GetSeriesDetailsRequest(seriesId);
      sendRequest(request);
    }
  }
}
