package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.zennenix.sdk.core.support.ToastUtils;
import com.huawei.hms.iap.entity.ProductInfo;

import go.tv.hadi.model.entity.Product;
import go.tv.hadi.view.layout.StoreActivityDiamondItemLayout;
import go.tv.hadi.view.widget.LockableHorizontalScrollView;

import java.util.List;

/**
 * a fragment for displaying diamond items
 */

public class DiamondFragment extends BaseFragment {

  public List<SkuDetails> skuDetails;
  public List<Product> products;
  public List<ProductInfo> productInfos;
  @BindView(R.id.scrollView)
  public LockableHorizontalScrollView scrollView;
  @BindView(R.id.rlRoot)
  public RelativeLayout rlRoot;
  @BindView(R.id.llDiamonds)
  public LinearLayout llDiamonds;
  @BindView(R.id.llContent)
  public LinearLayout llContent;
  @BindView(R.id.tvDesc)
  public TextView tvDesc;
  public DiamondFragment.DiamondSelectListener callback;
  public long lastClickTime;
  public boolean contentHidden;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_diamond;
  }

  @Override
  public void onLayoutReady() {
    if (contentHidden) {
      hideContent();
    }
    // Google Play items when available, Huawei items otherwise
    if (ConnectivityUtils.isGmsAvailable(context)) {
      populateSkuItems();
    } else {
      populateProductItems();
    }
  }

  @Override
  public void setupViewModel() {
    super.setupViewModel();
    //Disable horizontal scrolling
    scrollView.setScrollingEnabled(false);
  }

  public final void populateSkuItems() {
    //Remove previously added items
    llDiamonds.removeAllViews();

    for (int index = 0; index < skuDetails.size(); index++) {
      SkuDetails detail = skuDetails.get(index);
      StoreActivityDiamondItemLayout diamondItemLayout = new StoreActivityDiamondItemLayout(context, null);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,// Set width to WRAP_CONTENT
          LinearLayout.LayoutParams.WRAP_CONTENT// Set height to WRAP_CONTENT
      );

      diamondItemLayout.setLayoutParams(layoutParams);

      // Set padding for the diamondItemLayout
      if (index == 0) {
        diamondItemLayout.setPadding(
            ToastUtils.dpToPx(9),// Left padding
            0,// Top padding
            ToastUtils.dpToPx(9),// Right padding
            0// Bottom padding
        );
      } else {
        diamondItemLayout.setPadding(
            0,// Left padding
            0,// Top padding
            ToastUtils.dpToPx(9),// Right padding
            0// Bottom padding
        );
      }
      if (index == 2) {
        diamondItemLayout.setTvBestOfferVisibility(true);
      }

      // Set callback for diamondItemLayout
      diamondItemLayout.setCallback((productId) -> {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
          // if clicked within 1 second, ignore the click
          return;
        }
        lastClickTime = now;
        if (callback != null) {
          callback.onSelect(productId);
        }
      });
      diamondItemLayout.bindSkuDetails(detail, products.get(index));

      llDiamonds.addView(diamondItemLayout);
    }

    //Post so it runs after the items are laid out
    llDiamonds.post(
        new Runnable() {
          @Override
          public void run() {
            //Check the width of devices vs the width of items
            int deviceWidth = ToastUtils.getScreenWidth(context);
            if (llDiamonds.getWidth() < deviceWidth) {
              FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.MATCH_PARENT,
                  FrameLayout.LayoutParams.WRAP_CONTENT, 1);// gravity 1 centers the items horizontally
              llDiamonds.setLayoutParams(params);
            }
          }
        }
    );
  }

  public final void populateProductItems() {
    //Remove previously added items
    llDiamonds.removeAllViews();
    for (int index = 0; index < productInfos.size(); index++) {
      ProductInfo productInfo = productInfos.get(index);
      StoreActivityDiamondItemLayout diamondItemLayout = new StoreActivityDiamondItemLayout(context, null);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
      );

      diamondItemLayout.setLayoutParams(layoutParams);

      // Set padding for the diamondItemLayout
      if (index == 0) {
        diamondItemLayout.setPadding(
            ToastUtils.dpToPx(9),
            0,// Top padding
            ToastUtils.dpToPx(9),
            0// Bottom padding
        );
      } else {
        diamondItemLayout.setPadding(
            0,// Left padding
            0,// Top padding
            ToastUtils.dpToPx(9),// Right padding
            0// Bottom padding
        );
      }

      // Set visibility for the tvBestOfferVisibility of diamondItemLayout
      if (index == 2) {
        diamondItemLayout.setTvBestOfferVisibility(true);
      }

      // Set callback for diamondItemLayout
      diamondItemLayout.setCallback((productId) -> {
        // Debounce clicks
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) { // 1 second debounce
          return; // Ignore rapid clicks
        }
        lastClickTime = now;
        if (callback != null) {
          callback.onSelect(productId);
        }
      });
      diamondItemLayout.bindProductInfo(productInfo, products.get(index));

      llDiamonds.addView(diamondItemLayout);
    }

    //Post so it runs after the items are laid out
    llDiamonds.post(
        new Runnable() {
          @Override
          public void run() {
            //Check the width of devices vs the width of items
            int deviceWidth = ToastUtils.getScreenWidth(context);
            if (llDiamonds.getWidth() < deviceWidth) {
              FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.MATCH_PARENT,
                  FrameLayout.LayoutParams.WRAP_CONTENT, 1);// gravity 1 centers the items horizontally
              llDiamonds.setLayoutParams(params);
            }
          }
        }
    );
  }

  // Adjust the visibility of contents
  public void hideContent() {
    llContent.setVisibility(View.GONE);
    tvDesc.setVisibility(View.GONE);
  }

  public void setCallback(DiamondFragment.DiamondSelectListener callback) {
    this.callback = callback;
  }

  public void setSkuData(List<SkuDetails> skuDetails,
      List<Product> products, boolean contentHidden) {
    this.skuDetails = skuDetails;
    this.products = products;
    this.contentHidden = contentHidden;
  }

  public void setProductInfoData(List<ProductInfo> productInfos,
      List<Product> products, boolean contentHidden) {
    this.productInfos = productInfos;
    this.products = products;
    this.contentHidden = contentHidden;
  }

  //Adjust the visibility of contents
  public void showContent() {
    llContent.setVisibility(View.VISIBLE);
    tvDesc.setVisibility(View.VISIBLE);
  }

  public interface DiamondSelectListener {

    void onSelect(String selectProductId);
  }
}
