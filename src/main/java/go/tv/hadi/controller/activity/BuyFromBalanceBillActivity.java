/*
 * Collects billing details (full name, email, city, county, contract acceptance) and sends a
 * balance purchase for the product id given to launch. Setup runs in order: initData reads the
 * intent extras and config, initViews wires the listeners, and onViewsReady starts
 * FetchCityCountyTask. That task's JSON fills the city spinner and then requests the last
 * purchase, which prefills the form. Every input listener re-runs isFormValid to enable or disable
 * the buy button. The purchase type decides which request onClick sends, and onRequestSuccess
 * opens the success screen, posts an event and closes this screen.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.zennenix.sdk.core.support.EmailValidator;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.ApiMethod;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import com.zennenix.sdk.R;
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
 * Serves as the click listener for both the buy button and the back button; onClick tells them
 * apart by view identity.
 */
public class BuyFromBalanceBillActivity extends BaseHadiActivity implements View.OnClickListener {
    @BindView(R.id.spinnerCity)
    public BuyFromBalanceBillActivitySpinnerLayout spinnerCity;

    @BindView(R.id.spinnerCounty)
    public BuyFromBalanceBillActivitySpinnerLayout spinnerCounty;

    @BindView(R.id.etEmail)
    public EditText etEmail;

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

    @BindView(com.zennenix.sdk.R.id.progressBar)
    public SpinKitView progressBar;

    /**
     * Product id from the launching intent, copied unchanged into whichever purchase request is
     * sent.
     */
    public String productPacketId;
    /**
     * Selects the request in onClick; any value other than JOKER, DISCOUNTED_JOKER or HADI_CLUB
     * sends nothing.
     */
    public PurchaseType purchaseType;
    public Gson gson;
    /**
     * Display names for the city spinner, in the same order as cities, so spinner position p maps
     * to cities.get(p - 1) because position 0 is treated as no choice.
     */
    public List<String> cityNames;
    /**
     * Assigned only when the city list is parsed; until then it stays null.
     */
    public List<City> cities;
    /**
     * One list reused for every city choice: it is cleared, refilled and rebound to the county
     * spinner each time.
     */
    public List<String> counties;
    public Config config;
    public ConfigManager configManager;
    public boolean fromEditProfile;
    /**
     * County from the last purchase, held until the city callback has bound that city's counties,
     * then applied once and cleared.
     */
    public String district;
    /**
     * Time of the last accepted click, in milliseconds, used to drop clicks that come within 1000
     * ms of it.
     */
    public long lastClickTime;

