/*
 * Fills the tab row's llRoot, scrollView and vUnderLine fields from the inflated layout and nulls
 * them on unbind. A missing or mistyped view throws during lookup, and unbind throws
 * IllegalStateException if it is called a second time.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class StoreActivityTabLayout_ViewBinding implements Unbinder {
  public StoreActivityTabLayout target;

  public StoreActivityTabLayout_ViewBinding(StoreActivityTabLayout target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    // vUnderLine is used only as a plain View, so no type is checked.
    target.vUnderLine = Utils.findRequiredView(source, R.id.vUnderLine, "field 'vUnderLine'");
  }

  @Override
  public void unbind() {
    StoreActivityTabLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.scrollView = null;
    target.vUnderLine = null;
  }
}
