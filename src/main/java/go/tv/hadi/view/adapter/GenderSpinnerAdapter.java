/*
 * Spinner adapter that hides the closed spinner's own text and styles only the open drop-down
 * rows, using the primary dark text colour at 16 sp.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import go.tv.hadi.R;

import java.util.List;

public class GenderSpinnerAdapter extends ArrayAdapter {

    private Context context;

    public GenderSpinnerAdapter(@NonNull Context context, int resource, @NonNull List objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view;
        // With GONE, the closed spinner shows no visible text, and only the open drop-down rows
        // display items.
        textView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // These casts need the resource passed to the constructor to be a bare TextView layout.
        TextView textView = (TextView) view;
        textView.setTextColor(context.getResources().getColor(R.color.primary_dark_text));
        textView.setTextSize(16);
        return view;
    }
}
