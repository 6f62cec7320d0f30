/*
 * Shows a subscription offer screen: a row of product tiles built from Play SKU details or Huawei
 * product infos, each paired by list position with an app product, plus a buy button, a restore
 * link, a close button and legal text with two links. The host hands over the lists through
 * setPlayProducts or setHuaweiProducts and sets a Callback before onLayoutReady runs, because that
 * method reads them to build the tiles. On the Play path, tapping a tile moves the highlight and
 * rewrites the buy button and trial labels. Buy sends the chosen product's packet id to the
 * callback, restore calls onRestore, and close removes this fragment.
 */
package go.tv.hadi.controller.fragment;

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
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import go.tv.hadi.view.adapter.HadiClubSmallViewPagerAdapter;
import com.zennenix.sdk.core.support.SpanUtils;
import com.zennenix.sdk.core.support.ToastUtils;
import androidx.fragment.app.FragmentTransaction;
import com.huawei.hms.iap.entity.ProductInfo;
import com.rd.PageIndicatorView2;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.WebViewActivity;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.view.layout.StoreActivityHadiClubProductLayout;

import java.time.Period;

import java.util.List;

public class HadiClubFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.tv_restore)
    public TextView tvRestore;

    @BindView(R.id.tv_agreement_text)
    public TextView tvAgreementText;

    @BindView(R.id.ib_close)
    public ImageButton ibClose;

    @BindView(R.id.textViewButtonBuy)
    public TextView textViewButtonBuy;

    @BindView(R.id.textViewFreeTrial)
    public TextView textViewFreeTrial;

    @BindView(R.id.textViewFreeTrialDescription)
    public TextView textViewFreeTrialDescription;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.page_indicator)
    public PageIndicatorView2 pageIndicator;

    @BindView(R.id.ll_sub_product)
    public LinearLayout llSubProducts;

    @BindView(R.id.btn_buy)
    public FrameLayout btnBuy;

    /**
     * Pager adapter built in initData and attached in setupViewModel, so initData has to run
     * first.
     */
    public HadiClubSmallViewPagerAdapter adapter;
    /**
     * Set only by setPlayProducts; after setHuaweiProducts alone it stays false and the restore
     * link is hidden.
     */
    public boolean restorable;
    /**
     * Gets purchase and restore requests; a tile tap changes the selection only while this is
     * non-null.
     */
    public HadiClubFragment.Callback callback;
    /**
     * The app's products, read by the same index as skuDetails or productInfos, so this list must
     * be at least as long as the store list.
     */
    public List<go.tv.hadi.model.entity.HadiClubProduct> products;
    /**
     * Tile drawn as selected, kept so the next tile tap can clear its highlight.
     */
    public StoreActivityHadiClubProductLayout selectedLayout;
    /**
     * Product whose packet id the buy button sends; it stays null until a tile is selected, and
     * then buy does nothing.
     */
    public HadiClubProduct selectedProduct;
    public List<ProductInfo> productInfos;
    public List<SkuDetails> skuDetails;

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_hadi_club;
    }

    @Override
    public void initData()
    {
        adapter = new HadiClubSmallViewPagerAdapter(context, false);
    }

    @Override
    public void initListeners()
    {
        btnBuy.setOnClickListener(this);
        ibClose.setOnClickListener(this);
        tvRestore.setOnClickListener(this);
    }

    @Override
    public void setupViewModel()
    {
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public void onLayoutReady()
    {
        // A connected device gets the Play tiles and any other gets the Huawei tiles, so the
        // matching setter must have filled that list.
        if (ConnectivityUtils.isConnected(context))
        {
            showPlayProducts();
        } else
        {
            showHuaweiProducts();
        }


        // The restore link appears only when setPlayProducts passed restorable as true.
        if (!restorable)
        {
            tvRestore.setVisibility(View.GONE);
        } else
        {
            tvRestore.setVisibility(View.VISIBLE);
        }

        setupAgreementText();
    }

    @Override
    public void onClick(View v)
    {
        // Views are told apart by reference against the bound fields that initListeners
        // registered.
        if (btnBuy == v)
        {
            // With nothing selected, for example several products that have not been tapped yet,
            // the tap is ignored.
            if (selectedProduct != null)
            {
                String hadiClubProductId = selectedProduct.getPacketId();
                callback.onPurchase(hadiClubProductId);
            }
        } else if (ibClose == v)
        {
            // Close takes this fragment out through the activity's fragment manager instead of
            // finishing the activity.
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
        } else if (tvRestore == v)
        {
            callback.onRestore();
        }
    }

    /**
     * Fills the buy button and trial labels for one Play product. When sku.haveTrialPeriod is set, sku.subscriptionFreeTrialPeriod goes
     * through Period.parse, so it must be an ISO-8601 period or parsing throws. For example, "P3D"
     * gives 3 days and "P1W" gives 7.
     */
    public final void updateBuyButton(SkuDetails sku, HadiClubProduct product)
    {
        if (sku.haveTrialPeriod)
        {
            textViewButtonBuy.setText(R.string.title_claim_free_trial);
            textViewFreeTrial.setVisibility(View.VISIBLE);
            textViewFreeTrialDescription.setVisibility(View.VISIBLE);

            // Period.getDays returns only the day part of the period, so a trial written in months
            // or years adds nothing to the count shown.
            Period period = Period.parse(sku.subscriptionFreeTrialPeriod);
            int periodMonth = product.getPeriodMonth();
            String price = sku.priceText;

            int day = period.getDays();
            textViewFreeTrial.setText(getContext().getString(R.string.placeholder_days_free_trial, day));

            // A one-month plan uses the text with the price only; longer plans also pass the month
            // count, for example 6 with the price.
            if (periodMonth == 1)
            {
                textViewFreeTrialDescription.setText(getContext().getString(R.string.placeholder_4_days_free_trial_then_price, price));
            } else
            {
                textViewFreeTrialDescription.setText(getContext()
                        .getString(R.string.placeholder_4_days_free_trial_then_price_month, price, periodMonth));
            }
        } else
        {
            textViewButtonBuy.setText(R.string.hadi_club_btn_text);
            textViewFreeTrial.setVisibility(View.GONE);
            textViewFreeTrialDescription.setVisibility(View.GONE);
        }
    }

    public final void showHuaweiProducts()
    {
        // Old tiles are cleared first so a second call does not append a duplicate row.
        llSubProducts.removeAllViews();

        for (int i = 0; i < productInfos.size(); i++)
        {
            ProductInfo productInfo = productInfos.get(i);
            // Null entries are skipped but i still advances, so badges and the products.get(i)
            // pairing keep the original positions.
            if (productInfo != null)
            {
                HadiClubProduct product = products.get(i);
                StoreActivityHadiClubProductLayout layout = new StoreActivityHadiClubProductLayout(context, null, false);

                // Width 0 with weight 1 splits the row evenly, for example three tiles get a third
                // each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f);
                layout.setLayoutParams(layoutParams);
                layout.setPadding(ToastUtils.dpToPx(2), 0, ToastUtils.dpToPx(2), 0);
                // A single product is preselected. With two or more, the second tile is
                // preselected and gets the best value badge, and the third gets the popular badge.
                if (i == 0)
                {
                    if (productInfos.size() == 1)
                    {
                        layout.setSelected(true);
                        selectProduct(productInfo, product);

                        selectedLayout = layout;
                        selectedProduct = product;
                    }
                } else if (i == 1)
                {
                    layout.showBestValueBadge();
                    layout.setSelected(true);
                    selectProduct(productInfo, product);

                    selectedLayout = layout;
                    selectedProduct = product;
                } else if (i == 2)
                {
                    layout.showPopularBadge();
                }

                // The listener captures this tile's productInfo and product, so selecting it later
                // reuses the same pair without searching again.
                layout.setCallback(product1 -> {
                    if (callback != null)
                    {
                        if (selectedLayout != null)
                        {
                            selectedLayout.setSelected(false);
                        }

                        layout.setSelected(true);
                        selectProduct(productInfo, product);
                        selectedLayout = layout;
                        // The selection is taken from the tile itself, while the initial selection
                        // uses products.get(i).
                        selectedProduct = layout.getProduct();
                    }
                });

                layout.bindProductInfo(productInfo, product);
                llSubProducts.addView(layout);
            }
        }
    }


    public final void selectProduct(ProductInfo productInfo, HadiClubProduct product)
    {

    }

    public final void showPlayProducts()
    {
        // Same layout and selection rules as showHuaweiProducts, but each selection also runs
        // updateBuyButton so the button and trial labels follow the chosen SKU.
        llSubProducts.removeAllViews();

        for (int i = 0; i < skuDetails.size(); i++)
        {
            SkuDetails sku = skuDetails.get(i);
            if (sku != null)
            {
                HadiClubProduct product = products.get(i);
                StoreActivityHadiClubProductLayout layout = new StoreActivityHadiClubProductLayout(context, null, false);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f);
                layout.setLayoutParams(layoutParams);
                layout.setPadding(ToastUtils.dpToPx(2), 0, ToastUtils.dpToPx(2), 0);

                if (i == 0)
                {
                    if (skuDetails.size() == 1)
                    {
                        layout.setSelected(true);
                        updateBuyButton(sku, product);

                        selectedLayout = layout;
                        selectedProduct = product;
                    }
                } else if (i == 1)
                {
                    layout.showBestValueBadge();
                    layout.setSelected(true);
                    // Preselecting the second tile fills the buy button from its SKU, so a list of
                    // two or more opens with that offer's trial text.
                    updateBuyButton(sku, product);

                    selectedLayout = layout;
                    selectedProduct = product;
                } else if (i == 2)
                {
                    layout.showPopularBadge();
                }

                layout.setCallback(product1 -> {
                    if (callback != null)
                    {
                        if (selectedLayout != null)
                        {
                            selectedLayout.setSelected(false);
                        }

                        layout.setSelected(true);
                        // A tap reruns updateBuyButton with the captured SKU, replacing the trial
                        // text left by the previous selection.
                        updateBuyButton(sku, product);
                        selectedLayout = layout;
                        selectedProduct = layout.getProduct();
                    }
                });

                layout.bindSkuDetails(sku, product);
                llSubProducts.addView(layout);
            }
        }
    }

    public final void setupAgreementText()
    {
        // Both spans get the same style: underlined and in the dark primary color. The first opens
        // the terms of service and the second opens the privacy policy.
        SpannableString spannableText = SpanUtils.buildLinkedText(new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                startWebViewActivity(getString(R.string.url_terms_of_service), getString(R.string.title_terms_of_service));
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        }, new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                startWebViewActivity(getString(R.string.url_privacy_policy), getString(R.string.title_privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        }, getContext().getString(R.string.desc_payment));
        tvAgreementText.setText(spannableText);
        // LinkMovementMethod passes touches to the ClickableSpans; without it the links would not
        // react.
        tvAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so a tapped link shows no highlight box.
        tvAgreementText.setHighlightColor(0);
    }

    public final void startWebViewActivity(String url, String title)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The extras are keyed by plain strings, so these keys have to match the ones the web view
        // activity reads.
        intent.putExtra("extra.url", url);
        intent.putExtra("extra.title", title);
        startActivity(intent);
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    /**
     * Only stores the lists; the tiles are built later in onLayoutReady, so calling this after the
     * layout is ready changes nothing on screen.
     */
    public void setHuaweiProducts(List<ProductInfo> productInfos, List<HadiClubProduct> products)
    {
        this.productInfos = productInfos;
        this.products = products;
    }

    /**
     * Replaces products too, so whichever setter runs last decides which list the tiles pair with.
     */
    public void setPlayProducts(List<SkuDetails> skuDetails, List<HadiClubProduct> products, boolean restorable)
    {
        this.skuDetails = skuDetails;
        this.products = products;
        this.restorable = restorable;
    }

    public interface Callback
    {
        void onPurchase(String hadiClubProductId);

        void onRestore();
    }
}
