/*
 * Shows the user's diamond balance, a row of diamond packages to buy and a description whose
 * trailing phrase is a tappable link. The host calls setCallback and then one of the two bind
 * methods. Each bind method rebuilds the row with one StoreActivityDiamondItemLayout per package.
 * bindSkuDiamonds pairs SkuDetails with Product entries by list position, while
 * bindProductDiamonds matches Huawei ProductInfo entries to each Product by id. Item taps and the
 * link tap both go through the single DiamondListener in callback. The balance and description are
 * set once in the constructor, and showDiamondCount can be called again to refresh the balance.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.SkuDetails;
import androidx.core.content.res.ResourcesCompat;
import com.zennenix.sdk.core.support.ToastUtils;
import com.huawei.hms.iap.entity.ProductInfo;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.view.widget.CustomTypefaceSpan;

import java.util.List;

public class StoreActivityDiamondLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.ll_diamonds) public LinearLayout llDiamonds;
    @BindView(R.id.tv_diamond_count) public TextView tvDiamondCount;
    @BindView(R.id.tv_desc) public TextView tvDesc;

    public Context context;
    public DiamondListener callback;
    public App app;
    public long lastClickTime;

    /**
     * Tapping the linked phrase calls onDescriptionClick. updateDrawState is left empty, so the
     * span skips the default link underline and color and leaves the look to the color and
     * typeface spans set in setupDescription.
     */
    public ClickableSpan linkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (callback != null) {
                callback.onDescriptionClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    };

    public StoreActivityDiamondLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_diamonds, this, true);
        ButterKnife.bind(this);
        this.context = context;
        app = App.getInstance();
        showDiamondCount(app.getCurrentUser());
        setupDescription();
    }

    private void setDiamondsVisibility(boolean show) {
        if (show) {
            llDiamonds.setVisibility(View.VISIBLE);
        } else {
            llDiamonds.setVisibility(View.GONE);
        }
    }

    /**
     * With show false this only hides the row and leaves the old items in place. products must
     * have at least as many entries as skuDetails, since products.get(i) is read by the same
     * index. Example: three SKUs give three equal-width items; the second and third get an 8 dp
     * start margin, and the third is marked as best offer.
     */
    public void bindSkuDiamonds(List<SkuDetails> skuDetails, List<Product> products, boolean show) {
        setDiamondsVisibility(show);
        if (show) {
            llDiamonds.removeAllViews();
            for (int i = 0; i < skuDetails.size(); i++) {
                SkuDetails sku = skuDetails.get(i);
                StoreActivityDiamondItemLayout itemLayout = new StoreActivityDiamondItemLayout(context, null);

                // Width 0 with weight 1 splits the row evenly among the items.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                if (i != 0) {
                    layoutParams.setMarginStart(ToastUtils.dpToPx(8));
                }
                itemLayout.setLayoutParams(layoutParams);

                // Only the item at index 2, the third one, shows the best offer label.
                if (i == 2) {
                    itemLayout.setTvBestOfferVisibility(true);
                }

                // The lambda reads callback at tap time, so a listener set after binding still
                // receives the product id.
                itemLayout.setCallback(productId -> {
                    if (callback != null) {
                        callback.onDiamondSelected(productId);
                    }
                });
                itemLayout.bindSkuDetails(sku, products.get(i));
                llDiamonds.addView(itemLayout);
            }
        }
    }

    /**
     * Walks products rather than productInfos, so the row follows the products order and skips any
     * product with no ProductInfo of the same id. Margins and the best offer flag still use the
     * product index i. If the first product is skipped, the first shown item keeps a start margin,
     * and the best offer label appears only if the product at index 2 was found.
     */
    public void bindProductDiamonds(List<ProductInfo> productInfos, List<Product> products, boolean show) {
        setDiamondsVisibility(show);
        if (show) {
            llDiamonds.removeAllViews();
            for (int i = 0; i < products.size(); i++) {
                ProductInfo productInfo = findProductInfo(productInfos, products.get(i));
                if (productInfo != null) {
                    StoreActivityDiamondItemLayout itemLayout = new StoreActivityDiamondItemLayout(context, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    if (i != 0) {
                        layoutParams.setMarginStart(ToastUtils.dpToPx(8));
                    }
                    itemLayout.setLayoutParams(layoutParams);

                    if (i == 2) {
                        itemLayout.setTvBestOfferVisibility(true);
                    }

                    itemLayout.setCallback(productId -> {
                        if (callback != null) {
                            callback.onDiamondSelected(productId);
                        }
                    });
                    itemLayout.bindProductInfo(productInfo, products.get(i));
                    llDiamonds.addView(itemLayout);
                }
            }
        }
    }

    public void showDiamondCount(User user) {
        tvDiamondCount.setText(user.getDiamondCount() + "");
    }

    /**
     * Linear search that returns the first ProductInfo whose product id equals the product's
     * packet id, or null when none matches. TextUtils.equals counts two nulls as equal.
     */
    public final ProductInfo findProductInfo(List<ProductInfo> productInfos, Product product) {
        for (ProductInfo productInfo : productInfos) {
            if (TextUtils.equals(productInfo.getProductId(), product.getPacketId())) {
                return productInfo;
            }
        }
        return null;
    }

    /**
     * Text is the first string, a space, then the second string. The link, color and typeface
     * spans cover only the space and second string, from resource1.length() to the end. Example: a
     * 10-character first string and a 5-character second string give spans over characters 10 to
     * 16. LinkMovementMethod is what lets the ClickableSpan receive taps.
     */
    public final void setupDescription() {
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        String resource1 = context.getResources().getString(R.string.store_activity_diamond_desc);
        String resource2 = " " + context.getResources().getString(R.string.store_activity_diamond_get_free_diamond);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.ormond);
        Spannable spannable = new SpannableString(resource1 + resource2);
        spannable.setSpan(linkSpan, resource1.length(), (resource1 + resource2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_yellow_FF6100)), resource1.length(), (resource1 + resource2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", typeface), resource1.length(), (resource1 + resource2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    // Ignores clicks that come within a second of the previous one
    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first click always passes.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000){
            return;
        }
        lastClickTime = currentTime;
    }

    public interface DiamondListener {
        void onDiamondSelected(String productId);
        void onDescriptionClick();
    }

    public void setCallback(DiamondListener callback) {
        this.callback = callback;
    }
}
