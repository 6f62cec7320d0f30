/*
 * Collects the billing details for a purchase paid from balance: full name, email, city, county
 * and acceptance of the contract. On start it downloads a city/county JSON list from a URL held in
 * the config, binds the city spinner, then fetches the last balance purchase so its answers can
 * prefill the form. Every input change re-runs validateForm and enables or disables the Buy
 * button. On Buy it sends either a balance purchase request or a club purchase request, chosen by
 * the purchase type given to setProduct, and each success response is turned into an event that
 * names the success screen to open.
 */
package go.tv.hadi.controller.fragment;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.EmailValidator;
import androidx.fragment.app.FragmentTransaction;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import go.tv.hadi.model.CityCountyListData;
import go.tv.hadi.model.constant.PurchaseType;
import go.tv.hadi.model.entity.City;
import go.tv.hadi.model.entity.Config;
import go.tv.hadi.model.request.BalancePurchaseRequest;
import go.tv.hadi.model.request.HadiClubBalancePurchaseRequest;
import go.tv.hadi.model.response.BalancePurchaseResponse;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetLastBalancePurchaseResponse;
import go.tv.hadi.model.response.HadiClubBalancePurchaseResponse;
import go.tv.hadi.view.layout.BuyFromBalanceBillActivityCheckBoxLayout;
import go.tv.hadi.view.layout.BuyFromBalanceBillActivitySpinnerLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Bill information form
 */
