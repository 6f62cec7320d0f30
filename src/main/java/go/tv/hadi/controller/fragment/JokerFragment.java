/*
 * Shows a non-scrolling horizontal row of purchasable joker items, built from Google Play
 * `SkuDetails` when GMS is available and from Huawei `ProductInfo` otherwise. The caller must call
 * `setSkuData` or `setHuaweiData` before the layout is ready, because `onLayoutReady` reads the
 * lists and `contentHidden`. Each store entry is paired by index with an entry of `products`. Taps
 * on any item share one 1000 ms debounce and are forwarded to `itemListener` with the product id.
 */
package go.tv.hadi.controller.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.zennenix.sdk.core.support.ToastUtils;
import com.huawei.hms.iap.entity.ProductInfo;

import com.zennenix.sdk.R;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.view.layout.StoreActivityJokerItemLayout;
import go.tv.hadi.view.widget.LockableHorizontalScrollView;

import java.util.List;

public class JokerFragment extends BaseFragment {

    /**
     * Receives the product id of an accepted tap; set through `setItemListener`.
     */
    public interface ItemSelectionListener {
        void onItemSelected(String productId);
    }

    @BindView(R.id.ll_jokers)
    public LinearLayout llJokers;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.scrollView)
    public LockableHorizontalScrollView scrollView;

    /**
     * The entry at index i is bound together with `products.get(i)`, so `products` needs at least
     * as many entries as the store list in use.
     */
    public List<SkuDetails> skuDetails;
    public List<ProductInfo> huaweiProductInfos;
    public List<Product> products;

    /**
     * Read only in `onLayoutReady`; once the layout is ready, changing visibility requires
     * `showContent` or `hideContent`.
     */
    public boolean contentHidden;
    /**
     * Shared by every item's callback, so a tap on one item blocks taps on all items for a second.
     * It starts at 0, so the first tap is always accepted.
     */
    public long lastClickTime;

    public JokerFragment.ItemSelectionListener itemListener;

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // Locks the horizontal row so it cannot be scrolled by the user.
        scrollView.setScrollingEnabled(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_joker;
    }

    @Override
    public void onLayoutReady() {
        if (contentHidden) {
            hideContent();
        }

        // Picks the list to render; on a GMS device `skuDetails` must have been set, otherwise
        // `huaweiProductInfos` must have been set.
        if (ConnectivityUtils.isGmsAvailable(context)) {
            populateSkuJokers();
        } else {
            populateHuaweiJokers();
        }
    }

    public void setHuaweiData(List<ProductInfo> productInfos, List<Product> products, boolean contentHidden) {
        this.huaweiProductInfos = productInfos;
        this.products = products;
        this.contentHidden = contentHidden;
    }

    public void setSkuData(List<SkuDetails> skuDetails, List<Product> products, boolean contentHidden) {
        this.skuDetails = skuDetails;
        this.products = products;
        this.contentHidden = contentHidden;
    }

    public final void populateSkuJokers() {
        // Clearing first keeps repeated calls from appending a second set of items.
        llJokers.removeAllViews();
        for (int i = 0; i < skuDetails.size(); i++) {
            SkuDetails skuDetail = skuDetails.get(i);
            StoreActivityJokerItemLayout jokerItemView = new StoreActivityJokerItemLayout(context, null);
            // -2 is `WRAP_CONTENT`, so each item takes its natural size.
            jokerItemView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            // The first item gets 9 dp on both sides and the others only on the right. Three items
            // therefore give 9|A|9 B|9 C|9: equal gaps and equal outer margins.
            if (i == 0) {
                jokerItemView.setPadding(ToastUtils.dpToPx(9), 0, ToastUtils.dpToPx(9), 0);
            } else {
                jokerItemView.setPadding(0, 0, ToastUtils.dpToPx(9), 0);
            }

            // Only the third item, index 2, gets the best-offer badge; with fewer than three items
            // no badge is shown.
            if (i == 2) {
                jokerItemView.setTvBestOfferVisibility(true);
            }

            jokerItemView.setCallback(productId -> {
                long timeNow = System.currentTimeMillis();
                // With accepted taps at 0 and 600 ms, the second is dropped because 600 < 1000. A
                // tap at 1200 ms is accepted because 1200 - 0 ≥ 1000.
                if (timeNow - lastClickTime < 1000) {
                    return;
                }

                lastClickTime = timeNow;

                // Without a listener the tap still updates `lastClickTime` but goes nowhere.
                if (itemListener != null) {
                    itemListener.onItemSelected(productId);
                }
            });

            // Binds the store price data and the app's own product at the same index.
            jokerItemView.bindSkuDetails(skuDetail, products.get(i));
            llJokers.addView(jokerItemView);
        }

        // if the jokers container is narrower than the screen, stretch it to full width and center it
        llJokers.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the row has been laid out, so `getWidth` returns the measured width
                // instead of 0.
                int screenWidth = ToastUtils.getScreenWidth(context);
                if (llJokers.getWidth() < screenWidth) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER_HORIZONTAL);
                    llJokers.setLayoutParams(params);
                }
            }
        });
    }

    public final void populateHuaweiJokers() {
        llJokers.removeAllViews();
        // Same construction as the SKU row, including padding, badge and debounce, but fed from
        // the Huawei product list.
        for (int i = 0; i < huaweiProductInfos.size(); i++) {
            ProductInfo productInfo = huaweiProductInfos.get(i);
            StoreActivityJokerItemLayout jokerItemView = new StoreActivityJokerItemLayout(context, null);
            jokerItemView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            if (i == 0) {
                jokerItemView.setPadding(ToastUtils.dpToPx(9), 0, ToastUtils.dpToPx(9), 0);
            } else {
                jokerItemView.setPadding(0, 0, ToastUtils.dpToPx(9), 0);
            }

            if (i == 2) {
                jokerItemView.setTvBestOfferVisibility(true);
            }

            jokerItemView.setCallback(productId -> {
                long timeNow = System.currentTimeMillis();
                if (timeNow - lastClickTime < 1000) {
                    return;
                }

                lastClickTime = timeNow;

                if (itemListener != null) {
                    itemListener.onItemSelected(productId);
                }
            });

            // Binds the Huawei product info and the app product at the same index.
            jokerItemView.bindProductInfo(productInfo, products.get(i));
            llJokers.addView(jokerItemView);
        }

        // if the jokers container is narrower than the screen, stretch it to full width and center it
        llJokers.post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = ToastUtils.getScreenWidth(context);
                if (llJokers.getWidth() < screenWidth) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER_HORIZONTAL);
                    llJokers.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * The content block and the description always change visibility together.
     */
    public void showContent() {
        llContent.setVisibility(View.VISIBLE);
        tvDesc.setVisibility(View.VISIBLE);
    }


    public void hideContent() {
        llContent.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }

    /**
     * Can be set before or after population, since the item callbacks read the field at tap time.
     */
    public void setItemListener(JokerFragment.ItemSelectionListener itemSelectionListener) {
        this.itemListener = itemSelectionListener;
    }
}
