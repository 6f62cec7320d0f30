/*
 * Shows one country entry of a phone code list, with the country name and dialing code, and
 * restyles both when its selected state changes. bindCode fills the texts; setSelected changes
 * only the fonts and the code's color.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.PhoneNumberCode;

public class PhoneNumberCodeListItemLayout extends FrameLayout {

    @BindView(R.id.flRoot)
    public FrameLayout flRoot;

    @BindView(R.id.tvCountryName)
    public TextView tvCountryName;

    @BindView(R.id.tvCountryCode)
    public TextView tvCountryCode;

    public Context context;

    /**
     * Holds the last value given to setSelected; it starts as false.
     */
    public boolean selected = false;

    public PhoneNumberCodeListItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_phone_number_code_list_item, this, true);
        ButterKnife.bind(this);
        this.context = context;
    }

    public void bindCode(PhoneNumberCode phoneNumberCode) {

        String codeNum = phoneNumberCode.getPhoneNumberCode();
        String codeName = phoneNumberCode.getCountryName();

        tvCountryName.setText(codeName);
        tvCountryCode.setText(codeNum);
    }

    /**
     * Does not call super, so the View's own selected and drawable state stay unchanged. Selected
     * uses the regular font with a red code; unselected uses the semibold font with the lightest
     * text color.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        if (this.selected) {

            // ResourcesCompat.getFont loads the font resource on each call.
            Typeface typeface1 = ResourcesCompat.getFont(context, R.font.regular);
            tvCountryName.setTypeface(typeface1);
            tvCountryCode.setTypeface(typeface1);

            tvCountryCode.setTextColor(context.getResources().getColor(R.color.red));

        } else {

            Typeface typeface1 = ResourcesCompat.getFont(context, R.font.semibold);
            tvCountryName.setTypeface(typeface1);
            tvCountryCode.setTypeface(typeface1);

            tvCountryCode.setTextColor(context.getResources().getColor(R.color.text_lightest));
        }
    }
}
