/*
 * Binds the season row holder's text view from an inflated item view and clears it again on
 * unbind. The holder's constructor runs this binding through ButterKnife.bind, so tv_season must
 * exist in the row layout.
 */
package go.tv.hadi.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontTextView;

public class SeasonSelectionListAdapter$SeasonSelectionViewHolder_ViewBinding implements Unbinder {
  public SeasonSelectionListAdapter.SeasonSelectionViewHolder target;

  public SeasonSelectionListAdapter$SeasonSelectionViewHolder_ViewBinding(
      SeasonSelectionListAdapter.SeasonSelectionViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'textView'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SeasonSelectionListAdapter.SeasonSelectionViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
