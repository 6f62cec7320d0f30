/*
 * Looks up the six views an episode row needs in the inflated row, stores them in the holder's
 * fields, and clears them all again on unbind. findRequiredViewAsType throws with the field name
 * in its message when an id is missing or the view has another type. The row layout must therefore
 * contain every one of these ids with the matching view class.
 */
package go.tv.hadi.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontTextView;

public class EpisodeListAdapter$EpisodeViewHolder_ViewBinding implements Unbinder {
  public EpisodeListAdapter.EpisodeViewHolder target;

  public EpisodeListAdapter$EpisodeViewHolder_ViewBinding(EpisodeListAdapter.EpisodeViewHolder target,
      View source) {
    this.target = target;

    target.imageViewThumbnail = Utils.findRequiredViewAsType(source, R.id.image_view_thumbnail, "field 'imageViewThumbnail'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", FontTextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'textViewSummary'", FontTextView.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.text_view_duration, "field 'textViewDuration'", FontTextView.class);
    target.buttonLike = Utils.findRequiredViewAsType(source, R.id.button_like, "field 'buttonLike'", FontButton.class);
    target.buttonVote = Utils.findRequiredViewAsType(source, R.id.button_vote, "field 'buttonVote'", FontButton.class);
  }

  @Override
  public void unbind() {
    EpisodeListAdapter.EpisodeViewHolder target = this.target;
    // unbind works once per binding. A second call throws, because the first one already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewThumbnail = null;
    target.textViewName = null;
    target.textViewSummary = null;
    target.textViewDuration = null;
    target.buttonLike = null;
    target.buttonVote = null;
  }
}
