/*
 * Shows one diamond pack that can be bought: its store price, an optional old price with a
 * discount percentage, the diamond count and a spoken description. Either bindSkuDetails or
 * bindProductInfo fills the views and sets productId. A throttled click on the root row hands
 * productId to the registered ItemClickListener. setTvBestOfferVisibility switches the best-offer
 * label and the rounded background together.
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

public class StoreActivityDiamondItemLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.llRoot)
    public LinearLayout llRoot;

    @BindView(R.id.tvBestOffer)
    public TextView tvBestOffer;

    @BindView(R.id.tvPrice)
    public AutofitTextView tvPrice;

    @BindView(R.id.tvOldPrice)
    public AutofitTextView tvOldPrice;

    @BindView(R.id.tvDiscountRatio)
    public AutofitTextView tvDiscountRatio;

    @BindView(R.id.tvDiamondCount)
    public TextView tvDiamondCount;

    public ItemClickListener callback;

    /**
     * Set by the bind methods; it stays null until one of them gets non-null details, and a click
     * before that passes null to the callback.
     */
    public String productId;

    public Context context;

    public long lastClickTime = 0;

    public interface ItemClickListener {
        void onClick(String itemId);
    }

    public StoreActivityDiamondItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_item_store_activity_diamond, this, true);
        ButterKnife.bind(this);
        this.context = context;
        llRoot.setOnClickListener(this);

        // Each item starts as a plain offer; only setTvBestOfferVisibility(true) shows the label
        // and background.
        tvBestOffer.setVisibility(View.GONE);
        llRoot.setBackgroundResource(0);

        Typeface typeface1 = ResourcesCompat.getFont(context, R.font.regular);
        tvPrice.setTypeface(typeface1);
    }

    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * A null skuDetails leaves every view and productId as they were.
     */
    public void bindSkuDetails(SkuDetails skuDetails, Product product) {

        if (skuDetails == null) {
        } else {

            productId = skuDetails.productId;

            double price1 = skuDetails.priceValue;
            String s = " "+ skuDetails.currency;
            // The double is printed by string concatenation, so with currency USD, 10 becomes 10.0
            // USD and 9.99 becomes 9.99 USD.
            String p = price1+s;

            tvPrice.setText(p);

            float oldPrice = product.getOldPrice();

            // Written as a negation so that 0, negative and NaN old prices all hide the old price
            // and the discount.
            if (!(oldPrice > 0)) {
                tvOldPrice.setVisibility(View.GONE);
                tvDiscountRatio.setVisibility(View.GONE);
            } else {

                // The old price takes its currency code from ConfigManager, not from the store
                // details.
                String old = oldPrice +" "+ ConfigManager.getInstance(context).getCurrency().getCode();

                SpannableString oldPrice2 = SpanUtils.buildSpannable(old, old);

                // Discount is the share saved, rounded: a store price of 7.5 with an old price of
                // 10 gives 100 - 75 = 25.
                int discount = 100 - (int) Math.round((price1 / oldPrice) * 100);

                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(oldPrice2);

                tvDiscountRatio.setVisibility(View.VISIBLE);
                tvDiscountRatio.setText(getContext().getString(R.string.discount_text, discount));
            }

            tvDiamondCount.setText(product.getCount() + "");

            // The spoken text joins the count, the diamond word, the shown price and the product
            // word, for example 100, diamond, 9.99 USD, product.
            llRoot.setContentDescription(product.getCount() + " " + context.getResources().getString(R.string.diamond)
                    + " " + p + " " +
                    context.getResources().getString(R.string.product));
        }
    }

    /**
     * Same flow as bindSkuDetails, but the store's formatted price string is shown as it is, and a
     * null productInfo changes nothing.
     */
    public void bindProductInfo(ProductInfo productInfo, Product product) {
        if (productInfo == null) {
        } else {

            productId = productInfo.getProductId();

            String price1 = productInfo.getPrice();

            String p = price1;

            tvPrice.setText(p);

            float oldPrice = product.getOldPrice();

            if (!(oldPrice > 0)) {
                tvOldPrice.setVisibility(View.GONE);
                tvDiscountRatio.setVisibility(View.GONE);
            } else {

                String old = oldPrice +" "+ ConfigManager.getInstance(context).getCurrency().getCode();

                SpannableString oldPrice2 = SpanUtils.buildSpannable(old, old);

                // Here the discount uses the product's own price rather than the store price: a
                // product price of 15 with an old price of 20 gives 100 - 75 = 25.
                int discount = 100 - Math.round((product.getPrice() / oldPrice) * 100);

                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(oldPrice2);

                tvDiscountRatio.setVisibility(View.VISIBLE);
                tvDiscountRatio.setText(getContext().getString(R.string.discount_text, discount));
            }

            tvDiamondCount.setText(product.getCount() + "");

            llRoot.setContentDescription(product.getCount() + " " + context.getResources().getString(R.string.diamond)
                    + " " + p + " " +
                    context.getResources().getString(R.string.product));
        }
    }

    /**
     * Only the root row changes; super is not called, so this frame's own clickable flag stays as
     * it was.
     */
    @Override
    public void setClickable(boolean clickable) {
        llRoot.setClickable(clickable);
    }

    @Override
    public void onClick(View v) {

        // Ignore repeated clicks within one second
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return;
        }
        // Only accepted clicks move the mark, so of taps 600 ms apart the first and third fire. A
        // null callback drops the click.
        lastClickTime = now;

        if (llRoot == v) {
            if (callback != null) {
                callback.onClick(productId);
            }
        }

    }

    public void setTvBestOfferVisibility(boolean b){
        if (b){
            tvBestOffer.setVisibility(View.VISIBLE);
            llRoot.setBackgroundResource(R.drawable.background_rounded_corner);
        }else{
            tvBestOffer.setVisibility(View.GONE);
            llRoot.setBackgroundResource(0);
        }
    }
}
