/*
 * Binds the two text views of the crypto detail layout to the fragment's fields, failing fast if
 * either id is missing or has the wrong class. unbind clears them and throws if called a second
 * time.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class CryptoDetailFragment_ViewBinding implements Unbinder {
  public CryptoDetailFragment target;

  public CryptoDetailFragment_ViewBinding(CryptoDetailFragment target, View source) {
    this.target = target;

    target.tvCoinTitle = Utils.findRequiredViewAsType(source, R.id.tvCoinTitle, "field 'tvCoinTitle'", TextView.class);
    target.tvCoinDesc = Utils.findRequiredViewAsType(source, R.id.tvCoinDesc, "field 'tvCoinDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is nulled.
    CryptoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinTitle = null;
    target.tvCoinDesc = null;
  }
}
