/*
 * ButterKnife binding for the joker section. It looks up five views, each requiring a matching id
 * and type, and sets them back to null on unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class StoreActivityJokerLayout_ViewBinding implements Unbinder {
  public StoreActivityJokerLayout target;

  public StoreActivityJokerLayout_ViewBinding(StoreActivityJokerLayout target, View source) {
    this.target = target;

    // The view with id btnWin is stored in btnInvite as a FontButton, and the error message names
    // the field btnInvite.
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btnWin, "field 'btnInvite'", FontButton.class);
    target.llJokers = Utils.findRequiredViewAsType(source, R.id.llJokers, "field 'llJokers'", LinearLayout.class);
    target.tvJokerCount = Utils.findRequiredViewAsType(source, R.id.tvJokerCount, "field 'tvJokerCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivInfinityJoker = Utils.findRequiredViewAsType(source, R.id.ivInfinityJoker, "field 'ivInfinityJoker'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreActivityJokerLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInvite = null;
    target.llJokers = null;
    target.tvJokerCount = null;
    target.tvDesc = null;
    target.ivInfinityJoker = null;
  }
}
