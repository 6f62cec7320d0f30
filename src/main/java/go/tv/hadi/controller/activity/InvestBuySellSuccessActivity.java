/*
 * Confirmation screen shown after a buy or sell completes. startSuccess clears the existing task,
 * so earlier screens are no longer on the back stack. The "extra.isSell" flag picks the message
 * text, and the buy case also tints the button. OK opens BottomNavigationActivity through
 * startWithInvest.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.R;

import go.tv.hadi.view.widget.FontButton;

public class InvestBuySellSuccessActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.btnOk)
    public FontButton btnOk;

    @BindView(R.id.tvMessage)
    public TextView tvMessage;


    public static void startSuccess(Activity activity, boolean sellMode) {
        Intent intent = new Intent(activity, InvestBuySellSuccessActivity.class);
        intent.putExtra("extra.isSell", sellMode);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
        // is why both are added.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_buy_sell_success;
    }

    @Override
    public void initViews() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the task was cleared when this screen opened, the bottom navigation
                // screen is started again rather than returned to.
                BottomNavigationActivity.startWithInvest(BaseActivity.getActiveActivity());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        boolean sellMode = getIntent().getBooleanExtra("extra.isSell", false);

        // A missing extra defaults to false, so the buy branch applies. The sell branch keeps the
        // button's layout tint.
        if(Boolean.FALSE.equals(sellMode)) {
            // BUY
            btnOk.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.invest_blue)));

            tvMessage.setText(getString(R.string.invest_activity_buy_success_subtitle));
        } else {
            // SELL
            tvMessage.setText(getString(R.string.invest_activity_sell_success_subtitle));
        }

    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
