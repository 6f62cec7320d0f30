/*
 * Screen that confirms buying a product with the user's balance. The launch methods put the
 * product, and optionally an edit-profile flag, into the intent. initData reads them together with
 * the currency and the current balance. initListeners then applies fonts and fills the balance,
 * price, description and currency icon. Continue closes this screen and opens
 * BuyFromBalanceBillActivity with the packet id and a purchase type taken from the product's
 * discount text.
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
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.view.widget.CustomTypefaceSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class BuyFromBalanceActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.tv_balance)
    public AutofitTextView tvBalance;
    @BindView(R.id.tv_price)
    public AutofitTextView tvPrice;
    @BindView(R.id.tv_extra_life_count)
    public TextView tvExtraLifeCount;
    @BindView(R.id.tv_price_desc)
    public TextView tvPriceDesc;
    @BindView(R.id.btn_continue)
    public Button btnContinue;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.iv_currency)
    public ImageView ivCurrency;

    /**
     * Read from the "extra.product" serializable extra; the update methods and onClick dereference
     * it, so the screen needs to be started through one of the launch methods.
     */
    public Product product;
    public User user;
    /**
     * This class's own field, separate from the base-class appConfig, filled in initData from
     * getAppConfig().
     */
    public ConfigManager appConfig;
    public ConfigCurrency currency;
    public double balance;
    /**
     * False unless launchFromEditProfile set it; it is passed on unchanged to the bill screen.
     */
    public boolean cameFromEditProfile;

    /**
     * Leaves out the edit-profile extra, so cameFromEditProfile reads its default of false.
     */
    public static void launch(Activity activity, Product product) {
        Intent intent = new Intent(activity, BuyFromBalanceActivity.class);
        intent.putExtra("extra.product", product);
        activity.startActivity(intent);
    }

    public static void launchFromEditProfile(Activity activity, Product product, boolean cameFromEditProfile) {
        Intent intent = new Intent(activity, BuyFromBalanceActivity.class);
        intent.putExtra("extra.product", product);
        intent.putExtra("extra.isCameEditProfile", cameFromEditProfile);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_from_balance;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // super runs first so the base appConfig exists before getAppConfig() is read below.
        super.initData(savedInstanceState);

        product = (Product) getIntent().getSerializableExtra("extra.product");
        cameFromEditProfile = getIntent().getBooleanExtra("extra.isCameEditProfile", false);
        appConfig = getAppConfig();
        currency = appConfig.getCurrency();
        user = getApp().getCurrentUser();
        // A snapshot taken once here; the balance text is not refreshed if the user's balance
        // changes later.
        balance = user.getBalance();
    }

    public final void updateBalanceText() {
        String balanceText;

        // Zero is shown as plain "0". Other values use Turkish symbols, with "." for grouping and
        // "," for decimals, and at most two decimals: 1234.5 becomes "1.234,5".
        if (balance == 0) {
            balanceText = "0";
        } else {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("tr", "TR"));
            DecimalFormat format = new DecimalFormat("###,###,###.##", symbols);
            balanceText = format.format(balance);
        }

        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        // Currency id 2 puts the symbol before the amount, and any other id puts it after. With
        // symbol "S" and amount "10", id 2 gives "S 10" and other ids give "10 S".
        String balanceTextWithCurrency = currencyId == 2 ? currencySymbol + " " + balanceText : balanceText + " " + currencySymbol;
        tvBalance.setText(balanceTextWithCurrency);
    }

    public final void updateCurrencyIcon(){
        final String code = currency.getCode();

        // TRY gets the first icon; any other code, a null one included, gets the second.
        if (TextUtils.equals(code, "TRY")) {
            ivCurrency.setImageResource(R.drawable.ic_buy_from_balance_activity_1);
        } else {
            ivCurrency.setImageResource(R.drawable.ic_buy_from_balance_activity_2);
        }
    }

    public final void updatePriceViews() {
        // price holds the product's count, shown in tvExtraLifeCount; priceCount holds the
        // product's price, shown with the currency symbol in tvPrice.
        String price = "" + product.getCount();
        String priceCount = String.valueOf(product.getPrice());

        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();

        String priceCountWithTL = currencyId == 2 ? currencySymbol + " " + priceCount : priceCount + " " + currencySymbol;

        tvExtraLifeCount.setText(price);
        tvPrice.setText(priceCountWithTL);
    }

    public final void updatePriceDescription() {
        String price = "" + product.getCount();
        // Lets any clickable spans in the description respond to taps.
        tvPriceDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // The formatted count string, with its trailing space, is inserted into the outer string
        // and then located again in it for bolding.
        String productCount = appContext.getResources().getString(R.string.buy_from_balance_activity_price_sub_title_spannable_textview, price) + " ";

        String balanceLeftString = appContext.getResources().getString(R.string.buy_from_balance_activity_price_sub_title_textview, productCount);
        Typeface fontBold = ResourcesCompat.getFont(appContext, R.font.font_buy_from_balance_activity);

        Spannable spannable = new SpannableString(balanceLeftString);
        // Bolds the first occurrence of productCount, trailing space included. This needs that
        // string to contain its argument verbatim; otherwise indexOf returns -1 and setSpan
        // throws.
        spannable.setSpan(new CustomTypefaceSpan("", fontBold), balanceLeftString.indexOf(productCount), balanceLeftString.indexOf(productCount) + productCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPriceDesc.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        // Back just closes the screen; nothing is bought.
        if (ibBack == v) {
            finish();
        } else if (btnContinue == v) {
            // This screen is closed before the bill screen starts, so going back from the bill
            // screen skips it.
            finish();
            // A null or empty discount text means a plain JOKER purchase; any other text means
            // DISCOUNTED_JOKER.
            PurchaseType type = product.getDiscountText() == null || TextUtils.isEmpty(product.getDiscountText()) ? PurchaseType.JOKER : PurchaseType.DISCOUNTED_JOKER;
            BuyFromBalanceBillActivity.launch(thisActivity, product.getPacketId(), type, cameFromEditProfile);
        }
    }

    @Override
    public void initListeners() {
        // The update calls below need product, currency and balance from initData and the bound
        // views, so they must run after both.
        super.initListeners();

        Typeface typeface = ResourcesCompat.getFont(appContext, R.font.font_buy_from_balance_activity_2);

        tvBalance.setTypeface(typeface);
        tvPrice.setTypeface(typeface);

        updateBalanceText();
        updatePriceViews();
        updatePriceDescription();
        updateCurrencyIcon();
    }
}
