/*
 * Shows a Hadi Club product's price and the user's balance before paying for that product from the
 * balance. Each static starter puts the product in the Intent, and one of them also adds an
 * edit-profile flag. initData reads both back, together with the configured currency and the
 * current user's balance. initListeners then sets fonts and calls the four update methods, which
 * add the currency symbol to the amounts and fill the views. The continue button closes this
 * screen and passes the product's packet id and the flag to BuyFromBalanceBillActivity.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.manager.ConfigManager;
import androidx.core.content.res.ResourcesCompat;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.PurchaseType;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.view.widget.CustomTypefaceSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class HadiClubBuyFromBalanceActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.tvBalance)
    public AutofitTextView tvBalance;

    @BindView(R.id.tvPrice)
    public AutofitTextView tvPrice;

    @BindView(R.id.tvMonthlyPrice)
    public TextView tvMonthlyPrice;

    @BindView(R.id.tvPeriodMonth)
    public TextView tvPeriodMonth;

    @BindView(R.id.tvPriceDesc)
    public TextView tvPriceDesc;

    @BindView(R.id.btnContinue)
    public Button btnContinue;

    @BindView(R.id.ibBack)
    public ImageButton ibBack;

    @BindView(R.id.ivCurrency)
    public ImageView ivCurrency;

    public HadiClubProduct product;
    public User user;
    /**
     * The user's balance, read once in initData; nothing here reads it again, so the amount shown
     * stays the same while the screen is open.
     */
    public double balance;
    public ConfigCurrency currency;
    public ConfigManager appConfig;
    /**
     * Is false when the screen was opened through startWithProduct; it is only passed on to the
     * bill screen.
     */
    public boolean cameFromEditProfile;

    /**
     * Both starters write the product under the same key that initData reads back with
     * getSerializableExtra.
     */
    public static void startWithProduct(Activity activity, HadiClubProduct product) {
        Intent intent = new Intent(activity, HadiClubBuyFromBalanceActivity.class);
        intent.putExtra("extra.product", product);
        activity.startActivity(intent);
    }

    public static void startWithProductFromEditProfile(Activity activity, HadiClubProduct product, boolean cameFromEditProfile) {
        Intent intent = new Intent(activity, HadiClubBuyFromBalanceActivity.class);
        intent.putExtra("extra.product", product);
        intent.putExtra("extra.isCameEditProfile", cameFromEditProfile);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hadi_club_buy_from_balance;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // These keys must match the ones the starters write; a missing flag reads as false.
        product = (HadiClubProduct) getIntent().getSerializableExtra("extra.product");
        cameFromEditProfile = getIntent().getBooleanExtra("extra.isCameEditProfile", false);
        appConfig = getAppConfig();
        currency = appConfig.getCurrency();
        user = getApp().getCurrentUser();
        balance = user.getBalance();
    }

    public final void updateBalanceText() {
        String strBalance;
        // Zero is written out directly. Other values use Turkish grouping and decimal symbols with
        // at most two fraction digits, so 1234567.5 becomes 1.234.567,5 before the symbol is
        // added.
        if (balance == 0) {
            strBalance = "0";
        } else {
            DecimalFormat df = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
            strBalance = df.format(balance);
        }
        int currencyID = currency.getId();
        String symbol = currency.getSymbol();
        // Currency id 2 shows the symbol before the amount
        if (currencyID == 2) {
            strBalance = symbol + " " + strBalance;
        } else {
            strBalance += " " + symbol;
        }
        tvBalance.setText(strBalance);
    }

    // Set images for currency
    public final void updateCurrencyIcon() {
        // Only the currency code TRY gets the lira icon; any other code, including a null code,
        // gets the dollar icon.
        if (TextUtils.equals(currency.getCode(), "TRY")) {
            ivCurrency.setImageResource(R.drawable.billing_lira_icon);
        } else {
            ivCurrency.setImageResource(R.drawable.ic_club_dollar);
        }
    }

    public final void updatePriceViews() {
        int periodMonth = product.getPeriodMonth();
        String strPacketPrice = String.valueOf(product.getPrice());
        // The monthly fee is the price divided by the period as floats, formatted to two decimals
        // in the device's default locale. For example, 120 over 12 months gives 10.00 (10,00 in a
        // Turkish locale). A period of 0 gives Infinity or NaN instead of throwing.
        String strMonthlyFee = String.format("%.2f", ((float) product.getPrice() / (float) periodMonth));


        int currencyID = currency.getId();
        String symbol = currency.getSymbol();
        // Uses the same placement rule as the balance: id 2 puts the symbol in front of both the
        // total and the monthly amount.
        if (currencyID == 2) {
            strPacketPrice = symbol + " " + strPacketPrice;
            strMonthlyFee = symbol + " " + strMonthlyFee;
        } else {
            strPacketPrice += " " + symbol;
            strMonthlyFee += " " + symbol;
        }

        // A period of more than one month takes the plural period string; 1 and any lower value
        // take the singular one.
        if (periodMonth > 1) {
            tvPeriodMonth.setText(appContext.getResources().getString(R.string.hadi_club_purchase_periods_text, "" + periodMonth));
        } else {
            tvPeriodMonth.setText(appContext.getResources().getString(R.string.hadi_club_purchase_period_text, "" + periodMonth));
        }

        // Only a period of exactly one month clears the monthly fee, since it would equal the
        // total price.
        if (periodMonth == 1) {
            tvMonthlyPrice.setText("");
        } else {
            tvMonthlyPrice.setText(appContext.getResources().getString(R.string.hadi_club_purchase_monthly_fee, strMonthlyFee));
        }
        tvPrice.setText(strPacketPrice);
    }

    public final void updatePriceDescription() {
        // Sends touches on the description to any clickable spans it carries.
        tvPriceDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // The trailing space becomes part of the text that is searched for and styled, so the span
        // covers the URL plus the space after it.
        String staticUrl = appContext.getResources().getString(R.string.membership_agreement_url) + " ";
        String phrase = appContext.getResources().getString(R.string.hadi_club_purchase_agreement, staticUrl);
        Typeface textFont = ResourcesCompat.getFont(appContext, R.font.gotham_rounded_medium);
        Spannable thumbSpan = new SpannableString(phrase);
        // Both spans run from the first occurrence of staticUrl in the formatted phrase to its
        // end; if the phrase held the URL text twice, only the first copy would be styled.
        int emphasisStart = phrase.indexOf(staticUrl) + staticUrl.length();
        thumbSpan.setSpan(new CustomTypefaceSpan("", textFont),
                phrase.indexOf(staticUrl), emphasisStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        thumbSpan.setSpan(new ForegroundColorSpan(appContext.getResources().getColor(R.color.yellow)),
                phrase.indexOf(staticUrl), emphasisStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPriceDesc.setText(thumbSpan, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View view) {
        if (ibBack == view) {
            finish();
        } else if (btnContinue == view) {
            // finish() only marks this screen to close, so thisActivity can still start the bill
            // screen, and going back from the bill screen skips this page.
            finish();
            BuyFromBalanceBillActivity.launch(thisActivity, product.getPacketId(), PurchaseType.HADI_CLUB, cameFromEditProfile);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The update methods run after the fonts are set. They read product, currency and balance,
        // so initData must have filled those first.
        Typeface textFont = ResourcesCompat.getFont(appContext, R.font.gotham_rounded_bold);
        tvBalance.setTypeface(textFont);
        tvPrice.setTypeface(textFont);
        updateBalanceText();
        updatePriceViews();
        updatePriceDescription();
        updateCurrencyIcon();
    }
}
