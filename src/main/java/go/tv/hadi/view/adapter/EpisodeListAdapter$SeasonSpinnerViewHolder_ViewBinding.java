/*
 * Binds the season button of the selector row into its holder and clears it on unbind. A second
 * unbind throws because target is already null.
 */
package go.tv.hadi.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class EpisodeListAdapter$SeasonSpinnerViewHolder_ViewBinding implements Unbinder {
  public EpisodeListAdapter.SeasonSpinnerViewHolder target;

  public EpisodeListAdapter$SeasonSpinnerViewHolder_ViewBinding(
      EpisodeListAdapter.SeasonSpinnerViewHolder target, View source) {
    this.target = target;

    // The layout inflated for the selector row must contain button_seasons as a FontButton.
    target.buttonSeasons = Utils.findRequiredViewAsType(source, R.id.button_seasons, "field 'buttonSeasons'", FontButton.class);
  }

  @Override
  public void unbind() {
    EpisodeListAdapter.SeasonSpinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSeasons = null;
  }
}
