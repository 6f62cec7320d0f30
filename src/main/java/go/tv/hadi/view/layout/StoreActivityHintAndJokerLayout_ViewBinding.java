/*
 * ButterKnife binding for a StoreActivityHintAndJokerLayout: the constructor looks up four
 * ImageView children in the source view and stores them on the layout's fields, and unbind sets
 * those fields back to null. Each lookup throws if the id is missing or is not an ImageView. The
 * constructor runs first, and unbind can succeed only once per binding.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityHintAndJokerLayout_ViewBinding implements Unbinder {
  public StoreActivityHintAndJokerLayout target;

  public StoreActivityHintAndJokerLayout_ViewBinding(StoreActivityHintAndJokerLayout target,
      View source) {
    this.target = target;

    target.ivInstagram = Utils.findRequiredViewAsType(source, R.id.ivInstagram, "field 'ivInstagram'", ImageView.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.ivYoutube, "field 'ivYoutube'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreActivityHintAndJokerLayout target = this.target;
    // The first unbind sets target to null, so any later call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInstagram = null;
    target.ivTwitter = null;
    target.ivFacebook = null;
    target.ivYoutube = null;
  }
}
