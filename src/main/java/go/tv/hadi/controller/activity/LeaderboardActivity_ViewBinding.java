/*
 * Fills the seven view fields of LeaderboardActivity from an inflated layout and clears them again
 * on unbind. Each lookup goes through Butter Knife's findRequiredViewAsType, which throws and
 * names the quoted field if the id is missing or the view has the wrong type.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.SortTypeSwitch;

public class LeaderboardActivity_ViewBinding implements Unbinder {
  public LeaderboardActivity target;

  public LeaderboardActivity_ViewBinding(LeaderboardActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sortTypeSwitch = Utils.findRequiredViewAsType(source, R.id.sort_type_switch, "field 'sortTypeSwitch'", SortTypeSwitch.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.rgWeekly = Utils.findRequiredViewAsType(source, R.id.rg_weekly, "field 'rgWeekly'", RadioGroup.class);
    target.rbThisWeek = Utils.findRequiredViewAsType(source, R.id.rb_this_week, "field 'rbThisWeek'", RadioButton.class);
    target.rbAllTimes = Utils.findRequiredViewAsType(source, R.id.rb_all_times, "field 'rbAllTimes'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LeaderboardActivity target = this.target;
    // Unbinding works only once: target is nulled on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the activity object may still be
    // reachable.
    target.ibBack = null;
    target.toolbar = null;
    target.sortTypeSwitch = null;
    target.listView = null;
    target.rgWeekly = null;
    target.rbThisWeek = null;
    target.rbAllTimes = null;
  }
}
