/*
 * Wires a TopBarGemsLayout's seven view fields to children looked up by id and type under the
 * given source view, and clears them again on unbind. The constructor fills every field at once,
 * and ButterKnife's required lookup fails if an id is missing or has another type. Unbind drops
 * the target reference before nulling the fields, so the same binding can be unbound only once.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import go.tv.hadi.R;

public class TopBarGemsLayout_ViewBinding implements Unbinder {
  public TopBarGemsLayout target;

  public TopBarGemsLayout_ViewBinding(TopBarGemsLayout target, View source) {
    this.target = target;

    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
    target.tvJokers = Utils.findRequiredViewAsType(source, R.id.tv_jokers, "field 'tvJokers'", TextView.class);
    target.ivPoints = Utils.findRequiredViewAsType(source, R.id.iv_points, "field 'ivPoints'", ImageView.class);
    target.ivDiamonds = Utils.findRequiredViewAsType(source, R.id.iv_diamonds, "field 'ivDiamonds'", ImageView.class);
    target.ivJokers = Utils.findRequiredViewAsType(source, R.id.iv_jokers, "field 'ivJokers'", ImageView.class);
    // The shimmer id must resolve to a ShimmerFrameLayout, not a plain image, for this typed
    // lookup to succeed.
    target.ivDiamondsShimmer = Utils.findRequiredViewAsType(source, R.id.iv_diamonds_shimmer, "field 'ivDiamondsShimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    TopBarGemsLayout target = this.target;
    // Target is null only after an earlier unbind, so a repeat call throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoints = null;
    target.tvDiamonds = null;
    target.tvJokers = null;
    target.ivPoints = null;
    target.ivDiamonds = null;
    target.ivJokers = null;
    target.ivDiamondsShimmer = null;
  }
}
