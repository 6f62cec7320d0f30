/*
 * Shows the title and message returned by a finished balance purchase, with one action button.
 * launchSuccess passes them as extras, initData reads them, and initListeners writes them into the
 * views and picks the button label. If the purchase began from profile editing, the button opens
 * OpportunitiesActivity with clear-top; otherwise it only closes this screen.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.R;

public class BuyFromBalanceSuccessActivity
        extends BaseHadiActivity
        implements View.OnClickListener {
    /**
     * Title, message and flag come from the launching intent and are read in initData.
     */
    public String title;
    public String message;
    public boolean fromEditProfile;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    @BindView(R.id.btnAction)
    public TextView btnAction;

    @Override
    public void initData(Bundle savedState) {
        super.initData(savedState);
        title = getIntent().getStringExtra("extra.title");
        message = getIntent().getStringExtra("extra.message");
        fromEditProfile = getIntent().getBooleanExtra("extra.isCameEditProfile", false);
    }

    @Override
    public void initViews() {
        btnAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (btnAction == v) {
            if (fromEditProfile) {
                OpportunitiesActivity.startWithClearTop(thisActivity);
            } else {
                finish();
            }
        }
    }

    /**
     * Entry point used by the purchase screen; the extra keys must match those read in initData.
     */
    public static void launchSuccess(Activity a, String title, String message,
                                     boolean fromEditProfile) {
        Intent intent = new Intent(a, BuyFromBalanceSuccessActivity.class);

        intent.putExtra("extra.title", title);
        intent.putExtra("extra.message", message);
        intent.putExtra("extra.isCameEditProfile", fromEditProfile);

        a.startActivity(intent);
    }

    /**
     * Fills the views here, after initData has read the extras. The label depends on the same flag
     * that onClick checks.
     */
    @Override
    public void initListeners() {
        tvTitle.setText(title);
        tvDesc.setText(message);

        if (fromEditProfile) {
            btnAction.setText(
                    appContext.getResources().getString(R.string.buy_from_success_activity_back_button));
        } else {
            btnAction.setText(
                    appContext.getResources().getString(R.string.buy_from_success_activity_store_button));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_from_balance_success;
    }
}
