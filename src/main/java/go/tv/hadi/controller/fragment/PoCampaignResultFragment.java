/*
 * Shows a campaign result screen whose single button opens the bottom-navigation screen with the
 * prize list queued as the pending deep link.
 */
package go.tv.hadi.controller.fragment;

import android.widget.Button;

import butterknife.BindView;

import com.zennenix.sdk.core.support.BaseFragment;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.BottomNavigationActivity;

public class PoCampaignResultFragment extends BaseFragment {
    @BindView(R.id.button_action)
    public Button buttonAction;

    public static PoCampaignResultFragment newInstance() {
        return new PoCampaignResultFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_po_campaign_result;
    }

    @Override
    public void initListeners() {
        buttonAction.setOnClickListener(v -> {
            // A click that arrives after the fragment has lost its activity does nothing, so no
            // deep link is stored without a screen to open it.
            if (activity != null) {
                // The prize list link is kept as the pending deep link, which
                // BottomNavigationActivity opens once it starts.
                getAppInstance().setDeepLink("https://hadilive.com/prizeList");
                BottomNavigationActivity.start(activity);
            }
        });
    }
}
