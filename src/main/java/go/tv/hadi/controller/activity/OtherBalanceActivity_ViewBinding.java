/*
 * Binds the balance screen's views into the public fields of an OtherBalanceActivity and releases
 * them again. The constructor finds each view by its layout id inside the given source view and
 * stores it, cast to the expected class, in the matching field of the target. unbind later nulls
 * those same fields. The two methods must stay in step: every field assigned in the constructor is
 * cleared in unbind, and unbind may run only once per instance.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class OtherBalanceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which marks the binding as
     * released.
     */
    public OtherBalanceActivity target;

    public OtherBalanceActivity_ViewBinding(OtherBalanceActivity target, View source) {
        this.target = target;

        // Each lookup is a required ButterKnife lookup: a missing id or a view of another class
        // fails here, and the quoted field name appears in that failure's message.
        target.flAccountOperations = Utils.findRequiredViewAsType(source, R.id.frame_operations_container, "field 'flAccountOperations'", FrameLayout.class);
        target.btnWithDraw = Utils.findRequiredViewAsType(source, R.id.button_goToWithdraw, "field 'btnWithDraw'", Button.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_top_bar_back, "field 'ibBack'", ImageButton.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AutofitTextView.class);
        target.tvBalanceToBeExpired = Utils.findRequiredViewAsType(source, R.id.tv_balance_tobe_expired, "field 'tvBalanceToBeExpired'", TextView.class);
        target.tvBalanceInfo = Utils.findRequiredViewAsType(source, R.id.tv_balance_info, "field 'tvBalanceInfo'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_leader, "field 'ivIcon'", ImageView.class);
        target.ivCup1 = Utils.findRequiredViewAsType(source, R.id.iv_level_cup1, "field 'ivCup1'", ImageView.class);
        target.ivCup2 = Utils.findRequiredViewAsType(source, R.id.iv_level_cup2, "field 'ivCup2'", ImageView.class);
        target.ivCup3 = Utils.findRequiredViewAsType(source, R.id.iv_level_cup3, "field 'ivCup3'", ImageView.class);
        target.ivCupInfo = Utils.findRequiredViewAsType(source, R.id.iv_balance_info, "field 'ivCupInfo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so its view fields can
        // still be nulled after the binding is marked released; a second call finds null and
        // throws.
        OtherBalanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flAccountOperations = null;
        target.btnWithDraw = null;
        target.ibBack = null;
        target.tvBalance = null;
        target.tvBalanceToBeExpired = null;
        target.tvBalanceInfo = null;
        target.ivIcon = null;
        target.ivCup1 = null;
        target.ivCup2 = null;
        target.ivCup3 = null;
        target.ivCupInfo = null;
    }
}
