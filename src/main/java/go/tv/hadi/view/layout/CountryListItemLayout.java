/*
 * Shows one country as a list row. The constructor inflates the row layout and binds its views,
 * then bindCountry fills the title, subtitle and flag, and setSelected switches the title font.
 * The context kept from construction serves both the flag lookup and the font loading.
 */
package go.tv.hadi.view.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Country;

import java.util.Locale;

public class CountryListItemLayout extends FrameLayout {

    @BindView(R.id.root)
    public LinearLayout llRoot;

    @BindView(R.id.img_country_flag)
    public CircleImageView ivCountryFlag;

    @BindView(R.id.tv_country_title)
    public TextView tvCountryTitle;

    @BindView(R.id.tv_country_subtitle)
    public TextView tvCountrySubTitle;

    public Context context;
    /**
     * Mirrors the last value passed to setSelected; the override does not call the superclass, so
     * View's own selected state is not updated by it.
     */
    public boolean selected;

    public CountryListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_country_list_item, this, true);
        ButterKnife.bind(this);

        this.context = context;
    }

    @SuppressLint("DefaultLocale")
    public void bindCountry(Country country) {
        String countryCode = country.getCode();
        String countryName = country.getName();
        String globalName = country.getGlobalName();

        Resources r = context.getResources();
        // Builds a drawable name from the lower-cased code, e.g. code "TR" looks up flag_tr; the
        // English locale keeps the lower-casing independent of the device locale. getIdentifier
        // returns 0 when no such drawable exists.
        @SuppressLint("DiscouragedApi") final int resID = r.getIdentifier("flag_" + countryCode.toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName());

        tvCountryTitle.setText(countryName);
        tvCountrySubTitle.setText(globalName);

        // With no matching drawable the image view keeps whatever flag it showed before.
        if (resID != 0) {
            Drawable flag = ContextCompat.getDrawable(context, resID);
            ivCountryFlag.setImageDrawable(flag);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        if (selected) {
            Typeface font = ResourcesCompat.getFont(context, R.font.ss_book);
            tvCountryTitle.setTypeface(font);
        } else {
            Typeface font = ResourcesCompat.getFont(context, R.font.ss_demi_bold);
            tvCountryTitle.setTypeface(font);
        }
    }
}
