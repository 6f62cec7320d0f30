/*
 * Shows the screen for buying a club product from the account balance: the balance, the product
 * price and monthly price with currency symbols, a styled description, and back and continue
 * buttons. initData loads the currency from ConfigManager and the balance from the current user,
 * and setProduct supplies the product. setupViewModel then formats all of these into the bound
 * views, so both must be in place before it runs. Continue posts an event with the product's
 * packet id and the HADI_CLUB purchase type, while back removes this fragment through the
 * activity's fragment manager.
 */
package go.tv.hadi.controller.fragment;

import android.graphics.Typeface;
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

import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.manager.ConfigManager;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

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

public class HadiClubBuyFromBalanceFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_balance)
    public AutofitTextView tvBalance;

    @BindView(R.id.tv_price)
    public AutofitTextView tvPrice;

    @BindView(R.id.tv_monthly_price)
    public TextView tvMonthlyPrice;

    @BindView(R.id.tv_period_month)
    public TextView tvPeriodMonth;

    @BindView(R.id.tv_price_desc)
    public TextView tvPriceDesc;

    @BindView(R.id.btn_continue)
    public Button btnContinue;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.iv_currency)
    public ImageView ivCurrency;

    public User user;
    public ConfigManager configManager;
    public HadiClubProduct product;
    public double balance;
    public ConfigCurrency currency;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_hadi_club_buy_from_balance;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        // Both digital displays get the digital_7 font before their texts are set.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.digital_7);
        tvBalance.setTypeface(typeface);
        tvPrice.setTypeface(typeface);
        updateBalanceText();
        updatePriceTexts();
        updateDescription();
        updateCurrencyIcon();
    }

    /**
     * Zero is shown as plain "0"; any other balance uses Turkish separators, dots between
     * thousands and up to two decimals after a comma, so 1234.5 becomes "1.234,5". The currency
     * with id 2 puts its symbol before the amount, and every other currency puts it after.
     */
    public final void updateBalanceText() {
        String balanceWithoutCurrency = "";
        if(balance == 0) {
            balanceWithoutCurrency = "0";
        } else {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
            balanceWithoutCurrency = formatter.format(balance);
        }

        int id = currency.getId();
        String symbol = currency.getSymbol();
        String balanceWithCurrency;
        if (id == 2) {
            balanceWithCurrency = symbol + " " + balanceWithoutCurrency;
        } else {
            balanceWithCurrency = balanceWithoutCurrency + " " + symbol;
        }
        tvBalance.setText(balanceWithCurrency);

    }

    public final void updateCurrencyIcon() {
        // Only the currency code "TRY" has its own icon; every other code falls back to the dollar
        // icon.
        if (TextUtils.equals(currency.getCode(), "TRY")) {
            ivCurrency.setImageResource(R.drawable.ic_digital_watch_currency_try);
        } else {
            ivCurrency.setImageResource(R.drawable.ic_digital_watch_currency_dollar);
        }
    }

    /**
     * The total is the raw price through String.valueOf, while the monthly price is the price
     * divided by periodMonth, shown with two decimals in the default locale: 120.0 over 12 months
     * gives 10 with two decimals. Symbol placement follows the same id rule as the balance.
     */
    public final void updatePriceTexts() {
        int periodMonth = product.getPeriodMonth();
        String productPriceWithoutCurrency = String.valueOf(product.getPrice());
        String monthlyPriceWithoutCurrency = String.format("%.2f", product.getPrice() / periodMonth);
        String productPriceWithCurrency;
        String monthlyPriceWithCurrency;
        int id = currency.getId();
        String symbol = currency.getSymbol();
        if (id == 2) {
            productPriceWithCurrency = symbol + " " + productPriceWithoutCurrency;
            monthlyPriceWithCurrency = symbol + " " + monthlyPriceWithoutCurrency;
        } else {
            productPriceWithCurrency = productPriceWithoutCurrency + " " + symbol;
            monthlyPriceWithCurrency = monthlyPriceWithoutCurrency + " " + symbol;
        }

        // Plural wording is used only above one month; a period of one or less uses the singular
        // string.
        if (periodMonth > 1) {
            tvPeriodMonth.setText(context.getResources().getString(R.string.hadi_club_fragment_buy_period_month_plural, periodMonth + ""));
        } else {
            tvPeriodMonth.setText(context.getResources().getString(R.string.hadi_club_fragment_buy_period_month_singular, periodMonth + ""));
        }

        if (periodMonth == 1) { // Eğer birelik periyot ise aylık ücret uygulama içinde görüntülenmeyecek.
            tvMonthlyPrice.setText("");
        } else {
            tvMonthlyPrice.setText(context.getResources().getString(R.string.hadi_club_fragment_buy_monthly_price, monthlyPriceWithCurrency));
        }
        tvPrice.setText(productPriceWithCurrency);
    }

    /**
     * Inserts the product string plus a trailing space into the description, then styles its first
     * occurrence with the futura_light typeface and the darkGold color. Both spans take the same
     * range from indexOf, so the formatted description must contain the inserted text.
     */
    public final void updateDescription() {
        // LinkMovementMethod lets clickable spans in this text respond to taps.
        tvPriceDesc.setMovementMethod(LinkMovementMethod.getInstance());

        final String url = context.getResources().getString(R.string.hadi_club_fragment_buy_product);
        final String text = context.getResources().getString(R.string.hadi_club_fragment_buy_desc, url + " ");

        Typeface typeface = ResourcesCompat.getFont(context, R.font.futura_light);

        //Create a span with our typeface
        Spannable spannableText = new SpannableString(text);
        spannableText.setSpan(new CustomTypefaceSpan("", typeface), text.indexOf(url + " "), text.indexOf(url + " ") + (url + " ").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.darkGold)), text.indexOf(url + " "), text.indexOf(url + " ") + (url + " ").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPriceDesc.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Must be called before setupViewModel, because updatePriceTexts and the continue button read
     * product.
     */
    public void setProduct(HadiClubProduct product) {
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Back removes only this fragment, with a transaction on the activity's fragment manager.
        if (ibBack == v) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        } else if (btnContinue == v) {
            // Continue hands off by event, passing the packet id and purchase type on to whatever
            // shows the bill screen.
            postEvent("event.startBuyFromBalanceBillFragment", product.getPacketId(), PurchaseType.HADI_CLUB);
        }
    }

    @Override
    public void initListeners() {
        ibBack.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // currency and balance are read here for updateBalanceText and updatePriceTexts; balance
        // holds the user's value as it was at this point.
        configManager = ConfigManager.getInstance(context);
        currency = configManager.getCurrency();
        user = getAppInstance().getCurrentUser();
        this.balance = user.getBalance();
    }
}
