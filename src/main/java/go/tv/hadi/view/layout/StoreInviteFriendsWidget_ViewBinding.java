/*
 * Generated ButterKnife binding that fills StoreInviteFriendsWidget's four view fields from the
 * source hierarchy by id and clears them on unbind. findRequiredViewAsType fails if an id is
 * missing or its view has the wrong type.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreInviteFriendsWidget_ViewBinding implements Unbinder {
  public StoreInviteFriendsWidget target;

  public StoreInviteFriendsWidget_ViewBinding(StoreInviteFriendsWidget target, View source) {
    this.target = target;

    target.buttonInvite = Utils.findRequiredViewAsType(source, R.id.b_invite, "field 'buttonInvite'", Button.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'textViewDescription'", TextView.class);
    target.textViewJokerCount = Utils.findRequiredViewAsType(source, R.id.tv_joker_count, "field 'textViewJokerCount'", TextView.class);
    target.llJokerBox = Utils.findRequiredViewAsType(source, R.id.ll_joker_box, "field 'llJokerBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreInviteFriendsWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind hit the guard above and
    // throw, so bindings can be cleared only once.
    this.target = null;

    target.buttonInvite = null;
    target.textViewDescription = null;
    target.textViewJokerCount = null;
    target.llJokerBox = null;
  }
}
