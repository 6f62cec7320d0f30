/*
 * Shows Arrival entries in NewArrivalItemLayout rows of two kinds: view type 0 for text-only
 * arrivals and 1 for the rest. The type is passed into the layout's constructor, so each holder is
 * built for its kind. Binding only hands the Arrival to the layout. updateFollowingStatus flips
 * one arrival's following flag and redraws just that row.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.controller.activity.BaseHadiActivity;
import go.tv.hadi.model.entity.Arrival;
import go.tv.hadi.view.layout.NewArrivalItemLayout;

import java.util.List;

public class NewArrivalsAdapter extends RecyclerView.Adapter<NewArrivalsAdapter.NewArrivalsViewHolder> {

    private BaseHadiActivity activity;

    private Context context;

    private FirebaseAnalytics analytics;

    private List<Arrival> arrivals;


    public NewArrivalsAdapter(BaseHadiActivity activity, Context context, List<Arrival> arrivals, FirebaseAnalytics analytics) {
        this.arrivals = arrivals;
        this.context = context;
        this.activity = activity;
        this.analytics = analytics;
    }

    @NonNull
    @Override
    public NewArrivalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewArrivalItemLayout layout = new NewArrivalItemLayout(context, null, activity, analytics, viewType);
        NewArrivalsViewHolder holder = new NewArrivalsViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewArrivalsViewHolder holder, int position) {
        Arrival arrival = arrivals.get(position);
        holder.layout.setArrival(arrival);
    }

    @Override
    public int getItemCount() {
        return arrivals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list fall back to type 1 instead of throwing.
        if(arrivals.size() > position) {
            if(arrivals.get(position).isOnlyTextItem()) {
                return 0;
            } else {
                return 1;
            }
        }
        return 1;
    }

    public static class NewArrivalsViewHolder extends RecyclerView.ViewHolder {

        private NewArrivalItemLayout layout;

        public NewArrivalsViewHolder(NewArrivalItemLayout layout) {
            super(layout);
            this.layout = layout;
        }
    }

    /**
     * Finds the first arrival whose id matches, then inverts its flag instead of setting a given
     * state, so calling it twice restores the original. Example: with ids 7, 9 and 4 and an
     * arrivalId of 9, the scan stops at position 1 and row 1 is redrawn.
     */
    public void updateFollowingStatus(int arrivalId) {

        Arrival selectedArrival = null;
        int position = -1;

        for(Arrival arrival: arrivals) {
            position++;
            if((arrival.getArrivalId() == arrivalId)) {
                selectedArrival = arrival;
                break;
            }
        }

        // When nothing matches, position ends at the last index but selectedArrival stays null, so
        // nothing changes.
        if(selectedArrival != null && position != -1) {
            selectedArrival.setFollowing(!selectedArrival.getIsFollowing());
            notifyItemChanged(position);
        }

    }
}
