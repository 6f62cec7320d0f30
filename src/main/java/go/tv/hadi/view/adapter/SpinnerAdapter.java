/*
 * Spinner adapter that styles both the closed spinner's text and the drop-down rows with the
 * primary dark text colour at 16 sp. The closed view also gets 40 dp of right padding, and its
 * other three paddings are set to zero.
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
import com.zennenix.sdk.core.support.ToastUtils;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter {

    private Context context;

    public SpinnerAdapter(@NonNull Context context, int resource, @NonNull List objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast needs the constructor's resource to be a bare TextView layout.
        TextView textView = (TextView) view;
        textView.setTextColor(context.getResources().getColor(R.color.primary_dark_text));
        // ToastUtils.dpToPx turns 40 dp into pixels for this device, leaving room to the right of
        // the text.
        textView.setPadding(0,0, ToastUtils.dpToPx(40),0);
        textView.setTextSize(16);
        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView textView = (TextView) view;
        textView.setTextColor(context.getResources().getColor(R.color.primary_dark_text));
        // setTextSize with one argument uses scaled pixels, so 16 follows the user's font size
        // setting.
        textView.setTextSize(16);
        return view;
    }
}
