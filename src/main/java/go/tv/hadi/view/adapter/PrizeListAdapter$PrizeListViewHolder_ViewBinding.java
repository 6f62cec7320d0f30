/*
 * Finds the eight views of a prize row in the inflated layout, stores them in the holder's fields,
 * and clears them all again on unbind. A missing id makes the lookup throw with the field name in
 * its message.
 */
package go.tv.hadi.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class PrizeListAdapter$PrizeListViewHolder_ViewBinding implements Unbinder {
  public PrizeListAdapter.PrizeListViewHolder target;

  public PrizeListAdapter$PrizeListViewHolder_ViewBinding(PrizeListAdapter.PrizeListViewHolder target,
      View source) {
    this.target = target;

    target.buttonDetail = Utils.findRequiredViewAsType(source, R.id.button_detail, "field 'buttonDetail'", Button.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewPrize = Utils.findRequiredViewAsType(source, R.id.text_view_prize, "field 'textViewPrize'", TextView.class);
    target.textViewCodeTitle = Utils.findRequiredViewAsType(source, R.id.text_view_code_title, "field 'textViewCodeTitle'", TextView.class);
    target.textViewCode = Utils.findRequiredViewAsType(source, R.id.text_view_code, "field 'textViewCode'", TextView.class);
    target.imageViewCopy = Utils.findRequiredViewAsType(source, R.id.image_view_copy, "field 'imageViewCopy'", ImageView.class);
    // Unlike the other seven, divider is taken as a plain View, so a view of any type with this id
    // is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    PrizeListAdapter.PrizeListViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonDetail = null;
    target.textViewDate = null;
    target.textViewTitle = null;
    target.textViewPrize = null;
    target.textViewCodeTitle = null;
    target.textViewCode = null;
    target.imageViewCopy = null;
    target.divider = null;
  }
}
