/*
 * Wraps a Spinner of gender names from the gender_list string array, copies the chosen entry into
 * a separate TextView and forwards each selection to an optional Callback. Entry 0 acts as a
 * prompt: when it is selected, the label shows the edit-profile gender string instead of the array
 * text. The constructor inflates the layout first because every later step finds its views inside
 * it. setSaved freezes the control to show a gender that is already stored.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.GenderType;
import go.tv.hadi.view.adapter.GenderSpinnerAdapter;

import java.util.Arrays;
import java.util.List;

public class CustomSpinnerLayout extends FrameLayout {

    private final int layoutRes = R.layout.layout_custom_gender_spinner;

    private Context context;

    private Spinner spinner;
    private TextView selectedText;
    private TextView hintText;

    private Callback callback;

    private List<String> genders;

    private GenderSpinnerAdapter adapter;

    /**
     * Runs for user picks and for programmatic selections; the callback gets the raw array entry,
     * including entry 0, even though the label shows the prompt text for it.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                String genderText = CustomSpinnerLayout.this.context.getResources().getString(R.string.edit_profile_activity_gender_textview);
                selectedText.setText(genderText);
            } else {
                selectedText.setText(genders.get(position));
            }

            if (callback != null) {
                callback.onItemSelected(position, genders.get(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    public CustomSpinnerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(layoutRes, this, true);
        ButterKnife.bind(this);

        this.context = context;
        initViews();
        setupAdapter();
    }

    /**
     * Views must be bound before the listener is attached, and genders must be loaded before an
     * adapter is built from them.
     */
    private void initViews() {
        bindViews();
        loadGenders();
        attachListener();
        refreshAdapter();
    }

    private void bindViews() {
        spinner = findViewById(R.id.spinner);
        selectedText = findViewById(R.id.tvGender);
        hintText = findViewById(R.id.tvChooseGender);
    }

    private void loadGenders() {
        String[] gendersArray = context.getResources().getStringArray(R.array.gender_list);
        // Arrays.asList returns a fixed-size list backed by the array, so entries can be read but
        // none can be added.
        genders = Arrays.asList(gendersArray);
    }

    private void attachListener() {
        spinner.setOnItemSelectedListener(itemSelectedListener);
    }

    private void refreshAdapter() {
        setupAdapter();
    }

    /**
     * Builds a GenderSpinnerAdapter over genders, with a separate dropdown row layout, and
     * installs it on the spinner, replacing any adapter already set.
     */
    private void setupAdapter() {
        adapter = new GenderSpinnerAdapter(context, R.layout.item_spinner_dark, genders);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
    }

    /**
     * 0 is the prompt entry; a Spinner with no items returns AdapterView.INVALID_POSITION (-1).
     */
    public int getSelectedIndex() {
        return spinner.getSelectedItemPosition();
    }

    /**
     * Relies on the spinner having a selected item to convert to text.
     */
    public String getSelectedItem() {
        return spinner.getSelectedItem().toString();
    }

    public void setSpinnerBackground(int drawableRes) {
        spinner.setBackgroundResource(drawableRes);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Turns the stored gender into display text through GenderType, then dims the label to half
     * opacity, hides the choose-gender hint and disables the spinner so it cannot be changed here.
     */
    public void setSaved(String gender) {
        GenderType genderType = GenderType.valueof(gender);
        String genderString = GenderType.getSerilaziableString(context, genderType);

        selectedText.setText(genderString);
        selectedText.setAlpha(0.5f);
        hintText.setVisibility(View.GONE);
        spinner.setEnabled(false);
    }

    /**
     * Moving the selection leads the spinner to report the new position to itemSelectedListener,
     * which updates the label and calls the callback.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex == 0) {
            spinner.setSelection(0);
        } else {
            spinner.setSelection(selectedIndex);
        }
    }

    /**
     * Receives the selected position and its gender_list entry.
     */
    public interface Callback {
        void onItemSelected(int position, String item);
    }
}
