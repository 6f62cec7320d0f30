/*
 * One purchasable joker pack card, showing price, joker count, an optional crossed-out old price
 * with discount percentage, and an optional best-offer badge. Either bindSkuDetails or
 * bindProductInfo fills it from store data paired with an app Product, which supplies the old
 * price and the count. Both record productId. A tap on the root passes productId to
 * ItemClickListener, but only if it comes at least one second after the last accepted tap.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.SkuDetails;
import go.tv.hadi.manager.ConfigManager;
import androidx.core.content.res.ResourcesCompat;
import com.zennenix.sdk.core.support.SpanUtils;
import com.huawei.hms.iap.entity.ProductInfo;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Product;

import me.grantland.widget.AutofitTextView;

public class StoreActivityJokerItemLayout extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.llRoot) public LinearLayout llRoot;
    @BindView(R.id.tvBestOffer) public TextView tvBestOffer;
    @BindView(R.id.tvDiscountRatio) public AutofitTextView tvDiscountRatio;
    @BindView(R.id.tvOldPrice) public AutofitTextView tvOldPrice;
    @BindView(R.id.tvPrice) public AutofitTextView tvPrice;
    @BindView(R.id.tvJokerCount) public TextView tvJokerCount;

    public ItemClickListener listener;
    public Context context;
    public long lastClickTime;
    /**
     * Stays null until a bind method runs with non-null store data, so an earlier tap passes null
     * to the listener.
     */
    public String productId;

    public StoreActivityJokerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_joker_item, this, true);
        ButterKnife.bind(this);

        this.context = context;

        llRoot.setOnClickListener(this);

        tvBestOffer.setVisibility(GONE);
        // The card starts plain; setTvBestOfferVisibility adds the badge and background.
        llRoot.setBackgroundResource(0);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);
        tvPrice.setTypeface(typeface);
    }

    public void bindSkuDetails(SkuDetails details, Product product) {
        // A null details object leaves the card and productId unchanged. When details is present,
        // product must not be null.
        if (details == null) return;

        productId = details.productId;

        // priceValue is a double, so concatenation prints 5 as "5.0" and 4.99 as "4.99".
        double amount = details.priceValue;
        // The amount is followed by a space and details.currency.
        String price = amount+ " "+ details.currency;
        tvPrice.setText(price);

        float oldPrice = product.getOldPrice();
        // An old price of 0 or below hides both the old price and the discount.
        if (oldPrice > 0) {
            // The currency code comes from ConfigManager, not from details.currency.
            String oldPriceText = oldPrice+ " "+ ConfigManager.getInstance(context).getCurrency().getCode();
            SpannableString spannable = SpanUtils.buildSpannable(oldPriceText, oldPriceText);
            // The discount is 100 minus the new price as a rounded percentage of the old one. For
            // example, 7.99 / 15.99 * 100 is about 49.97, which rounds to 50, so the discount is
            // 50. Math.round on a double returns a long, hence the cast.
            int discount = 100 - (int) Math.round((amount / oldPrice * 100));

            tvOldPrice.setVisibility(VISIBLE);
            tvOldPrice.setText(spannable);

            tvDiscountRatio.setVisibility(VISIBLE);
            tvDiscountRatio.setText(getContext().getString(R.string.store_item_sale_ratio, discount));
        } else {
            tvOldPrice.setVisibility(GONE);
            tvDiscountRatio.setVisibility(GONE);
        }

        tvJokerCount.setText(""+product.getCount());
    }

    public void bindProductInfo(ProductInfo product, Product p) {
        if (product == null) return;

        productId = product.getProductId();

        // The store's price string is shown as given, with no currency code added.
        String price = product.getPrice();
        tvPrice.setText(price);

        float oldPrice = p.getOldPrice();
        if (oldPrice > 0) {
            String oldPriceText = oldPrice+ " "+ ConfigManager.getInstance(context).getCurrency().getCode();
            SpannableString spannable = SpanUtils.buildSpannable(oldPriceText, oldPriceText);
            // Unlike bindSkuDetails, this uses the app Product's price, not the store price, and
            // the float overload of Math.round, which returns an int. For example, price 3 with
            // old price 4 gives 75, so the discount is 25.
            int discount = 100 - Math.round((p.getPrice() / oldPrice * 100));

            tvOldPrice.setVisibility(VISIBLE);
            tvOldPrice.setText(spannable);

            tvDiscountRatio.setVisibility(VISIBLE);
            tvDiscountRatio.setText(getContext().getString(R.string.store_item_sale_ratio, discount));
        } else {
            tvOldPrice.setVisibility(GONE);
            tvDiscountRatio.setVisibility(GONE);
        }

        tvJokerCount.setText(""+p.getCount());
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks within a second of the previous one
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTime;

        // Only llRoot has this class set as its click listener.
        if (llRoot == v) {
            if (listener != null) listener.onClick(productId);
        }
    }

    public void setCallback(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the badge and the highlighted background on or off together.
     */
    public void setTvBestOfferVisibility(boolean visibility) {
        if (visibility) {
            tvBestOffer.setVisibility(VISIBLE);
            llRoot.setBackgroundResource(R.drawable.ic_store_activity_joker_item_layout_1);
        } else {
            tvBestOffer.setVisibility(GONE);
            llRoot.setBackgroundResource(0);
        }
    }

    /**
     * Forwards only to llRoot, which carries the click listener. The FrameLayout's own clickable
     * state is left unchanged.
     */
    @Override
    public void setClickable(boolean clickable) {
        llRoot.setClickable(clickable);
    }

    public interface ItemClickListener {
        void onClick(String productId);
    }
}
