package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.view.layout.CompetitionCardLayout;

import java.util.List;

public class CompetitionViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;

    private Callback callback;

    private CompetitionCardLayout firstCardLayout;
    private List<Competition> competitions;
    private boolean firstPending;

    public CompetitionViewPagerAdapter(Context context, List<Competition> competitions, Callback callback) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.competitions = competitions;
        firstPending = true;
    }

    @Override
    public int getCount() {
        return competitions.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

        CompetitionCardLayout cardLayout = new CompetitionCardLayout(context, null);
        Competition competition = competitions.get(position);

        cardLayout.fillContent(competition);
        cardLayout.setTag(competition.getCompetitionId());


        if (firstPending && position == 0) {
            firstPending = false;
            firstCardLayout = cardLayout;
            firstCardLayout.setTag(competition.getCompetitionId());
        }

        cardLayout.setCallback(() -> startCompetition(position));

        container.addView(cardLayout);
        return cardLayout;
    }

    private void startCompetition(int position) {
        callback.onStartCompetition(position);
    }

    public CompetitionCardLayout getFirstCompetitionCardLayout() {
        return firstCardLayout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    public interface Callback {
        void onStartCompetition(int position);
    }
}
