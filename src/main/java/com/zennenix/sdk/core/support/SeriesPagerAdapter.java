package com.zennenix.sdk.core.support;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import go.tv.hadi.R;
import go.tv.hadi.controller.fragment.EpisodeListFragment;
import go.tv.hadi.model.entity.Episode;
import go.tv.hadi.model.entity.Season;
import go.tv.hadi.model.entity.Series;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pages of a series: its episodes (by season when the series has season info), then
 * its top episodes and its trailers when it has any. Each page is an EpisodeListFragment.
 */
public class SeriesPagerAdapter extends FragmentStateAdapter {

    private final Fragment fragment;
    private final Series series;
    private final List<List<Episode>> pages = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();

    public SeriesPagerAdapter(@NonNull Fragment fragment, Series series) {
        super(fragment);
        this.fragment = fragment;
        this.series = series;

        addPage(series.getEpisodes(), R.string.series_tab_episodes);
        if (series.getTopEpisodes() != null && !series.getTopEpisodes().isEmpty()) {
            addPage(series.getTopEpisodes(), R.string.series_tab_top_episodes);
        }
        if (series.getTrailers() != null && !series.getTrailers().isEmpty()) {
            addPage(series.getTrailers(), R.string.series_tab_trailers);
        }
    }

    private void addPage(List<Episode> episodes, int titleResId) {
        pages.add(episodes == null ? new ArrayList<>() : episodes);
        titles.add(titleResId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ArrayList<Episode> episodes = new ArrayList<>(pages.get(position));
        int titleResId = titles.get(position);
        if (titleResId == R.string.series_tab_top_episodes) {
            // The top list shows each episode's rank before its title.
            return EpisodeListFragment.newInstance(episodes, series.getVoteOptions(), series.getId(), true);
        }
        if (titleResId == R.string.series_tab_episodes && series.getSeasonsInfo() != null
                && !series.getSeasonsInfo().isEmpty()) {
            ArrayList<Integer> seasonIds = new ArrayList<>();
            ArrayList<String> seasonNames = new ArrayList<>();
            for (Season season : series.getSeasonsInfo()) {
                seasonIds.add(season.getId());
                seasonNames.add(season.getName());
            }
            return EpisodeListFragment.newInstanceWithSeasons(episodes, series.getVoteOptions(), series.getId(),
                    false, seasonIds, seasonNames);
        }
        return EpisodeListFragment.newInstance(episodes, series.getVoteOptions(), series.getId(), false);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public CharSequence getPageTitle(int position) {
        return fragment.getString(titles.get(position));
    }
}
