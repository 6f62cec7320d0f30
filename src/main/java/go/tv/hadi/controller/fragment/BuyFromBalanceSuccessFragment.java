/*
 * Shows a success screen whose title, description and button text come from the caller, and
 * removes itself when its button is tapped. setContent only stores the strings and initViews
 * copies them into the views, so content set after the views are initialised is not shown.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.BaseFragment;
import androidx.fragment.app.FragmentTransaction;

import go.tv.hadi.R;

public class BuyFromBalanceSuccessFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    @BindView(R.id.btn_action)
    public Button btnAction;

    public String titleText;

    public String descText;

    public String actionText;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_buy_from_balance_success_page;
    }

    @Override
    public void initListeners() {
        btnAction.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        tvTitle.setText(titleText);
        tvDesc.setText(descText);
        btnAction.setText(actionText);
    }

    /**
     * Call this before the view is built; nothing here refreshes views that already exist.
     */
    public void setContent(String titleText, String descText, String actionText) {
        this.titleText = titleText;
        this.descText = descText;
        this.actionText = actionText;
    }

    @Override
    public void onClick(View v) {
        // Only the action button is handled; any other view passed to this listener is ignored.
        if (btnAction == v) {
            // Removes this fragment from the activity
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }
}
