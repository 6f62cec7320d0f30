/*
 * Looks up the four views of a CountryListItemLayout row by id inside source and stores them in
 * the row's public fields, each checked against its expected widget type. Unbind nulls those
 * fields, detaches the target and refuses to run twice.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;

public class CountryListItemLayout_ViewBinding implements Unbinder {
  public CountryListItemLayout target;

  public CountryListItemLayout_ViewBinding(CountryListItemLayout target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'llRoot'", LinearLayout.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.img_country_flag, "field 'ivCountryFlag'", CircleImageView.class);
    target.tvCountryTitle = Utils.findRequiredViewAsType(source, R.id.tv_country_title, "field 'tvCountryTitle'", TextView.class);
    target.tvCountrySubTitle = Utils.findRequiredViewAsType(source, R.id.tv_country_subtitle, "field 'tvCountrySubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryListItemLayout target = this.target;
    // Target is set to null before the fields are cleared, so a second call always reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivCountryFlag = null;
    target.tvCountryTitle = null;
    target.tvCountrySubTitle = null;
  }
}
