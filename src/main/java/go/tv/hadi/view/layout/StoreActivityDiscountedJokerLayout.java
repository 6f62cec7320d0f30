/*
 * Holds a single discounted joker package card and forwards its taps to a JokerSelectionListener.
 * Each bind call shows or hides the container. When shown, it replaces the contents with one new
 * StoreActivityDiscountedJokerItemLayout carrying the product's discount text, old price and
 * count. bindProductJoker first matches a Huawei ProductInfo to the product by id, while
 * bindSkuJoker passes the given SkuDetails straight through.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.huawei.hms.iap.entity.ProductInfo;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Product;

import java.util.List;

public class StoreActivityDiscountedJokerLayout extends FrameLayout implements View.OnClickListener {

    public Context context;
    public JokerSelectionListener callback;
    @BindView(R.id.ll_discounted_jokers) public LinearLayout llJoker;
    @BindView(R.id.tv_desc) public TextView tvDesc;

    public long lastClickTime;

    protected StoreActivityDiscountedJokerLayout() {
        super(null);
    }

    private void setJokerVisibility(boolean show) {
        if (show) {
            llJoker.setVisibility(View.VISIBLE);
        } else {
            llJoker.setVisibility(View.GONE);
        }
    }

    /**
     * With show false the old card stays in the container, only hidden. If no ProductInfo matches,
     * the item gets null and keeps its inflated texts, but its discount label and callback are
     * still set.
     */
    public void bindProductJoker(List<ProductInfo> productInfo, Product product, boolean show) {
        setJokerVisibility(show);

        if (show) {
            llJoker.removeAllViews();
            StoreActivityDiscountedJokerItemLayout itemLayout = new StoreActivityDiscountedJokerItemLayout(context, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLayout.setLayoutParams(layoutParams);
            itemLayout.setDiscountText(product.getDiscountText());
            // callback is read at tap time, so a listener set after binding still receives the
            // product id.
            itemLayout.setCallback(productId -> {
                if (callback != null) {
                    callback.onJokerSelected(productId);
                }
            });
            int jokerCount = product.getCount();
            itemLayout.bindProductInfo(findProductInfo(productInfo, product), product.getOldPrice(), jokerCount);
            llJoker.addView(itemLayout);
        }
    }

    /**
     * A null skuDetails leaves the item with its layout defaults and a null productId.
     */
    public void bindSkuJoker(SkuDetails skuDetails, Product product, boolean show) {
        setJokerVisibility(show);

        if (show) {
            llJoker.removeAllViews();
            StoreActivityDiscountedJokerItemLayout itemLayout = new StoreActivityDiscountedJokerItemLayout(context, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLayout.setLayoutParams(layoutParams);
            itemLayout.setDiscountText(product.getDiscountText());
            itemLayout.setCallback(productId -> {
                if (callback != null) {
                    callback.onJokerSelected(productId);
                }
            });
            int jokerCount = product.getCount();
            itemLayout.bindSkuDetails(skuDetails, product.getOldPrice(), jokerCount);
            llJoker.addView(itemLayout);
        }
    }

    /**
     * Returns the first ProductInfo whose id equals the product's packet id, or null if none does
     * or the list is empty.
     */
    public final ProductInfo findProductInfo(List<ProductInfo> productInfos, Product product) {
        for (ProductInfo productInfo : productInfos) {
            if (TextUtils.equals(productInfo.getProductId(), product.getPacketId())) {
                return productInfo;
            }
        }
        return null;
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

    public interface JokerSelectionListener {
        void onJokerSelected(String productId);
    }

    public void setCallback(JokerSelectionListener callback) {
        this.callback = callback;
    }

}
