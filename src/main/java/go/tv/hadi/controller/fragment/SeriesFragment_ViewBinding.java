/*
 * Binds the series screen's toolbar, images, play button, texts, tab strip, pager and share text
 * into a SeriesFragment by id, and clears them on unbind. The lookups run in the constructor, so
 * the layout must already be inflated and hold all ten views with the classes given. Otherwise
 * construction fails with an IllegalStateException naming the field, and unbinding twice also
 * throws.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;
import com.google.android.material.tabs.TabLayout;

import go.tv.hadi.view.widget.FontTextView;

public class SeriesFragment_ViewBinding implements Unbinder {
  public SeriesFragment target;

  public SeriesFragment_ViewBinding(SeriesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewThumbnail = Utils.findRequiredViewAsType(source, R.id.imageViewThumbnail, "field 'imageViewThumbnail'", ImageView.class);
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    target.buttonPlay = Utils.findRequiredViewAsType(source, R.id.buttonPlay, "field 'buttonPlay'", LinearLayout.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager must be a ViewPager2, the class SeriesFragment relies on for its current item,
    // adapter and tab mediator.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
        ViewPager2.class);
    target.textViewShare = Utils.findRequiredViewAsType(source, R.id.textViewShare, "field 'textViewShare'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SeriesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored target first makes a second unbind hit the check above.
    this.target = null;

    // After this every bound field in SeriesFragment is null, so any of its methods that touch the
    // views, showSeriesDetails included, would fail if run later.
    target.toolbar = null;
    target.imageViewThumbnail = null;
    target.imageViewBackground = null;
    target.buttonPlay = null;
    target.textViewName = null;
    target.textViewInfo = null;
    target.textViewDescription = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.textViewShare = null;
  }
}
