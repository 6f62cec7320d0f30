/*
 * Lists every dialing code from PhoneNumberCodes with a search by country name, and returns the
 * tapped code to the caller. allCodes keeps the full list and filteredCodes is the list given to
 * the adapter. Edits to the search text restart a one-second delay on searchHandler, after which
 * filterCodes rebuilds filteredCodes from allCodes. A tap stores the code, sets it as a RESULT_OK
 * result and finishes.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import go.tv.hadi.view.adapter.PhoneNumberCodeListAdapter;
import com.zennenix.sdk.core.support.PhoneNumberCodes;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.PhoneNumberCode;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhoneNumberCodeActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.rvCountry)
    public RecyclerView recyclerView;

    @BindView(R.id.ibMenu)
    public ImageButton ibBack;

    @BindView(R.id.etSearch)
    public EditText etSearch;

    public PhoneNumberCodeListAdapter adapter;
    public LinearLayoutManager layoutManager;

    public List<PhoneNumberCode> allCodes;
    /**
     * Given to the adapter and refilled in place by filterCodes; click positions index this list.
     */
    public List<PhoneNumberCode> filteredCodes;
    public PhoneNumberCode selectedCode;
    public String searchQuery;

    public static void startForResult(Activity activity, int requestCode, PhoneNumberCode phoneNumberCode) {
        Intent intent = new Intent(activity, ChoosePhoneNumberCodeActivity.class);
        intent.putExtra("extra.selectedPhoneNumberCode", phoneNumberCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        // Uses the country screen's layout, which is why the bindings use the rvCountry, ibMenu
        // and etSearch ids.
        return R.layout.activity_choose_country;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        etSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
        selectedCode = (PhoneNumberCode) getIntent().getSerializableExtra("extra.selectedPhoneNumberCode");
        allCodes = new ArrayList<>(PhoneNumberCodes.getAll());
        filteredCodes = new ArrayList<>(PhoneNumberCodes.getAll());
        adapter = new PhoneNumberCodeListAdapter(appContext, filteredCodes, selectedCode, adapterListener);
    }

    @Override
    public void onFinalCleanup() {
        searchHandler.removeMessages(0);
    }

    /**
     * Matches only the country name, case-insensitively, so typing the digits of a dialing code
     * finds nothing unless the name contains them.
     */
    public final void filterCodes() {

        filteredCodes.clear();
        filteredCodes.addAll(allCodes);

        List<PhoneNumberCode> filtered = new ArrayList<>();
        for (int i = 0; i < filteredCodes.size(); i++) {
            PhoneNumberCode phoneNumberCode = filteredCodes.get(i);
            String countryName = phoneNumberCode.getCountryName();
            if (countryName.toLowerCase().contains(searchQuery.toLowerCase())) {
                filtered.add(phoneNumberCode);
            }
        }

        filteredCodes.clear();
        filteredCodes.addAll(filtered);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }

    public final void sendResult() {
        Intent intent = new Intent();
        // The result uses the same key that startForResult used for the starting code, so the
        // caller reads it back under that key.
        intent.putExtra("extra.selectedPhoneNumberCode", selectedCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initListeners() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            searchQuery = s.toString();

            // Debounce: each edit replaces the queued message 0 with one due 1000 ms later, so
            // filtering runs once, one second after the last edit.
            searchHandler.removeMessages(0);
            searchHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            filterCodes();
        }
    };

    public PhoneNumberCodeListAdapter.Callback adapterListener = new PhoneNumberCodeListAdapter.Callback() {
        @Override
        public void onItemClick(int position) {
            // The position indexes the filtered list that the adapter shows.
            PhoneNumberCode selected = filteredCodes.get(position);
            selectedCode = selected;
            sendResult();
        }
    };

}
