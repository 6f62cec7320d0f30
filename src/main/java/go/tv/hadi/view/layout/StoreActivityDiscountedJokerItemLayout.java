/*
 * Renders one discounted joker package: joker count, an optional old price, the current price and
 * an optional discount label. Taps are reported with the bound product id. A parent calls
 * setDiscountText and setCallback, then one bind method, which stores productId for later taps.
 * bindProductInfo reads a Huawei ProductInfo and bindSkuDetails reads a SkuDetails. Both show the
 * old price with the configured currency code and hide it when oldPrice is 0.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.SkuDetails;
import go.tv.hadi.manager.ConfigManager;
import androidx.core.content.res.ResourcesCompat;
import com.zennenix.sdk.core.support.SpanUtils;
import com.huawei.hms.iap.entity.ProductInfo;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class StoreActivityDiscountedJokerItemLayout extends FrameLayout implements View.OnClickListener {

    public Context context;
    @BindView(R.id.cl_root) public ConstraintLayout clRoot;
    @BindView(R.id.tv_discount) public TextView tvDiscount;
    @BindView(R.id.tv_old_price) public AutofitTextView tvOldPrice;
    @BindView(R.id.tv_price) public AutofitTextView tvPrice;
    @BindView(R.id.tv_joker_count) public TextView tvJokerCount;
    public ItemClickListener callback;
    public long lastClickTime;
    public String productId;

    /**
     * Only clRoot listens for clicks, so a tap anywhere on the card reaches onClick. The discount
     * label stays hidden until setDiscountText gives it text.
     */
    public StoreActivityDiscountedJokerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_discounted_joker_item, this, true);
        ButterKnife.bind(this);
        this.context = context;
        clRoot.setOnClickListener(this);

        tvDiscount.setVisibility(View.GONE);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.ormond);
        tvPrice.setTypeface(typeface);
        tvOldPrice.setTypeface(typeface);
    }

    /**
     * A null productInfo leaves all texts untouched. The count shown is the first two characters
     * of the product name, and substring throws if the name is shorter than that. jokerCount
     * appears only in the content description.
     */
    public void bindProductInfo(ProductInfo productInfo, float oldPrice, int jokerCount) {
        if (productInfo != null) {
            productId = productInfo.getProductId();
            tvJokerCount.setText(productInfo.getProductName().substring(0, 2));

            if (oldPrice != 0) {
                // Uses Java float-to-string conversion, so oldPrice 20 with code EUR gives "20.0
                // EUR".
                String oldPriceText = oldPrice + " " + ConfigManager.getInstance(context).getCurrency().getCode();
                SpannableString spannableString = SpanUtils.buildSpannable(oldPriceText, oldPriceText);
                tvOldPrice.setText(spannableString);
                tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                tvOldPrice.setVisibility(View.GONE);
            }

            if (!productInfo.getPrice().equals(0)) {
                tvPrice.setText(productInfo.getPrice());
                clRoot.setContentDescription(jokerCount + " " + context.getResources().getString(R.string.joker) +
                        " " + productInfo.getPrice() + " " + context.getResources().getString(R.string.credits));
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike bindProductInfo, this shows jokerCount directly and formats the price as priceValue,
     * a space and the SKU currency. When priceValue is 0 the price is hidden and the content
     * description is not set.
     */
    public void bindSkuDetails(SkuDetails skuDetails, float oldPrice, int jokerCount) {
        if (skuDetails != null) {
            productId = skuDetails.productId;
            tvJokerCount.setText(String.valueOf(jokerCount));
            if (oldPrice != 0) {
                String oldPriceText = oldPrice + " " + ConfigManager.getInstance(context).getCurrency().getCode();
                SpannableString spannableString = SpanUtils.buildSpannable(oldPriceText, oldPriceText);
                tvOldPrice.setText(spannableString);
                tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                tvOldPrice.setVisibility(View.GONE);
            }

            if (skuDetails.priceValue != 0) {
                tvPrice.setText(skuDetails.priceValue + " " + skuDetails.currency);
                clRoot.setContentDescription(jokerCount + " " + context.getResources().getString(R.string.joker) +
                        " " + skuDetails.priceValue + " " + context.getResources().getString(R.string.credits));
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first tap passes. productId stays null until a bind
        // method runs with a non-null argument.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000){
            return;
        }
        lastClickTime = currentTime;
        if (clRoot == v) {
            if (callback != null) {
                callback.onClick(productId);
            }
        }
    }

    public interface ItemClickListener {
        void onClick(String productId);
    }

    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * Toggles clRoot, which holds the click listener, instead of this outer frame.
     */
    @Override
    public void setClickable(boolean flag) {
        clRoot.setClickable(flag);
    }

    /**
     * Null or empty text hides the label.
     */
    public void setDiscountText(String discountText) {
        if (!TextUtils.isEmpty(discountText)) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discountText);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
    }
}