public class BuyFromBalanceBillFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Time in milliseconds of the last click that onClick accepted; clicks less than 1000 ms after
     * it are dropped. It starts at 0, so the first click always passes.
     */
    public long lastClickTime;

    @BindView(R.id.spinnerCity)
    public BuyFromBalanceBillActivitySpinnerLayout spinnerCity;
    @BindView(R.id.spinnerCounty)
    public BuyFromBalanceBillActivitySpinnerLayout spinnerCounty;
    @BindView(R.id.etBillEmail)
    public EditText etBillEmail;
    @BindView(R.id.etFullName)
    public EditText etFullName;
    @BindView(R.id.tvContract)
    public TextView tvContract;
    @BindView(R.id.btnBuy)
    public Button btnBuy;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.cbContract)
    public BuyFromBalanceBillActivityCheckBoxLayout cbContract;
    @BindView(R.id.progressBar)
    public SpinKitView progressBar;

    public ConfigManager configManager;
    /**
     * Filled by parseCityCountyList. City spinner position p (p > 0) maps to cities.get(p - 1),
     * because position 0 is treated as no city.
     */
    public List<City> cities;
    public List<String> cityNames;
    /**
     * One list is reused: the city callback clears it and refills it on every city choice.
     */
    public List<String> countyNames;
    /**
     * County from the last purchase. It is kept here until the city callback has built the county
     * list, then cleared so that later city changes don't select it again.
     */
    public String district;
    /**
     * Set by setProduct. If it is neither joker type nor the club type, Buy sends nothing.
     */
    public PurchaseType purchaseType;
    public String productId;

    public Config config;
    public Gson gson;

    public TextWatcher fullNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Re-validates the whole form on every edit, so Buy is enabled only while all fields pass.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (validateForm()) {
                btnBuy.setEnabled(true);
            } else {
                btnBuy.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public TextWatcher billEmailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (validateForm()) {
                btnBuy.setEnabled(true);
            } else {
                btnBuy.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Rebuilds the county choices for the chosen city. For example, position 3 loads the counties
     * of cities.get(2), while position 0 leaves the list empty.
     */
    public BuyFromBalanceBillActivitySpinnerLayout.OnItemChosenListener cityCallback = new BuyFromBalanceBillActivitySpinnerLayout.OnItemChosenListener() {
        @Override
        public void onItemChosen(int position, String selectedItem) {
            countyNames.clear();
            if (position != 0) {
                List<String> counties = cities.get(position - 1).getCounties();
                countyNames.addAll(counties);
            }

            spinnerCounty.bindItems(countyNames, context.getResources().getString(R.string.buy_from_balance_bill_activity_county_hint));
            // Applies the county stashed by fillBillingInfo once, now that the county spinner
            // holds the matching list.
            if (!TextUtils.isEmpty(district)) {
                spinnerCounty.setLastItem(district);
                district = null;
            }

            if (validateForm()) {
                btnBuy.setEnabled(true);
            } else {
                btnBuy.setEnabled(false);
            }
        }
    };

    public BuyFromBalanceBillActivitySpinnerLayout.OnItemChosenListener countyCallback = new BuyFromBalanceBillActivitySpinnerLayout.OnItemChosenListener() {
        @Override
        public void onItemChosen(int position, String selectedItem) {
            if (validateForm()) {
                btnBuy.setEnabled(true);
            } else {
                btnBuy.setEnabled(false);
            }
        }
    };

    /**
     * Overriding updateDrawState with an empty body skips the default link color as well as the
     * underline, so the visible color comes only from the ForegroundColorSpan set in
     * setupContractLink.
     */
    public ClickableSpan contractSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            // No under line
        }

        @Override
        public void onClick(View widget) {
            // Opening the contract is left to whatever handles this event.
            postEvent("extra.eventContractClick");
        }
    };

    public BuyFromBalanceBillActivityCheckBoxLayout.CheckChangeCallback contractCallback = new BuyFromBalanceBillActivityCheckBoxLayout.CheckChangeCallback() {
        @Override
        public void onCheckChanged() {
            if (validateForm()) {
                btnBuy.setEnabled(true);
            } else {
                btnBuy.setEnabled(false);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_buy_from_balance_bill;
    }

    @Override
    public void initData() {
        // Config must be loaded here, because onStart reads the city/county list URL from it. The
        // lists must exist before the spinner callbacks clear or fill them.
        super.initData();
        configManager = ConfigManager.getInstance(context);
        config = configManager.getConfig();
        gson = new GsonBuilder().disableHtmlEscaping().create();
        cityNames = new ArrayList<>();
        countyNames = new ArrayList<>();
    }

    @Override
    public void initViews() {
        super.initViews();

        btnBuy.setTextSize(20);
        // Buy stays disabled until a watcher or callback finds the form valid.
        btnBuy.setEnabled(false);
        btnBuy.setText(context.getResources().getString(R.string.buy_from_balance_bill_activity_buy_button));
        progressBar.setVisibility(View.GONE);

        setupContractLink();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        btnBuy.setOnClickListener(this);
        ibBack.setOnClickListener(this);

        etFullName.addTextChangedListener(fullNameWatcher);
        etBillEmail.addTextChangedListener(billEmailWatcher);
        spinnerCity.setCallback(cityCallback);
        spinnerCounty.setCallback(countyCallback);
        cbContract.setCallback(contractCallback);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so the list is downloaded again and the prefill request
        // repeated each time the fragment starts.
        String cityCountyList = config.getCityCountyList();

        CityCountyListLoader loader = new CityCountyListLoader();
        loader.execute(cityCountyList);
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse baseResponse) {
        // Results are told apart by ApiMethod, and each cast matches the request type sent for
        // that method.
        if (ApiMethod.GET_LAST_BALANCE_PURCHASE == method) {
            GetLastBalancePurchaseResponse response = (GetLastBalancePurchaseResponse) baseResponse;

            fillBillingInfo(response);
            progressBar.setVisibility(View.GONE);
        } else if (ApiMethod.BALANCE_PURCHASE == method) {
            BalancePurchaseResponse response = (BalancePurchaseResponse) baseResponse;
            String title = response.getTitle();
            String message = response.getMessage();
            // A discounted joker and a plain joker open different success screens, each given the
            // server's title and message.
            if (purchaseType == PurchaseType.DISCOUNTED_JOKER) {
                postEvent("event.startBuyDisJokerFromBalanceSuccessFragment",
                        title, message);
            } else {
                postEvent("event.startBuyJokerFromBalanceSuccessFragment",
                        title, message);
            }
        } else if (ApiMethod.BALANCE_CLUB_PURCHASE == method) {
            HadiClubBalancePurchaseResponse response = (HadiClubBalancePurchaseResponse) baseResponse;
            postEvent("event.startBuyClubFromBalanceSuccessFragment",
                    response.getTitle(), response.getMessage());
            // A club purchase posts two events: one opens the success screen and one reports that
            // the subscription is complete.
            postEvent("extra.eventHadiClubSubCompleted");
        }
    }

    @Override
    public void onRequestFinish(ApiMethod method) {
        // Hides the spinner shown by fetchLastBalancePurchase here as well as on success, so it is
        // hidden whenever this callback is reached for that request.
        if (ApiMethod.GET_LAST_BALANCE_PURCHASE == method) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Setting the texts also fires the watchers, which re-validate the form. The city is selected
     * only when one was returned. The district is stored instead of applied, because the county
     * list does not exist until the city callback builds it.
     */
    public final void fillBillingInfo(GetLastBalancePurchaseResponse response) {
        String billEmail = response.getEmail();
        String fullName = response.getFullName();
        String city = response.getCity();
        String district = response.getDistrict();

        etBillEmail.setText(billEmail);
        etFullName.setText(fullName);
        if (!TextUtils.isEmpty(city)) {
            spinnerCity.setLastItem(city);
        }
        this.district = district;
    }

    public final void setupContractLink() {
        // LinkMovementMethod is what passes taps on the text to contractSpan.
        tvContract.setMovementMethod(LinkMovementMethod.getInstance());

        String contractText = context.getResources().getString(R.string.buy_from_balance_bill_activity_contract_spannable_textview);
        String fullText = context.getResources().getString(R.string.buy_from_balance_bill_activity_contract_textview, contractText);

        Spannable spannable = new SpannableString(fullText);
        // The span range is found by locating the contract phrase inside the formatted sentence.
        // For example, a phrase of 8 characters found at index 12 gives the range 12 to 20.
        int start = fullText.indexOf(contractText);
        int end = fullText.indexOf(contractText) + contractText.length();

        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.buy_from_balance_bill_activity_spannable_text_fg)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(contractSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContract.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Reads the current form values without checking them. onClick runs validateForm before
     * calling this.
     */
    public final void submitBalancePurchase() {
        String email = etBillEmail.getText().toString();
        String fullName = etFullName.getText().toString();
        String city = spinnerCity.getSelectedItem();
        String district = spinnerCounty.getSelectedItem();

        BalancePurchaseRequest request = new BalancePurchaseRequest();
        request.setEmail(email);
        request.setFullName(fullName);
        request.setCity(city);
        request.setDistrict(district);
        request.setProductId(productId);
        sendRequest(request);
    }

    public final void fetchLastBalancePurchase() {
        // The spinner shown here is hidden again in onRequestSuccess or onRequestFinish.
        progressBar.setVisibility(View.VISIBLE);
        sendRequest(ApiMethod.GET_LAST_BALANCE_PURCHASE);
    }

    public final void submitHadiClubPurchase() {
        String email = etBillEmail.getText().toString();
        String fullName = etFullName.getText().toString();
        String city = spinnerCity.getSelectedItem();
        String district = spinnerCounty.getSelectedItem();

        HadiClubBalancePurchaseRequest request = new HadiClubBalancePurchaseRequest();
        request.setEmail(email);
        request.setFullName(fullName);
        request.setCity(city);
        request.setDistrict(district);
        request.setProductId(productId);
        sendRequest(request);
    }

    /**
     * Gets the loader's result. A null or empty body, or a parse error (which is only logged),
     * leaves the city spinner unbound and skips the prefill request. The last purchase is fetched
     * only after the cities are bound, so its city can be matched in the spinner.
     */
    public final void parseCityCountyList(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                CityCountyListData data = gson.fromJson(json, CityCountyListData.class);
                cities = data.getCities();
                cityNames = data.getCitiesStr();
                spinnerCity.bindItems(cityNames, context.getResources().getString(R.string.buy_from_balance_bill_activity_city_hint));
                fetchLastBalancePurchase();
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Example: a click at 5000 after one accepted at 4400 differs by 600, so it is ignored.
        // lastClickTime stays 4400, so the window is measured from the last accepted click.
        if (currentTime - lastClickTime < 1000) {
            return;
        }

        lastClickTime = currentTime;

        if (this.btnBuy == v) {
            // The form is validated again here, even though Buy is enabled only when valid.
            if (validateForm()) {
                if (PurchaseType.JOKER == purchaseType
                || PurchaseType.DISCOUNTED_JOKER == purchaseType) {
                    submitBalancePurchase();
                } else if (PurchaseType.HADI_CLUB == purchaseType) {
                    submitHadiClubPurchase();
                }
            }
        } else if (this.ibBack == v) {
            // Back removes only this fragment, through a new transaction.
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
        }
    }

    public void setProduct(String productId, PurchaseType purchaseType) {
        this.productId = productId;
        this.purchaseType = purchaseType;
    }

    /**
     * Returns true only when the trimmed name and email are non-empty, the email passes
     * EmailValidator, both spinners have a selection and the contract box is checked. For example,
     * a name of only spaces trims to empty and fails.
     */
    public final boolean validateForm() {
        String fullName = etFullName.getText().toString().trim();
        String billEmail = etBillEmail.getText().toString().trim();

        if (TextUtils.isEmpty(fullName)) {
            return false;
        }

        if (TextUtils.isEmpty(billEmail)) {
            return false;
        }

        if (!EmailValidator.isValid(billEmail)) {
            return false;
        }

        if (!spinnerCity.isSelected()) {
            return false;
        }

        if (!spinnerCounty.isSelected()) {
            return false;
        }

        if (!cbContract.isChecked()) {
            return false;
        }

        return true;
    }

    /**
     * City and county list loader
     */
    public class CityCountyListLoader extends AsyncTask<String, Void, String> {
        /**
         * Runs off the main thread and returns the response body from the URL in params[0], or
         * null on an IOException or an empty body. onPostExecute then hands the result to
         * parseCityCountyList on the UI thread.
         */
        @Override
        public String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // This header asks that the response not be served from a cache, so config changes
                // to the list are picked up.
                urlConnection.setRequestProperty("cache-control", "no-cache");
                urlConnection.connect();

                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream == null) {
                    return null;
                }
                reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;
                while ((line = reader.readLine()) != null) {
                    // A newline is added after each line, so the lines "a" and "b" become
                    // "a\nb\n".
                    buffer.append(line + "\n");
                }

                if (buffer.length() == 0) {
                    return null;
                }

                return buffer.toString();
            } catch (IOException e) {
                return null;
            } finally {
                // The connection and the reader are released on every path, including the early
                // null returns.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            parseCityCountyList(s);
        }
    }
}
