/*
 * Lists the countries from the app config with a text search, and either returns the tapped
 * country to the caller or, when opened from profile editing, confirms a region change.
 * allCountries keeps the full list, and countries is the filtered list given to the adapter. Each
 * edit of the search text restarts a one-second delay on searchHandler, after which
 * filterCountries rebuilds countries from allCountries. Confirming a region change stores the new
 * country in ConfigManager and then logs out; the normal path sets a RESULT_OK result and
 * finishes.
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

import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.adapter.CountryListAdapter;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.ChangeRegionAlertDialog;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.Country;

import java.util.ArrayList;
import java.util.List;

public class ChooseCountryActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.rvCountry)
    public RecyclerView recyclerView;

    @BindView(R.id.ibMenu)
    public ImageButton ibBack;

    @BindView(R.id.etSearch)
    public EditText etSearch;

    public CountryListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ConfigManager configManager;

    public List<Country> countries;
    /**
     * Never filtered or changed; each search starts again from this full copy.
     */
    public List<Country> allCountries;
    public Country selectedCountry;

    //Search related
    public String searchQuery;

    /**
     * Chooses what a tap does: true shows the region-change dialog, false returns the country as a
     * result; the extra defaults to false, as with startForResult.
     */
    public boolean isComingEditProfile;

    public static void start(Activity activity, Country country, boolean isComingEditProfileActivity) {
        Intent intent = new Intent(activity, ChooseCountryActivity.class);
        intent.putExtra("extra.selectedCountry", country);
        intent.putExtra("extra.isComingEditProfileActivity", isComingEditProfileActivity);
        activity.startActivity(intent);

    }

    /**
     * Does not set the edit-profile flag, so a tap in this mode always returns the country to the
     * caller.
     */
    public static void startForResult(Activity activity, int requestCode, Country country) {
        Intent intent = new Intent(activity, ChooseCountryActivity.class);
        intent.putExtra("extra.selectedCountry", country);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_country;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        etSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
        configManager = getAppConfig();
        countries = new ArrayList<>(configManager.getCountries());
        allCountries = new ArrayList<>(configManager.getCountries());
        // Null when the starting intent carries no country; it is passed to the adapter as is.
        selectedCountry = (Country) getIntent().getSerializableExtra("extra.selectedCountry");
        isComingEditProfile = getIntent().getBooleanExtra("extra.isComingEditProfileActivity", false);
        adapter = new CountryListAdapter(appContext, countries, selectedCountry, adapterListener);
    }

    @Override
    public void onFinalCleanup() {
        // Drops a pending search so filterCountries cannot run after cleanup.
        searchHandler.removeMessages(0);
    }

    /**
     * Case-insensitive substring match against both the local and the global name, so a query of
     * "ger" keeps a country whose either name contains "Ger".
     */
    public final void filterCountries() {

        countries.clear();
        countries.addAll(allCountries);

        List<Country> filtered = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            String countryName = country.getName();
            String globalName = country.getGlobalName();
            if (countryName.toLowerCase().contains(searchQuery.toLowerCase())
                    || globalName.toLowerCase().contains(searchQuery.toLowerCase())) {
                filtered.add(country);
            }
        }

        // Refills the same list object given to the adapter instead of assigning a new one, so the
        // adapter sees the filtered result.
        countries.clear();
        countries.addAll(filtered);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the session and the pending deep link, then calls the logout request and navigates
     * to the start screen. The stored country stays, so the next start uses its config.
     */
    public final void performLogout() {
        getPreferenceStore().saveLoginState(LoginState.LOGOUT);
        getPreferenceStore().saveVerificationCode(null);
        getPreferenceStore().saveUser(null);
        getPreferenceStore().savePhoneNumber(null);
        getApp().setDeepLink(null);
        trackRequest(ApiMethod.LOG_OUT);
        navigateToSplash();
    }

    public final void showChangeRegionDialog(Country country) {
        ChangeRegionAlertDialog dialog = new ChangeRegionAlertDialog();
        dialog.setPositiveText(getString(R.string.change_region_dialog_positive));
        dialog.setNegativeText(getString(R.string.change_region_dialog_negative));
        dialog.setListener(new ChangeRegionAlertDialog.Listener() {
            @Override
            public void onPositive() {
                // The new country is stored before logout, which clears only the session.
                selectedCountry = country;
                configManager.setSelectedCountry(selectedCountry);
                performLogout();
            }
        });

        addFragment(dialog);
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }

    /**
     * The result key "extra.changedSelectedCountry" differs from the "extra.selectedCountry" key
     * used to open the screen, so the caller must read the new key.
     */
    public final void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("extra.changedSelectedCountry", selectedCountry);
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
            // Debounce: each edit cancels the queued message 0 and queues a new one 1000 ms later,
            // so typing three letters quickly runs one filter, one second after the last letter.
            searchQuery = s.toString();

            searchHandler.removeMessages(0);
            searchHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the activity, so
     * filterCountries runs on that thread and can update the adapter.
     */
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            filterCountries();
        }
    };

    public CountryListAdapter.Callback adapterListener = new CountryListAdapter.Callback() {
        @Override
        public void onItemClick(int position) {
            // The position indexes the filtered list, so it picks the country the user sees even
            // while a search is active.
            Country country = countries.get(position);
            if (isComingEditProfile) {
                showChangeRegionDialog(country);
            } else {
                selectedCountry = country;
                sendResult();
            }
        }
    };

}
