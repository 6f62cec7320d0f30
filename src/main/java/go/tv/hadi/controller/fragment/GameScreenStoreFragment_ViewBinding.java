/*
 * Binds the views of a GameScreenStoreFragment layout to its fields and clears them again. The
 * constructor looks up each view by id and casts it to its field's type, failing if a view is
 * missing or of another type. unbind nulls the same fields and may be called only once.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.StoreActivityTabLayout;

public class GameScreenStoreFragment_ViewBinding implements Unbinder {
  private GameScreenStoreFragment target;

  @UiThread
  public GameScreenStoreFragment_ViewBinding(GameScreenStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when an id is
    // missing from source, so a layout that drops any of these ids fails at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.flHead, "field 'flHead'", FrameLayout.class);
    target.llItems = Utils.findRequiredViewAsType(source, R.id.llItems, "field 'llItems'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", StoreActivityTabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameScreenStoreFragment target = this.target;
    // A second unbind throws because the first call cleared target; clearing it also drops this
    // binder's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views after its layout is gone.
    target.scrollView = null;
    target.flHead = null;
    target.llItems = null;
    target.tabLayout = null;
    target.progressBar = null;
    target.ibBack = null;
  }
}
