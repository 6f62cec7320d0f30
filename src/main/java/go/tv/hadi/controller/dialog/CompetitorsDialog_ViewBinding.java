/*
 * Wires CompetitorsDialog's nine view fields to the views in its layout and releases them. The
 * constructor resolves each required view by id from source and assigns it straight into the
 * dialog's public fields; unbind clears the stored target first, then sets each of those fields to
 * null.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import me.grantland.widget.AutofitTextView;

public class CompetitorsDialog_ViewBinding implements Unbinder {
  public CompetitorsDialog target;

  /**
   * findRequiredViewAsType throws an exception naming the quoted field when a view is absent or of
   * the wrong class, so a layout lacking any of these ids cannot be bound.
   */
  public CompetitorsDialog_ViewBinding(CompetitorsDialog target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tvPrize, "field 'tvPrize'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCompetitionTitle = Utils.findRequiredViewAsType(source, R.id.tvCompetitionTitle, "field 'tvCompetitionTitle'", AutofitTextView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.zennenix.sdk.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rgCompetitors = Utils.findRequiredViewAsType(source, R.id.rgCompetitors, "field 'rgCompetitors'", RadioGroup.class);
    target.rbPlaying = Utils.findRequiredViewAsType(source, R.id.rbPlaying, "field 'rbPlaying'", RadioButton.class);
    target.rbEliminated = Utils.findRequiredViewAsType(source, R.id.rbEliminated, "field 'rbEliminated'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CompetitorsDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.listView = null;
    target.tvPrize = null;
    target.tvTitle = null;
    target.tvCompetitionTitle = null;
    target.ibClose = null;
    target.progressBar = null;
    target.rgCompetitors = null;
    target.rbPlaying = null;
    target.rbEliminated = null;
  }
}
