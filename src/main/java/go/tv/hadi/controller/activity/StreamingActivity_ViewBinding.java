/*
 * Connects StreamingActivity's layout to its five @BindView fields. The constructor finds each
 * view by id in the root view and casts it to the field's type, and unbind clears those fields
 * along with the stored activity. A second unbind on the same binding throws
 * IllegalStateException.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.animatedbg.AnimatedBackgroundView;

public class StreamingActivity_ViewBinding
  implements Unbinder
{
  public StreamingActivity activity;
  
  public StreamingActivity_ViewBinding(StreamingActivity target, View view)
  {
    this.activity = target;
    // If an id is missing or its view has the wrong type, ButterKnife raises an
    // IllegalStateException naming the quoted field. activity_streaming must therefore contain all
    // five ids.
    target.llRoot = Utils.findRequiredViewAsType(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.animationView = Utils.findRequiredViewAsType(view, R.id.animationView, "field 'animationView'", AnimatedBackgroundView.class);
    target.btnUpdateInterests = Utils.findRequiredViewAsType(view, R.id.btnUpdateInterests, "field 'btnUpdateInterests'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }
  
  @Override
  public void unbind()
  {
    StreamingActivity target = this.activity;
    if (target != null)
    {
      // Clearing this first is what sends a repeated unbind to the exception below.
      this.activity = null;
      target.llRoot = null;
      target.recyclerView = null;
      target.animationView = null;
      target.btnUpdateInterests = null;
      target.ibBack = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
