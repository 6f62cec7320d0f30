/*
 * Wraps a Spinner whose first row is a title placeholder, and mirrors the current pick into a
 * TextView. bindItems puts the title at position 0 and installs the adapter. The spinner's
 * selection listener then records the position in selectedIndex, sets chosen, restyles tvData and
 * notifies the optional OnItemChosenListener. setLastItem and setSelectedIndex move the spinner in
 * code, so the view changes come from that same listener. getSelectedItem and indexOf read the
 * items list, so bindItems must run before them.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adcolony.adcolonysdk.R;
import go.tv.hadi.view.adapter.GenderSpinnerAdapter;

import java.util.List;

public class BuyFromBalanceBillActivitySpinnerLayout extends FrameLayout {

    // begins ui components
    @BindView(R.id.spinner)
    public Spinner spinner;
    @BindView(R.id.tv_data)
    public TextView tvData;
    // ends ui components

    public int     selectedIndex;
    public String  title;
    /**
     * True once a non-title row is picked; isSelected returns this flag instead of the View's own
     * selected state.
     */
    public boolean chosen;

    public List<String>       items;
    public GenderSpinnerAdapter adapter;
    public Context            context;

    public OnItemChosenListener callback;

    public BuyFromBalanceBillActivitySpinnerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_buy_from_balance_bill_activity_spinner, this, true);
        ButterKnife.bind(this);

        this.context = context;

        this.spinner.setOnItemSelectedListener(itemSelectedListener);

        this.selectedIndex = 0;
    }

    /**
     * The caller's list itself receives the title at index 0, so it must be modifiable, and
     * binding the same list twice inserts the title twice.
     */
    public void bindItems(List<String> items, String title)
    {
        this.title = title;
        this.items = items;
        // the title is shown as the first, unchosen entry
        this.items.add(0, title);
        adapter = new GenderSpinnerAdapter(context, R.layout.item_spinner, this.items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public int getSelectedIndex()
    {
        return this.selectedIndex;
    }

    public String getSelectedItem()
    {
        return this.items.get(this.selectedIndex);
    }

    /**
     * Case-insensitive linear search that returns 0, the title row, when nothing matches, so an
     * unknown value selects the placeholder. With items [Select, Red, Blue], indexOf("blue") gives
     * 2 and indexOf("green") gives 0; item must be non-null.
     */
    public final int indexOf(String item)
    {
        for (int i = 0; i < items.size(); i++) {
            String temp = items.get(i);

            temp = temp.toLowerCase();
            String compare = item.toLowerCase();

            if (compare.equals(temp)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public boolean isSelected()
    {
        return chosen;
    }

    public void setCallback(OnItemChosenListener callback)
    {
        this.callback = callback;
    }

    /**
     * chosen is set here at once; when the listener fires for the new position it recomputes
     * chosen, so an unmatched value that lands on row 0 ends with chosen false.
     */
    public void setLastItem(String value)
    {
        int index = indexOf(value);
        spinner.setSelection(index);
        this.chosen = true;
    }

    /**
     * Only the text view changes; the spinner, selectedIndex and chosen keep their previous
     * values.
     */
    public void setSaved(String value)
    {
        tvData.setText(value);
        tvData.setTextColor(context.getResources().getColor(R.color.primary_dark_text));
    }

    /**
     * Only moves the spinner; selectedIndex follows when the selection listener fires.
     */
    public void setSelectedIndex(int index)
    {
        if(index == 0){

            spinner.setSelection(0);

        }else {

            spinner.setSelection(index);

        }

    }

    public void setSpinnerBackground(int resId)
    {
        spinner.setBackgroundResource(resId);
    }

    //<editor-fold desc="Listeners">

    public AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
        {
            // Row 0 restores the title in the secondary colour and clears chosen; any other row
            // shows its item text in the primary colour.
            BuyFromBalanceBillActivitySpinnerLayout.this.selectedIndex = position;
            if (position == 0) {
                tvData.setTextColor(context.getResources().getColor(R.color.secondary_dark_text));
                tvData.setText(title);
                chosen = false;
            } else {
                String item = items.get(position);

                tvData.setTextColor(context.getResources().getColor(R.color.primary_dark_text));
                tvData.setText(item);
                chosen = true;
            }

            // The callback also fires for the title row, with the title as its data.
            if(callback != null) {
                callback.onItemChosen(position, items.get(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView)
        {

        }
    };


    public interface OnItemChosenListener {

        void onItemChosen(int position, String data);

    }

    //</editor-fold>

}
