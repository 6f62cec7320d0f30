/*
 * Binds the row container, the key and value texts, the information container and the information
 * text of a KeyValueLayout from a source view, and nulls those fields on unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class KeyValueLayout_ViewBinding implements Unbinder{
  public KeyValueLayout target;

  public KeyValueLayout_ViewBinding(KeyValueLayout target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to its field's type, failing with the quoted
    // field name in the message when the id is missing.
    target.rlLayout = Utils
        .findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.tvKey = Utils
        .findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvValue = Utils
        .findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.llAdditionalInformation = Utils
        .findRequiredViewAsType(source, R.id.llAdditionalInformation, "field 'llAdditionalInformation'",
            LinearLayout.class);
    target.tvInformation = Utils
        .findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyValueLayout target = this.target;
    // Unbind is one-shot: the stored target is cleared first, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLayout = null;
    target.tvKey = null;
    target.tvValue = null;
    target.llAdditionalInformation = null;
    target.tvInformation = null;
  }
}
