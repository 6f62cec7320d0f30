/*
 * The joker section of the store. It shows the current user's extra-life count, an invite button
 * labelled with the username, an infinity icon for premium users, a tappable description, and a
 * row of joker pack cards. bindProducts builds cards by matching each ProductInfo to a Product by
 * packet id; bindSkuDetails pairs the two lists by position. Each card's selection goes to
 * JokerListener.onJokerSelected. Taps on the invite button and the icon pass a one-second check
 * first. The constructor reads App's current user right away.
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
import android.widget.ImageView;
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
import go.tv.hadi.view.widget.FontButton;

import java.util.List;

public class StoreActivityJokerLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Bound to the view with id btnWin, although the field is named btnInvite.
     */
    @BindView(R.id.btnWin) public FontButton btnInvite;
    @BindView(R.id.llJokers) public LinearLayout llJokers;
    @BindView(R.id.tvJokerCount) public TextView tvJokerCount;
    @BindView(R.id.tvDesc) public TextView tvDesc;
    @BindView(R.id.ivInfinityJoker) public ImageView ivInfinityJoker;

    public Context context;
    public JokerListener listener;
    /**
     * Read only in the constructor, to get the current user.
     */
    public App app;
    public long lastClickTime;

    /**
     * The empty updateDrawState drops the default link underline and colour, so the colour and
     * font spans decide the look.
     */
    public ClickableSpan descSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (listener != null) listener.onDescriptionClicked();
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    };

    public StoreActivityJokerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_joker, this, true);
        ButterKnife.bind(this);

        this.context = context;

        btnInvite.setOnClickListener(this);
        ivInfinityJoker.setOnClickListener(this);

        // getCurrentUser must return a user here, because bindUser reads from it with no null check.
        app = App.getInstance();
        bindUser(app.getCurrentUser());

        setupDescription();
    }

    private void setJokerVisibility(boolean isVisible) {
        if (isVisible) {
            llJokers.setVisibility(VISIBLE);
        } else {
            llJokers.setVisibility(GONE);
        }
    }

    /**
     * Walks products in order and skips any without a matching ProductInfo. The index i still
     * counts skipped entries, so the margin and best-offer checks follow product position, not
     * card position. For example, if product 0 has no match, the first visible card still gets a
     * start margin.
     */
    public void bindProducts(List<ProductInfo> productInfos, List<Product> products, boolean isVisible) {
        setJokerVisibility(isVisible);

        if (!isVisible) return;

        // Clearing first stops repeated binds from adding duplicate cards. When isVisible is
        // false, the old cards stay in place but are hidden.
        llJokers.removeAllViews();

        for (int i = 0; i < products.size(); i++) {
            ProductInfo productInfo = findProductInfo(productInfos, products.get(i));
            if (productInfo == null) continue;

            StoreActivityJokerItemLayout layout = new StoreActivityJokerItemLayout(context, null);

            // Width 0 with weight 1 splits the row's width equally among the cards.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1);
            // Every card but the first gets a start margin of ToastUtils.dpToPx(8).
            if (i != 0) {
                params.setMarginStart(ToastUtils.dpToPx(8));
            }

            layout.setLayoutParams(params);

            // The third item is highlighted as the best offer
            if (i == 2) {
                // Because i counts skipped products, the badge can land on a different card, or on
                // none.
                layout.setTvBestOfferVisibility(true);
            }

            // The lambda reads the listener field at tap time, so a listener set after binding
            // still receives selections.
            layout.setCallback(productId -> {
                if (listener != null) listener.onJokerSelected(productId);
            });

            layout.bindProductInfo(productInfo, products.get(i));

            llJokers.addView(layout);
        }
    }

    /**
     * Pairs productDetails.get(i) with products.get(i) by index, so both lists must be in the same
     * order. products must be at least as long as productDetails, or get throws
     * IndexOutOfBoundsException. No entry is skipped here.
     */
    public void bindSkuDetails(List<SkuDetails> productDetails, List<Product> products, boolean isVisible) {
        setJokerVisibility(isVisible);

        if (!isVisible) return;

        llJokers.removeAllViews();

        for (int i = 0; i < productDetails.size(); i++) {
            SkuDetails skuDetails = productDetails.get(i);
            StoreActivityJokerItemLayout layout = new StoreActivityJokerItemLayout(context, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1);
            if (i != 0) {
                params.setMarginStart(ToastUtils.dpToPx(8));
            }

            layout.setLayoutParams(params);

            if (i == 2) {
                layout.setTvBestOfferVisibility(true);
            }

            layout.setCallback(productId -> {
                if (listener != null) listener.onJokerSelected(productId);
            });

            layout.bindSkuDetails(skuDetails, products.get(i));

            llJokers.addView(layout);
        }
    }

    /**
     * user must not be null. The username is formatted into the invite label, and premium users
     * see the infinity icon.
     */
    public void bindUser(User user) {
        int extraLives = user.getExtraLives();
        String inviterName = user.getUsername();

        tvJokerCount.setText(""+extraLives);
        btnInvite.setText(context.getResources().getString(R.string.buy_extra_life_fragment_invite_textview, inviterName));

        if (user.isPremiumUser()) {
            ivInfinityJoker.setVisibility(VISIBLE);
        } else {
            ivInfinityJoker.setVisibility(GONE);
        }
    }

    /**
     * A linear search that returns the first ProductInfo whose product id equals the packet id.
     * TextUtils.equals treats two nulls as equal. It returns null when nothing matches, and
     * bindProducts then skips that product.
     */
    public final ProductInfo findProductInfo(List<ProductInfo> productInfos, Product product) {
        for (ProductInfo info : productInfos) {
            if (TextUtils.equals(info.getProductId(), product.getPacketId())) {
                return info;
            }
        }
        return null;
    }

    public final void setupDescription() {
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        String description = context.getResources().getString(R.string.store_activity_joker_layout_desc_textview);
        // The leading space is part of the tappable span range.
        String hyperText = " "+ context.getResources().getString(R.string.store_activity_joker_layout_desc_span_textview);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);

        // The appended part is clickable, coloured and styled
        String text = description + hyperText;
        Spannable spannable = new SpannableString(text);
        // All three spans run from the end of the description to the end of the text, so they
        // cover the space and the hyperlink phrase only.
        spannable.setSpan(descSpan, description.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.accent_button_background_normal)), description.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", typeface), description.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDesc.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks within a second of the previous one
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTime;

        // Both branches do nothing when no listener is set.
        if (btnInvite == v) {
            if (listener != null) listener.onInviteClicked();
        } else if (ivInfinityJoker == v) {
            if (listener != null) listener.onInfinityClicked();
        }
    }

    public void setCallback(JokerListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the invite button or removes it from the layout.
     */
    public void setInviteVisibility(boolean visibility) {
        if (visibility) {
            btnInvite.setVisibility(VISIBLE);
        } else {
            btnInvite.setVisibility(GONE);
        }
    }

    public interface JokerListener {
        void onInviteClicked();
        void onJokerSelected(String productId);
        void onDescriptionClicked();
        void onInfinityClicked();
    }
}
