package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.view.widget.animatedbg.AnimatedBackgroundView;

public class StreamingActivity_ViewBinding
  implements Unbinder
{
  public StreamingActivity activity;
  
  /**
   * Each lookup throws if its view is missing or has another type.
   */
  public StreamingActivity_ViewBinding(StreamingActivity target, View view)
  {
    this.activity = target;
    target.llRoot = Utils.findRequiredViewAsType(view, 2131362793, "field 'llRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, 2131363041, "field 'recyclerView'", RecyclerView.class);
    target.animationView = Utils.findRequiredViewAsType(view, 2131362013, "field 'animationView'", AnimatedBackgroundView.class);
    target.btnUpdateInterests = Utils.findRequiredViewAsType(view, 2131362114, "field 'btnUpdateInterests'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(view, 2131362603, "field 'ibBack'", ImageButton.class);
  }
  
  /**
   * Clearing activity first makes a repeated call throw instead of clearing twice.
   */
  @Override
  public void unbind()
  {
    StreamingActivity target = this.activity;
    if (target != null)
    {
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
