/*
 * Sells a subscription in a dialog. One StoreActivityHadiClubProductLayout tile is built per
 * non-null entry of either the SkuDetails list or the ProductInfo list, and each tile is paired by
 * index with productList. The chosen tile is kept in selectedLayout and selectedProduct, and it
 * drives the buy button and trial texts. The buy frame passes the selected packet id to
 * PurchaseListener.onBuy, and the restore text calls onRestore. The product lists and the listener
 * must be supplied before the layout is created, because onLayoutCreate iterates them right away.
 */
package go.tv.hadi.controller.dialog;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.anjlab.android.iab.v3.SkuDetails;
import go.tv.hadi.view.adapter.HadiClubSmallViewPagerAdapter;
import com.zennenix.sdk.core.support.SpanUtils;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.zennenix.sdk.core.support.ToastUtils;
import com.huawei.hms.iap.entity.ProductInfo;
import com.rd.PageIndicatorView2;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.WebViewActivity;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.view.layout.StoreActivityHadiClubProductLayout;

import java.time.Period;

import java.util.List;

public class HadiClubDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.ll_sub_products)
    public LinearLayout llSubProducts;
    @BindView(R.id.fl_buy)
    public FrameLayout flBuy;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_text_button_buy)
    public TextView textViewButtonBuy;
    @BindView(R.id.tv_free_trial)
    public TextView textViewFreeTrial;
    @BindView(R.id.tv_free_trial_description)
    public TextView textViewFreeTrialDescription;

    @BindView(R.id.tv_agreement_text)
    public TextView tvAgreementText;
    @BindView(R.id.ll_agreement)
    public LinearLayout llAgreement;

    @BindView(R.id.tv_restore)
    public TextView tvRestore;
    @BindView(R.id.pageIndicator)
    public PageIndicatorView2 pageIndicator;
    @BindView(R.id.ib_close)
    public ImageButton ibClose;

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    public HadiClubSmallViewPagerAdapter adapter;
    public PurchaseListener listener;
    /**
     * Shared by both population loops and every tile callback; a newly chosen tile clears this one
     * before taking its place.
     */
    public StoreActivityHadiClubProductLayout selectedLayout;
    public HadiClubProduct selectedProduct;
    public List<ProductInfo> productInfoList;
    public List<SkuDetails> skuDetailsList;
    public List<HadiClubProduct> productList;
    /**
     * Set only by setGoogleProducts, so it stays false when only setHuaweiProducts is used.
     */
    public boolean showRestore;
    /**
     * Fixed at construction. It gates both the agreement links and the free-trial texts in
     * bindSkuDetails.
     */
    public boolean showAgreement = true;

    public HadiClubDialog() {
    }

    public HadiClubDialog(boolean showAgreement) {
        this.showAgreement = showAgreement;
    }

    @Override
    public void onLayoutCreate() {
        // With a connection, only the SkuDetails list is read; otherwise only the ProductInfo list
        // is read. That list must therefore be non-null.
        if (ConnectivityUtils.isConnected(context)) {
            populateGoogleProducts();
        } else {
            populateHuaweiProducts();
        }
        if (!showRestore) {
            tvRestore.setVisibility(View.GONE);
        } else {
            tvRestore.setVisibility(View.VISIBLE);
        }
        // Runs after the tiles are built, and reads only showAgreement.
        setupAgreement();
    }

    @Override
    public void bindEvents() {
        flBuy.setOnClickListener(this);
        ibClose.setOnClickListener(this);
        tvRestore.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hadi_club;
    }

    @Override
    public void defineObjects() {
        // Created here so that setProperties can attach it to the view pager.
        adapter = new HadiClubSmallViewPagerAdapter(context, false);
    }

    @Override
    public void setProperties() {
        // viewPager receives the adapter created in defineObjects(). If defineObjects() has not
        // run, the adapter is null.
        viewPager.setAdapter(adapter);
        // The indicator follows the pager, so it has to be linked after the adapter is set.
        pageIndicator.setViewPager(viewPager);
    }

    public final void populateHuaweiProducts() {
        llSubProducts.removeAllViews();
        // Null entries are skipped, but i still advances, which keeps each entry paired with
        // productList at the same index. productList must be at least as long. With a single
        // entry, tile 0 is preselected. Otherwise tile 1 is preselected with the best-value badge,
        // tile 2 gets the popular badge, and tile 0 stays unselected. With three entries, for
        // example, tile 1 starts selected.
        for (int i = 0; i < productInfoList.size(); i++) {
            final ProductInfo productInfo = productInfoList.get(i);
            if (productInfo != null) {
                final HadiClubProduct product = productList.get(i);

                final StoreActivityHadiClubProductLayout layout = new StoreActivityHadiClubProductLayout(context, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layout.setLayoutParams(layoutParams);
                layout.setPadding(ToastUtils.dpToPx(2), 0, ToastUtils.dpToPx(2), 0);

                if (i == 0 && productInfoList.size() == 1) {
                    layout.setSelected(true);
                    bindHuaweiProduct(productInfo, product);
                    selectedLayout = layout;
                    selectedProduct = product;
                } else if (i == 1) {
                    layout.showBestValueBadge();
                    layout.setSelected(true);
                    bindHuaweiProduct(productInfo, product);
                    selectedLayout = layout;
                    selectedProduct = product;
                } else if (i == 2) {
                    layout.showPopularBadge();
                }

                // A tap changes the selection only while a listener is set. The selected product
                // then comes from layout.getProduct(), the value the tile holds after
                // bindProductInfo.
                layout.setCallback(selected -> {
                    if (listener != null) {
                        if (selectedLayout != null) {
                            selectedLayout.setSelected(false);
                        }
                        layout.setSelected(true);
                        bindHuaweiProduct(productInfo, product);
                        selectedLayout = layout;
                        selectedProduct = layout.getProduct();
                    }
                });

                // The tile is bound after its callback is registered and before it is added, so
                // llSubProducts shows tiles in list order.
                layout.bindProductInfo(productInfo, product);
                llSubProducts.addView(layout);
            }
        }
    }

    public final void populateGoogleProducts() {
        llSubProducts.removeAllViews();
        // Follows the same selection and badge rules as populateHuaweiProducts, with the same
        // index pairing between this list and productList.
        for (int i = 0; i < skuDetailsList.size(); i++) {
            final SkuDetails skuDetails = skuDetailsList.get(i);
            if (skuDetails != null) {
                final HadiClubProduct product = productList.get(i);

                final StoreActivityHadiClubProductLayout layout = new StoreActivityHadiClubProductLayout(context, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layout.setLayoutParams(layoutParams);
                layout.setPadding(ToastUtils.dpToPx(2), 0, ToastUtils.dpToPx(2), 0);

                if (i == 0 && skuDetailsList.size() == 1) {
                    layout.setSelected(true);
                    bindSkuDetails(skuDetails, product);
                    selectedLayout = layout;
                    selectedProduct = product;
                } else if (i == 1) {
                    layout.showBestValueBadge();
                    layout.setSelected(true);
                    bindSkuDetails(skuDetails, product);
                    selectedLayout = layout;
                    selectedProduct = product;
                } else if (i == 2) {
                    layout.showPopularBadge();
                }

                layout.setCallback(selected -> {
                    if (listener != null) {
                        if (selectedLayout != null) {
                            selectedLayout.setSelected(false);
                        }
                        layout.setSelected(true);
                        bindSkuDetails(skuDetails, product);
                        selectedLayout = layout;
                        selectedProduct = layout.getProduct();
                    }
                });

                layout.bindSkuDetails(skuDetails, product);
                llSubProducts.addView(layout);
            }
        }
    }

    public final void bindSkuDetails(SkuDetails skuDetails, HadiClubProduct product) {
        // The trial texts appear only when the agreement is shown and the SKU has a trial period;
        // otherwise the plain buy label is set and both trial texts are hidden.
        if (showAgreement && skuDetails.haveTrialPeriod) {
            textViewButtonBuy.setText(R.string.hadi_club_free_trial_button_text);
            textViewFreeTrial.setVisibility(View.VISIBLE);
            textViewFreeTrialDescription.setVisibility(View.VISIBLE);

            // Period.parse reads an ISO-8601 period and throws on a malformed string. "P7D" gives
            // getDays() 7, and "P1W" also gives 7. "P1M" gives getDays() 0, because the month part
            // is not counted in days.
            Period freeTrialPeriod = Period.parse(skuDetails.subscriptionFreeTrialPeriod);
            int numMonths = product.getPeriodMonth();
            String price = skuDetails.priceText;

            textViewFreeTrial.setText(getApp().getString(R.string.hadi_club_free_trial_text_first_part, freeTrialPeriod.getDays()));
            // A one-month product gets the single-period text. Any other count, for example 12,
            // uses the months text with both the price and 12.
            if (numMonths == 1) {
                textViewFreeTrialDescription.setText(getApp().getString(R.string.hadi_club_free_trial_text_second_part, price));
            } else {
                textViewFreeTrialDescription.setText(getApp().getString(R.string.hadi_club_free_trial_text_second_part_months, price, numMonths));
            }
        } else {
            textViewButtonBuy.setText(R.string.hadi_club_dialog_buy_textview);
            textViewFreeTrial.setVisibility(View.GONE);
            textViewFreeTrialDescription.setVisibility(View.GONE);
        }
    }

    public final void bindHuaweiProduct(ProductInfo productInfo, HadiClubProduct product) {

    }

    public final void setupAgreement() {

        // When the agreement is hidden, only llAgreement is hidden, and tvAgreementText keeps
        // whatever text it already had.
        if (showAgreement) {
            // SpanUtils.buildLinkedText joins the two links with the given text. Each link opens its own url with its
            // own title.
            SpannableString spans = SpanUtils.buildLinkedText(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the default link drawing from super, then forces the underline and
                    // applies the menu colour; the terms link below uses the same style.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.menu_unselected));
                }

                @Override
                public void onClick(View widget) {
                    openWebPage(getString(R.string.hadi_privacy_url),
                            getString(R.string.web_view_activity_title_privacy_policy));
                }

            }, new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.menu_unselected));
                }

                @Override
                public void onClick(View widget) {
                    openWebPage(getString(R.string.hadi_terms_url),
                            getString(R.string.web_view_activity_title_terms_of_use));
                }

            }, getString(R.string.store_activity_hadi_club_layout_agreement_texview));
            tvAgreementText.setText(spans);
            // The movement method lets both spans receive taps, and highlight colour 0 removes the
            // box drawn while a link is pressed.
            tvAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgreementText.setHighlightColor(0);

            llAgreement.setVisibility(View.VISIBLE);
        } else {
            llAgreement.setVisibility(View.GONE);
        }
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    public void setHuaweiProducts(List<ProductInfo> productInfos, List<HadiClubProduct> products) {
        productInfoList = productInfos;
        productList = products;
    }

    /**
     * Unlike setHuaweiProducts, this also sets showRestore. onLayoutCreate reads that value to
     * show or hide the restore text.
     */
    public void setGoogleProducts(List<SkuDetails> skuDetails, List<HadiClubProduct> products, boolean showRestore) {
        skuDetailsList = skuDetails;
        productList = products;
        this.showRestore = showRestore;
    }

    public final void openWebPage(String url, String title) {
        // Starts WebViewActivity with the url and the page title under the "extra.url" and
        // "extra.title" keys.
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra("extra.url", url);
        intent.putExtra("extra.title", title);
        this.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (flBuy == v) {
            // When no tile is selected, for example when index 1 was null and the list had several
            // entries, tapping buy does nothing.
            if (selectedProduct != null) {
                String packetId = selectedProduct.getPacketId();
                listener.onBuy(packetId);
            }
        } else if (ibClose == v) {
            dismissAllowingStateLoss();
        } else if (tvRestore == v) {
            listener.onRestore();
        }
    }

    /**
     * onBuy receives the packet id of the selected HadiClubProduct, not a store SKU object.
     */
    public interface PurchaseListener {
        void onBuy(String productId);

        void onRestore();
    }

}
