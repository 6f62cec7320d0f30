/*
 * Binds VodFragment's four view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each view by id and type and fails if one is missing; unbind nulls
 * every field and the target, so a second unbind throws.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.CompetitionLiveView;
import go.tv.hadi.view.layout.HadiClubWarningView;
import go.tv.hadi.view.layout.TopBarGemsLayout;

public class VodFragment_ViewBinding implements Unbinder {
  public VodFragment target;

  public VodFragment_ViewBinding(VodFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.competitionLiveView = Utils.findRequiredViewAsType(source, R.id.competitionLiveView, "field 'competitionLiveView'", CompetitionLiveView.class);
    target.hadiClubWarningView = Utils.findRequiredViewAsType(source, R.id.hadiClubWarningView, "field 'hadiClubWarningView'", HadiClubWarningView.class);
    target.topBarGemsLayout = Utils.findRequiredViewAsType(source, R.id.topBarGemsLayout, "field 'topBarGemsLayout'", TopBarGemsLayout.class);
  }

  @Override
  public void unbind() {
    VodFragment target = this.target;
    // The target is cleared on the first unbind, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.competitionLiveView = null;
    target.hadiClubWarningView = null;
    target.topBarGemsLayout = null;
  }
}
