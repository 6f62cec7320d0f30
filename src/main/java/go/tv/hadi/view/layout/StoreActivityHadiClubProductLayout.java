/*
 * Shows one Hadi Club subscription option as a selectable card with a period label, a per-month
 * price line, an optional total price and an optional badge. A caller fixes isBest at
 * construction, fills the card through bindProductInfo or bindSkuDetails depending on which
 * billing library supplied the price, and toggles highlighting through setSelected, which picks
 * one of four style methods from the selected flag and isBest. Tapping the card background only
 * reports the bound product to the OnProductClickListener; the card does not restyle itself on
 * click.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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
import com.huawei.hms.iap.entity.ProductInfo;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.HadiClubProduct;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import me.grantland.widget.AutofitTextView;

public class StoreActivityHadiClubProductLayout extends FrameLayout implements View.OnClickListener {

  @BindView(R.id.fl_best)
  public FrameLayout flBest;

  @BindView(R.id.ll_bg)
  public LinearLayout llBg;

  @BindView(R.id.tv_sub_time)
  public AutofitTextView tvSubTime;

  @BindView(R.id.tv_month_prize)
  public AutofitTextView tvMonthPrize;

  @BindView(R.id.tv_prize)
  public AutofitTextView tvPrize;

  @BindView(R.id.tv_best)
  public TextView tvBest;

  public Context context;
  public HadiClubProduct product;
  public OnProductClickListener callback;

  /**
   * Fixed at construction; decides whether setSelected uses the best or the regular style pair.
   */
  public boolean isBest;

  public StoreActivityHadiClubProductLayout(Context context, AttributeSet attrs, boolean isBest) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.store_activity_hadi_club_product_layout, this, true);
    ButterKnife.bind(this);
    this.context = context;
    llBg.setOnClickListener(this);
    // Runs while isBest still holds its default false, so this always applies the default style
    // first; the isBest branch below then applies the real one.
    this.setSelected(false);
    // The badge stays hidden until showPopularBadge or showBestValueBadge is called.
    flBest.setVisibility(INVISIBLE);

    Typeface mediumFont = ResourcesCompat.getFont(this.context, R.font.roboto_medium);
    Typeface bold = ResourcesCompat.getFont(this.context, R.font.avenir_next_bold);

    tvSubTime.setTypeface(mediumFont);
    tvMonthPrize.setTypeface(mediumFont);
    tvPrize.setTypeface(bold);

    this.isBest = isBest;

    if (isBest) {
      applyBestStyle();
    } else {
      applyDefaultStyle();
    }
  }

  public void bindProductInfo(ProductInfo item, HadiClubProduct product) {
    this.product = product;

    // The division below is in float, so 59,990,000 micros over 6 months gives 9.998333, and a
    // month of 0 gives infinity rather than an exception.
    int month = product.getPeriodMonth();
    // Monthly price; store prices are given in micros
    float priceNum = (float) item.getMicrosPrice() / month / 1000000;

    DecimalFormat df = new DecimalFormat("0.00");
    // FLOOR truncates instead of rounding, so 9.998333 shows as 9.99 and the shown monthly price
    // is never above the exact quotient.
    df.setRoundingMode(RoundingMode.FLOOR);
    String priceValue = df.format(priceNum);
    String currency = item.getCurrency();

    ConfigCurrency configCurrency = ConfigManager.getInstance(context).getCurrency();
    // When the store's currency code matches the configured one, the configured symbol replaces
    // the code; otherwise the store's code is shown as is.
    if (TextUtils.equals(configCurrency.getCode(), item.getCurrency())) {
      currency = configCurrency.getSymbol();
    }

    String priceText = item.getPrice();
    String text1;
    String text2;

    // Plans longer than a month use the plural strings with the floored value; one month or less
    // uses String.format, which rounds, so the single-month text can round up where the floored
    // text would not.
    if (month > 1) {
      text1 = context.getResources().getString(R.string.subtitle_month_plural, "" + month);
      text2 = context.getResources().getString(R.string.text_subtitle_club_purchase_hadi_club_id_v2_plural, currency, priceValue);
    } else {
      text1 = context.getResources().getString(R.string.subtitle_month, "" + month);
      text2 = context.getResources().getString(R.string.text_subtitle_club_purchase_hadi_club_id_v2, currency, String.format("%.2f", priceNum));
    }

    // For a one-month plan the monthly line already carries the whole price, so the total field is
    // blanked; longer plans show the store's own formatted total there.
    if (month == 1) {
      tvPrize.setText("");
      tvSubTime.setText(text1);
      tvMonthPrize.setText(text2);
    } else {
      tvPrize.setText(priceText);
      tvSubTime.setText(text1);
      tvMonthPrize.setText(text2);
    }
  }

  /**
   * Same computation as bindProductInfo, but reads the micros price, currency code and formatted
   * price from a SkuDetails; change the two methods together so cards from both stores read alike.
   */
  public void bindSkuDetails(SkuDetails skuDetails, HadiClubProduct product) {
    this.product = product;

    int month = product.getPeriodMonth();
    // Monthly price; store prices are given in micros
    float priceNum = (float) skuDetails.priceLong / month / 1000000;

    DecimalFormat df = new DecimalFormat("0.00");
    df.setRoundingMode(RoundingMode.FLOOR);
    String priceValue = df.format(priceNum);
    String currency = skuDetails.currency;
    String priceText;

    ConfigCurrency configCurrency = ConfigManager.getInstance(context).getCurrency();
    if (TextUtils.equals(configCurrency.getCode(), skuDetails.currency)) {
      currency = configCurrency.getSymbol();
    }
    priceText = skuDetails.priceText;

    String text1;
    String text2;

    if (month > 1) {
      text1 = context.getResources().getString(R.string.subtitle_month_plural, "" + month);
      text2 = context.getResources().getString(R.string.text_subtitle_club_purchase_hadi_club_id_v2_plural, currency, priceValue);
    } else {
      text1 = context.getResources().getString(R.string.subtitle_month, "" + month);
      text2 = context.getResources().getString(R.string.text_subtitle_club_purchase_hadi_club_id_v2, currency, String.format("%.2f", priceNum));

    }

    if (month == 1) {
      tvPrize.setText("");
      tvSubTime.setText(text1);
      tvMonthPrize.setText(text2);
    } else {
      tvPrize.setText(priceText);
      tvSubTime.setText(text1);
      tvMonthPrize.setText(text2);
    }
  }

  /**
   * Both badge methods share flBest and tvBest, so whichever runs last decides the label.
   */
  public void showPopularBadge() {
    flBest.setVisibility(VISIBLE);
    tvBest.setText(context.getResources().getString(R.string.popular_title));
  }

  public void showBestValueBadge() {
    flBest.setVisibility(VISIBLE);
    tvBest.setText(context.getResources().getString(R.string.best_value_title));
  }

  /**
   * Selected look for the best card; the total price keeps main_blue while the other texts turn
   * white.
   */
  public final void applySelectedBestStyle() {
    llBg.setBackgroundResource(R.drawable.selected_gradient_bg_best_new);
    tvSubTime.setTextColor(context.getResources().getColor(R.color.white));
    tvMonthPrize.setTextColor(context.getResources().getColor(R.color.white));
    tvPrize.setTextColor(context.getResources().getColor(R.color.main_blue));
  }

  public final void applySelectedStyle() {
    llBg.setBackgroundResource(R.drawable.selected_gradient_bg_purple_new);
    tvSubTime.setTextColor(context.getResources().getColor(R.color.white));
    tvMonthPrize.setTextColor(context.getResources().getColor(R.color.white));
    tvPrize.setTextColor(context.getResources().getColor(R.color.white));
  }

  public final void applyBestStyle() {
    llBg.setBackgroundResource(R.drawable.bg_product_best_new);
    tvSubTime.setTextColor(context.getResources().getColor(R.color.white));
    tvMonthPrize.setTextColor(context.getResources().getColor(R.color.white));
    tvPrize.setTextColor(context.getResources().getColor(R.color.main_blue));
  }

  public HadiClubProduct getProduct() {
    return product;
  }

  /**
   * Unselected look for a regular card; the only style that gives the period and monthly lines
   * non-white colors.
   */
  public final void applyDefaultStyle() {
    llBg.setBackgroundResource(R.drawable.bg_product_new);
    tvSubTime.setTextColor(context.getResources().getColor(R.color.new_text_color));
    tvMonthPrize.setTextColor(context.getResources().getColor(R.color.text_gray));
    tvPrize.setTextColor(context.getResources().getColor(R.color.main_blue));
  }

  @Override
  public void onClick(View v) {
    // Only the card background is registered; the product passed on is null if no bind method has
    // run yet.
    if (llBg == v) {
      if (callback != null) {
        callback.onProductSelected(product);
      }
    }
  }

  public void setCallback(OnProductClickListener callback) {
    this.callback = callback;
  }

  /**
   * Selection is expressed purely through the four style methods, chosen by selected and isBest.
   */
  @Override
  public void setSelected(boolean selected) {

    if (selected) {
      if (isBest) {
        applySelectedBestStyle();
      } else {
        applySelectedStyle();
      }
    } else {
      if (isBest) {
        applyBestStyle();
      } else {
        applyDefaultStyle();
      }
    }
  }

  /**
   * Receives the product last bound to the tapped card, which may be null.
   */
  public interface OnProductClickListener {

    void onProductSelected(HadiClubProduct product);
  }
}
