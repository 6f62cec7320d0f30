/*
 * Lists countries in a RecyclerView using CountryListItemLayout rows built in code, and marks the
 * row whose code matches the country given at construction. Clicks on a row's root view report the
 * adapter position to the Callback. selectedCountry has no setter, so it stays fixed for the
 * adapter's life.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Country;
import go.tv.hadi.view.layout.CountryListItemLayout;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryViewHolder> {

    private Context context;

    private List<Country> countries;
    private Country selectedCountry;
    private Callback callback;

    public CountryListAdapter(Context context, List<Country> countries, Country selectedCountry, Callback callback) {
        this.context = context;
        this.countries = countries;
        this.callback = callback;
        this.selectedCountry = selectedCountry;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CountryListItemLayout layout = new CountryListItemLayout(context, null);
        return new CountryViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        Country country = countries.get(position);
        holder.layout.bindCountry(country);
        // Codes are compared with equals. Both branches run so that a recycled row drops any
        // earlier selection.
        if(selectedCountry.getCode().equals(country.getCode())) {
            holder.layout.setSelected(true);
        } else {
            holder.layout.setSelected(false);
        }

        // The position travels in the tag, so the click reports the row's latest bound position.
        holder.root.setTag(position);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public interface Callback {
        void onItemClick(int position);
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        private CountryListItemLayout layout;
        private LinearLayout root;

        public CountryViewHolder(CountryListItemLayout layout) {
            super(layout);
            this.layout = layout;
            // The click target is the child with id root inside the row layout, not the row
            // itself.
            this.root = this.layout.findViewById(R.id.root);
        }
    }
}
