/*
 * Card that shows one competition: its image with a loading spinner, its date parts, its title and
 * its prize with a currency symbol. The constructor inflates the layout and reads the currency
 * once from ConfigManager. init then binds the views, reads the padding sizes, hooks the root
 * click and sizes the image container from the screen width. setCompetition fills the text and
 * starts a Glide load whose listener hides the spinner whether the load succeeds or fails. Taps on
 * the content root are passed to the listener given to setOnClickListener, with the card itself as
 * the clicked view.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import go.tv.hadi.manager.ConfigManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zennenix.sdk.core.support.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.ConfigCurrency;

import me.grantland.widget.AutofitTextView;

public class StreamingCardLayout extends FrameLayout implements View.OnClickListener {


    public LinearLayout llContent;
    public LinearLayout llDetails;

    public ImageView ivImage;
    public TextView tvDayOfMonth;
    public AutofitTextView tvDayOfWeek;
    public TextView tvStartDate;
    public TextView tvTitle;
    public TextView tvPrize;

    public FrameLayout imageContainer;
    public SpinKitView progressBar;

    /**
     * Kept for resource lookups, screen measuring and the Glide request in setCompetition.
     */
    public Context context;

    public View.OnClickListener clickListener;

    public int firstItemPaddingTop;
    public int itemPaddingTop;
    public int paddingBottom;
    public int paddingTop;


    /**
     * Read once at construction, so a currency change made in ConfigManager later does not reach
     * cards that already exist.
     */
    public ConfigCurrency currency;
    public ConfigManager currencyManager;


    public StreamingCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_streaming_card, this);
        this.context = context;

        currencyManager = ConfigManager.getInstance(context);
        currency = currencyManager.getCurrency();

        // Looked up here rather than in bindViews; it must be set before init, because adjustSize
        // reads its layout params.
        imageContainer = findViewById(R.id.imageContainer);
        init();
    }

    public final void bindViews() {
        llContent = findViewById(R.id.ll_root);
        llDetails = findViewById(R.id.ll_details);
        ivImage = findViewById(R.id.iv_image);

        tvDayOfMonth = findViewById(R.id.tv_day_of_month);
        tvDayOfWeek = findViewById(R.id.tv_day_of_week);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvTitle = findViewById(R.id.tv_title);
        tvPrize = findViewById(R.id.tv_prize);
        // This id comes from the SDK's R class, not the app's, so the spinner must use that id in
        // layout_streaming_card.
        progressBar = findViewById(com.zennenix.sdk.R.id.progressBar);
    }


    /**
     * All four values are read from the same dimension, so the first item and later items get the
     * same top padding.
     */
    public final void loadDimens() {
        firstItemPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.list_item_large_padding);
        itemPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.list_item_large_padding);
        paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.list_item_large_padding);
        paddingTop = context.getResources().getDimensionPixelSize(R.dimen.list_item_large_padding);
    }


    public void setCompetition(Competition competition) {


        String title = competition.getTitle();
        String imageUrl = competition.getImageSmall();

        String prizeStr = competition.getPrizeStr();
        String startDateStr = competition.getStartDateFormatted();
        String dayOfWeek = competition.getDayOfWeek();

        String dayOfMonth = competition.getDayOfMonth();


        tvStartDate.setText(startDateStr);
        tvDayOfMonth.setText(dayOfMonth);

        tvDayOfWeek.setText(dayOfWeek);

        // An empty title leaves whatever text tvTitle already shows, which matters when one card
        // is reused for another competition.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


        if (TextUtils.isEmpty(imageUrl)) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
        }

        String prizeText;

        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();

        // currency id 2 puts the symbol before the amount
        if (currencyId == 2) {
            // For example, symbol "S" and prize "500" give "S 500" for currency id 2 and "500 S"
            // for any other id, before either is placed into prize_format.
            String modifiedPrize = currencySymbol + " " + prizeStr;
            prizeText = context.getResources().getString(R.string.prize_format, modifiedPrize);
        } else {
            String modifiedPrize = prizeStr + " " + currencySymbol;
            prizeText = context.getResources().getString(R.string.prize_format, modifiedPrize);
        }



        tvPrize.setText(prizeText);

        progressBar.setVisibility(VISIBLE);

        // Placeholder and error use the same drawable, so a failed load looks the same as one
        // still in progress.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.avatar_give)
                .error(R.drawable.avatar_give);

        Glide.with(context)
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        progressBar.setVisibility(GONE);
                        // Returning false lets Glide go on to put the drawable into ivImage; true
                        // would tell Glide that the listener had handled it. The same holds for
                        // the failure path below.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(GONE);
                        return false;
                    }
                })
                .apply(requestOptions)
                .into(ivImage);

    }

    /**
     * Order matters: bindViews must run before setListeners, which uses llContent. loadDimens must
     * run before applyPadding or setItemListPosition read the padding values.
     */
    public final void init() {
        bindViews();
        loadDimens();
        setListeners();
        adjustSize();
    }

    public final void adjustSize() {
        int width = ToastUtils.getScreenWidth(context);
        // The screen width passes through pxToDp and is reduced by 72. If pxToDp gives 360, the
        // container becomes dpToPx(288) wide and dpToPx(144) tall, a 2:1 box.
        int height = ToastUtils.pxToDp(context, width) - 72;

        // The cast requires the container's parent in layout_streaming_card to be a LinearLayout;
        // any other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        params.width = ToastUtils.dpToPx(height);
        params.height = ToastUtils.dpToPx(height / 2);

        imageContainer.setLayoutParams(params);
    }

    public void applyPadding() {
        setPadding(0, paddingTop, 0, paddingBottom);
    }


    public final void setListeners() {
        // Only the content root gets the internal listener; taps on the card's padding around it
        // are not reported.
        llContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            // The card itself, not llContent, is passed on, so listeners can tell which card was
            // tapped.
            clickListener.onClick(this);
        }
    }

    public void setItemListPosition(int position) {
        // Position 0 gets firstItemPaddingTop and every other position gets itemPaddingTop; bottom
        // padding is reset to 0 either way.
        setPadding(0, position == 0 ? firstItemPaddingTop : itemPaddingTop, 0, 0);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Stores the listener instead of passing it to FrameLayout, so the card's own frame never
        // becomes clickable. Clicks arrive only through llContent and onClick above.
        this.clickListener = listener;
    }
}