    /**
     * Re-checks the whole form on each edit of the name so the buy button follows validity as the
     * user types.
     */
    public TextWatcher fullNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isFormValid()) {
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
     * Same check as the name watcher, run on each edit of the email.
     */
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isFormValid()) {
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
     * Rebuilds the county choices for the picked city. For example, position 3 reads cities.get(2)
     * and binds its counties, while position 0 leaves the county spinner with only its hint.
     */
    public BuyFromBalanceBillActivitySpinnerLayout.OnItemChosenListener cityCallback =
            new BuyFromBalanceBillActivitySpinnerLayout.OnItemChosenListener() {
        @Override
        public void onItemChosen(int position, String value) {
            counties.clear();
            if (position != 0) {
                City cityObj = cities.get(position - 1);
                counties.addAll(cityObj.getCounties());
            }

            spinnerCounty.bindItems(
                    counties, appContext.getResources().getString(R.string.buy_from_balance_bill_activity_county_hint));

            // A district kept by fillLastPurchase can be selected only now that the counties
            // exist; clearing it stops later city changes from applying it again.
            if (! TextUtils.isEmpty(district)) {
                spinnerCounty.setLastItem(district);
                district = null;
            }

            // Changing the city rebinds the county list, so validity is checked again here.
            if (isFormValid()) {
                btnBuy.setEnabled(true);
            } else {
                btnBuy.setEnabled(false);
            }
        }
    };

    public BuyFromBalanceBillActivitySpinnerLayout.OnItemChosenListener countyCallback =
            new BuyFromBalanceBillActivitySpinnerLayout.OnItemChosenListener() {
        @Override
        public void onItemChosen(int position, String value) {
            if (isFormValid()) {
                btnBuy.setEnabled(true);
            } else {
                btnBuy.setEnabled(false);
            }
        }
    };

    /**
     * Tap target over the agreement phrase; it opens the online selling agreement URL from config
     * in the web view screen, titled with that phrase.
     */
    public ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            String url = config.getOnlineSellingAggrement();
            String title = appContext.getResources().getString(R.string.buy_from_balance_bill_activity_contract_spannable_textview);
            openWebPage(url, title);
        }

        // The phrase's visible color comes from the ForegroundColorSpan set in setupContractText,
        // not from this span.
        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default link color and underline off
        }
    };

    /**
     * Re-checks the form whenever the contract box is ticked or cleared.
     */
    public BuyFromBalanceBillActivityCheckBoxLayout.CheckChangeCallback contractCallback =
            new BuyFromBalanceBillActivityCheckBoxLayout.CheckChangeCallback() {
                @Override
                public void onCheckChanged() {
                    if (isFormValid()) {
                        btnBuy.setEnabled(true);
                    } else {
                        btnBuy.setEnabled(false);
                    }
                }
            };

    /**
     * All six checks must pass: the trimmed name and email are non-empty, EmailValidator accepts
     * the email, both spinners report a selection, and the contract box is checked. The submit
     * methods still send the untrimmed text.
     */
    public final boolean isFormValid() {
        String fullname = etFullName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        if (TextUtils.isEmpty(fullname)) return false;
        if (TextUtils.isEmpty(email)) return false;
        if (! EmailValidator.isValid(email)) return false;
        if (! spinnerCity.isSelected()) return false;
        if (! spinnerCounty.isSelected()) return false;
        if (! cbContract.isChecked()) return false;

        return true;
    }

    /**
     * Passes the URL and title to WebViewActivity as "extra.url" and "extra.title".
     */
    public final void openWebPage(String url, final String title) {
        Intent i = new Intent(appContext, WebViewActivity.class);
        i.putExtra("extra.url", url);
        i.putExtra("extra.title", title);
        startActivity(i);
    }

    /**
     * The buy button starts disabled until a listener finds the form valid, and the progress bar
     * stays hidden until fetchLastPurchase shows it.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        btnBuy.setTextSize(20);
        btnBuy.setEnabled(false);
        btnBuy.setText(appContext.getResources().getString(R.string.buy_from_balance_bill_activity_buy_button));
        progressBar.setVisibility(View.GONE);
        setupContractText();
    }

    /**
     * Runs on the main thread with the downloaded text. Null or empty text, as after a failed
     * download, leaves the spinners empty and skips the last-purchase request. A parse error is
     * only printed.
     */
    public final void parseCityCountyList(String jsonData) {
        try {
            if (! TextUtils.isEmpty(jsonData)) {
                CityCountyListData data = gson.fromJson(jsonData, CityCountyListData.class);

                cities = data.getCities();
                cityNames = data.getCitiesStr();
                spinnerCity.bindItems(
                        cityNames, appContext.getResources().getString(R.string.buy_from_balance_bill_activity_city_hint));

                // The last purchase is requested only after the city spinner has items, so the
                // setLastItem call in fillLastPurchase has names to match.
                fetchLastPurchase();
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_from_balance_bill;
    }

    /**
     * Drops a click less than 1000 ms after the last accepted one. For clicks at 5000, 5600 and
     * 6000 ms, the second is ignored and lastClickTime stays 5000, so the third passes. The back
     * button is throttled the same way.
     */
    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 1000) return;
        else lastClickTime = currentClickTime;

        if (btnBuy == v) {
            // Validity is checked again at click time, not only through the button's enabled
            // state.
            if (isFormValid()) {
                if (PurchaseType.JOKER == purchaseType ||
                        PurchaseType.DISCOUNTED_JOKER == purchaseType) {
                    submitBalancePurchase();
                } else if (PurchaseType.HADI_CLUB == purchaseType) {
                    submitHadiClubPurchase();
                }
            }
        } else if (ibBack == v) {
            finish();
        }
    }

    /**
     * Reads the extras written by launch; a missing purchaseType leaves it null, so onClick sends
     * nothing. Both lists are created here, before any listener can touch them.
     */
    @Override
    public void initData(Bundle savedState) {
        super.initData(savedState);
        productPacketId = getIntent().getStringExtra("extra.productPacketId");
        purchaseType = (PurchaseType) getIntent().getSerializableExtra("extra.purchaseType");
        fromEditProfile = getIntent().getBooleanExtra("extra.isCameEditProfile", false);

        configManager = getAppConfig();
        config = configManager.getConfig();
        gson = new GsonBuilder().disableHtmlEscaping().create();
        cityNames = new ArrayList<>();
        counties = new ArrayList<>();
    }

    @Override
    public void initViews() {
        super.initViews();

        btnBuy.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        etFullName.addTextChangedListener(fullNameWatcher);
        etEmail.addTextChangedListener(emailWatcher);
        spinnerCity.setCallback(cityCallback);
        spinnerCounty.setCallback(countyCallback);
        cbContract.setCallback(contractCallback);
    }

    /**
     * The download starts here because its result is bound straight into spinnerCity.
     */
    @Override
    public void onViewsReady() {
        super.onViewsReady();
        String url = config.getCityCountyList();
        new FetchCityCountyTask().execute(url);
    }

    /**
     * Formats the agreement phrase into the contract sentence, then colors and links the first
     * occurrence of that phrase. For example, if the phrase starts at index 13 and is 9 characters
     * long, both spans cover 13 to 22.
     */
    public final void setupContractText() {
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        tvContract.setMovementMethod(LinkMovementMethod.getInstance());

        String agreement = appContext.getResources().getString(R.string.buy_from_balance_bill_activity_contract_spannable_textview);
        String contractText = appContext.getResources().getString(R.string.buy_from_balance_bill_activity_contract_textview, agreement);

        Spannable spannableContract = new SpannableString(contractText);

        int agreementStart = contractText.indexOf(agreement);
        int agreementEnd = contractText.indexOf(agreement) + agreement.length();

        spannableContract.setSpan(
                new ForegroundColorSpan(appContext.getResources().getColor(R.color.buy_from_balance_bill_activity_spannable_text_fg)),
                agreementStart,
                agreementEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableContract.setSpan(
                agreementSpan,
                agreementStart,
                agreementEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContract.setText(spannableContract, TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds the joker request from the current inputs. The success branch for BALANCE_PURCHASE in
     * onRequestSuccess reads a BalancePurchaseResponse.
     */
    public final void submitBalancePurchase() {
        String email = etEmail.getText().toString();
        String fullname = etFullName.getText().toString();
        String city = spinnerCity.getSelectedItem();
        String county = spinnerCounty.getSelectedItem();

        BalancePurchaseRequest request = new BalancePurchaseRequest();
        request.setEmail(email);
        request.setFullName(fullname);
        request.setCity(city);
        request.setDistrict(county);
        request.setProductId(productPacketId);

        trackServiceRequest(request);
    }

    /**
     * Fills the same fields as submitBalancePurchase but into the club request, whose success
     * branch is BALANCE_CLUB_PURCHASE.
     */
    public final void submitHadiClubPurchase() {
        String email = etEmail.getText().toString();
        String fullname = etFullName.getText().toString();
        String city = spinnerCity.getSelectedItem();
        String county = spinnerCounty.getSelectedItem();

        HadiClubBalancePurchaseRequest request = new HadiClubBalancePurchaseRequest();
        request.setEmail(email);
        request.setFullName(fullname);
        request.setCity(city);
        request.setDistrict(county);
        request.setProductId(productPacketId);

        trackServiceRequest(request);
    }

    /**
     * Shows the progress bar, which onRequestSuccess and onRequestFinish hide again for this
     * method.
     */
    public final void fetchLastPurchase() {
        progressBar.setVisibility(View.VISIBLE);
        trackRequest(ApiMethod.GET_LAST_BALANCE_PURCHASE);
    }

    /**
     * Copies saved details into the form; setText fires the text watchers, so the button state is
     * refreshed. The city is applied only when non-empty, while the county is stored for the city
     * callback.
     */
    public final void fillLastPurchase(GetLastBalancePurchaseResponse response) {
        String email = response.getEmail();
        String fullname = response.getFullName();
        String city = response.getCity();
        String county = response.getDistrict();

        etEmail.setText(email);
        etFullName.setText(fullname);

        if (! TextUtils.isEmpty(city)) {
            spinnerCity.setLastItem(city);
        }
        // Applied to the county spinner once the city's counties are bound
        district = county;
    }

    /**
     * Dispatches on the method and casts the response to that method's type. Both purchase
     * branches open the success screen, post an event and finish this screen.
     */
    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if (ApiMethod.GET_LAST_BALANCE_PURCHASE == method) {
            GetLastBalancePurchaseResponse realResponse =
                    (GetLastBalancePurchaseResponse) response;
            fillLastPurchase(realResponse);
            progressBar.setVisibility(View.GONE);
        } else if (ApiMethod.BALANCE_PURCHASE == method) {
            BalancePurchaseResponse realResponse =
                    (BalancePurchaseResponse) response;

            String title = realResponse.getTitle();
            String message = realResponse.getMessage();

            BuyFromBalanceSuccessActivity.launchSuccess(thisActivity, title, message,
                    fromEditProfile);

            // A discounted joker gets its own event name; every other type reaching this branch
            // uses the joker event.
            if (purchaseType == PurchaseType.DISCOUNTED_JOKER) {
                sendEvent("event.startBuyDisJokerFromBalanceSuccessFragment", title,
                        message);
            } else {
                sendEvent("event.startBuyJokerFromBalanceSuccessFragment", title,
                        message);
            }
            finish();
        } else if (ApiMethod.BALANCE_CLUB_PURCHASE == method) {
            HadiClubBalancePurchaseResponse realResponse =
                    (HadiClubBalancePurchaseResponse) response;

            String title = realResponse.getTitle();
            String message = realResponse.getMessage();

            BuyFromBalanceSuccessActivity.launchSuccess(thisActivity, title, message,
                    fromEditProfile);

            sendEvent("event.startBuyClubFromBalanceSuccessFragment", title,
                    message);
            finish();
        }
    }

    @Override
    public void onRequestFinish(ApiMethod method) {
        // Hides the progress bar for the last-purchase request here too, so hiding does not depend
        // on the success branch alone.
        if (ApiMethod.GET_LAST_BALANCE_PURCHASE == method) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for this screen; the extra keys must match those read in initData.
     */
    public static void launch(Activity a, String productPacketId, PurchaseType purchaseType,
                              boolean fromEditProfile) {
        Intent intent = new Intent(a, BuyFromBalanceBillActivity.class);

        intent.putExtra("extra.productPacketId", productPacketId);
        intent.putExtra("extra.purchaseType", purchaseType);
        intent.putExtra("extra.isCameEditProfile", fromEditProfile);

        a.startActivity(intent);
    }

    /**
     * Downloads the city and county JSON off the main thread and hands the text to
     * parseCityCountyList in onPostExecute.
     */
    public class FetchCityCountyTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            String result = null;

            try {
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Asks for a fresh copy of the list rather than a cached one.
                urlConnection.setRequestProperty("cache-control", "no-cache");
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream == null) return null;
                reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                }

                if (buffer.length() == 0) {
                    return null;
                }
                result = buffer.toString();
            } catch (IOException ex) {
                // A failed download leaves the result null
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            return result;
        }

        /**
         * Runs on the main thread, so parseCityCountyList can update the spinners directly.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            parseCityCountyList(result);
        }
    }
}
