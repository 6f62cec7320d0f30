/*
 * Shows the user's balance and the chosen product's count, price and description in the configured
 * currency before a purchase from balance. The balance and currency are read once in initData.
 * setProduct must be called before initViews, because every update method reads the product.
 * Continue decides between a discounted and a plain joker purchase from the product's discount
 * text, then posts an event carrying the packet id and that type so the billing form opens.
 */
package go.tv.hadi.controller.fragment;

import android.graphics.Typeface;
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

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.manager.ConfigManager;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import go.tv.hadi.model.constant.PurchaseType;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.view.widget.CustomTypefaceSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

/**
 * Shows the balance and the product price before buying from balance
 */
public class BuyFromBalanceFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tvExtraLifeCount)
    public TextView tvExtraLifeCount;
    @BindView(R.id.tvBalance)
    public AutofitTextView tvBalance;
    @BindView(R.id.tvPrice)
    public AutofitTextView tvPrice;
    @BindView(R.id.tvPriceDesc)
    public TextView tvPriceDesc;
    @BindView(R.id.btnContinue)
    public Button btnContinue;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.ivCurrency)
    public ImageView ivCurrency;

    public ConfigManager configManager;
    /**
     * A copy of the user's balance taken in initData. It is not refreshed while this fragment is
     * shown.
     */
    public double balance;
    public User user;
    public ConfigCurrency currency;
    public Product product;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_buy_from_balance;
    }

    @Override
    public void initData() {
        super.initData();
        configManager = ConfigManager.getInstance(this.context);
        currency = configManager.getCurrency();
        user = getAppInstance().getCurrentUser();
        balance = user.getBalance();
    }

    @Override
    public void initViews() {
        super.initViews();

        Typeface doodle = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity_2);
        tvBalance.setTypeface(doodle);
        tvPrice.setTypeface(doodle);
        updateBalanceText();

        updatePriceText();
        updateDescription();
        updateCurrencyIcon();
    }

    /**
     * Zero is shown as "0". Any other value uses Turkish separators ('.' for groups, ',' for
     * decimals) with at most two decimals, so 12345.5 becomes "12.345,5".
     */
    public final void updateBalanceText() {
        String balanceStr;
        if (balance == 0) {
            balanceStr = "0";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(
                "###,###,###.##",
                new DecimalFormatSymbols(new Locale("tr", "TR"))
            );
            balanceStr = decimalFormat.format(balance);
        }

        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        String balanceText = null;
        // For currency id 2 the symbol goes before the amount; for any other id it goes after, as
        // in "12.345,5 " followed by the symbol.
        if (currencyId == 2) {
            balanceText = currencySymbol + " " + balanceStr;
        } else {
            balanceText = balanceStr + " " + currencySymbol;
        }

        tvBalance.setText(balanceText);
    }

    public final void updateCurrencyIcon() {
        String code = currency.getCode();
        // The currency code "TRY" picks the first icon, and any other code picks the second.
        if (TextUtils.equals(code, "TRY")) {
            ivCurrency.setImageResource(R.drawable.ic_buy_from_balance_activity_1);
        } else {
            ivCurrency.setImageResource(R.drawable.ic_buy_from_balance_activity_2);
        }
    }

    public final void updatePriceText() {
        String countStr = product.getCount() + "";
        // The price is turned into text with String.valueOf instead of the DecimalFormat used for
        // the balance, so its separators can differ from the balance shown.
        String priceStr = String.valueOf(product.getPrice());
        String priceText = null;

        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        if (currencyId == 2) {
            priceText = currencySymbol + " " + priceStr;
        } else {
            priceText = priceStr + " " + currencySymbol;
        }

        tvExtraLifeCount.setText(countStr);
        tvPrice.setText(priceText);
    }

    public final void updateDescription() {
        String countStr = product.getCount() + "";
        tvPriceDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // The trailing space is part of the snippet, so the custom font also covers the space
        // between the snippet and the text after it.
        String descSnippet = context.getResources().getString(R.string.buy_from_balance_activity_price_sub_title_spannable_textview, countStr) + " ";
        String descFull = context.getResources().getString(R.string.buy_from_balance_activity_price_sub_title_textview, descSnippet);
        Typeface font = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);

        Spannable spannable = new SpannableString(descFull);
        // The font span covers exactly the snippet's position inside the full sentence, found with
        // indexOf.
        spannable.setSpan(new CustomTypefaceSpan("", font), descFull.indexOf(descSnippet),
                descFull.indexOf(descSnippet) + descSnippet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPriceDesc.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    public void initListeners() {

        ibBack.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.ibBack == v) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
        } else if (this.btnContinue == v) {
            PurchaseType purchaseType = null;
            // Any non-empty discount text marks the product as a discounted joker; otherwise it is
            // a plain joker. BuyFromBalanceBillFragment uses this type to pick both the request it
            // sends and the success screen it opens.
            if (product.getDiscountText() != null && !TextUtils.isEmpty(product.getDiscountText())) {
                purchaseType = PurchaseType.DISCOUNTED_JOKER;
            } else {
                purchaseType = PurchaseType.JOKER;
            }
            postEvent("event.startBuyFromBalanceBillFragment", product.getPacketId(), purchaseType);
        }
    }
}
