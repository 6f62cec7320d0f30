/*
 * Lets the user pick which backend environment the app talks to from a row of five tabs, and opens
 * settings from a footer. Construction inflates the layout, finds the tab row and footer, loads
 * the stored preferences and tab titles, registers listeners and fills the tabs. These steps run
 * in that order because each one uses the results of the one before. Each layout pass reselects
 * the tab for the stored start type and updates visibility from the login state. Selecting a tab
 * saves the matching start type, sets it in Constant, refreshes the API base URL and notifies the
 * callback.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.model.constant.AppStartType;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.view.widget.RoundedIndicatorTabLayout;

public class ApiTypeControllerLayout extends FrameLayout implements RoundedIndicatorTabLayout.OnTabSelectListener, View.OnClickListener {

    /**
     * Implemented by the host to react to an environment change or a footer tap; both calls are
     * skipped while no callback is set.
     */
    public interface ApiTypeCallback {
        void onTypeChanged();
        void onSettingsClicked();
    }

    public Context context;
    public PreferenceStore2 apiManager;
    public LoginState loginState;
    public String[] tabTitles;
    public RoundedIndicatorTabLayout tabLayout;
    public FrameLayout footerView;
    /**
     * Tab position from 0 to 4, kept in step with tabLayout by onTabSelected and
     * restoreSelectedTab, and read by applyApiType.
     */
    public int selectedIndex;

    public ApiTypeControllerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onTabSelected(int index) {
        selectedIndex = index;
        // The new type is saved and set before the base URL is refreshed and before the callback
        // runs.
        applyApiType();
        ApiMethod.refreshBaseUrl();
        if(callback != null) callback.onTypeChanged();
    }

    public final void initData() {
        apiManager = PreferenceStore2.getInstance(context);
        tabTitles = new String[]{
                context.getString(R.string.callem_app_develop_label),
                context.getString(R.string.callem_app_test_label),
                context.getString(R.string.callem_app_mobile_label),
                context.getString(R.string.callem_app_production_label),
                context.getString(R.string.callem_app_arabic_label)
        };
        loginState = apiManager.getLoginState();
    }

    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_api_type_controller, this, true);
        bindViews();
        initData();
        setListeners();
        setupTabs();
    }

    public final void bindViews() {
        tabLayout = findViewById(R.id.tab_layout);
        footerView = findViewById(R.id.footer_view);
    }

    public final void updateVisibility() {
        loginState = apiManager.getLoginState();
        // All three states handled here hide the layout while keeping its space; any other state
        // leaves visibility as it was.
        if (LoginState.LOGGED_IN == loginState ||
                LoginState.USERNAME_NOT_ENTERED == loginState) {
            setVisibility(INVISIBLE);
        } else if (LoginState.LOGOUT == loginState) {
            setVisibility(INVISIBLE);
        }
    }

    public final void applyApiType() {
        AppStartType appStartType;
        if(selectedIndex == 0) {
            appStartType = AppStartType.DEV;
            apiManager.saveAppStartType(appStartType.getApiValue());
        } else if(selectedIndex == 1) {
            appStartType = AppStartType.TEST;
            apiManager.saveAppStartType(appStartType.getApiValue());
        } else if(selectedIndex == 2) {
            appStartType = AppStartType.MBL;
            apiManager.saveAppStartType(appStartType.getApiValue());
        } else if(selectedIndex == 3) {
            appStartType = AppStartType.PROD;
            apiManager.saveAppStartType(appStartType.getApiValue());
        } else {
            appStartType = AppStartType.ARABIC;
            apiManager.saveAppStartType(appStartType.getApiValue());
        }
        Constant.setAppStartType(appStartType);
    }

    public final void setListeners() {
        tabLayout.setOnTabSelectListener(this);
        footerView.setOnClickListener(this);
    }

    public final void setupTabs() {
        tabLayout.setIndicatorBackground(R.drawable.api_type_setting_indicator_backgroud);
        tabLayout.setItems(tabTitles);
    }

    public final void restoreSelectedTab() {
        // A stored type that matches none of the five branches leaves both the tab and
        // selectedIndex unchanged.
        AppStartType currentType = apiManager.getAppStartType();
        if(currentType == AppStartType.DEV) {
            tabLayout.setSelectedIndex(0);
            selectedIndex = 0;
        } else if(currentType == AppStartType.TEST) {
            tabLayout.setSelectedIndex(1);
            selectedIndex = 1;
        } else if(currentType == AppStartType.MBL) {
            tabLayout.setSelectedIndex(2);
            selectedIndex = 2;
        } else if(currentType == AppStartType.PROD) {
            tabLayout.setSelectedIndex(3);
            selectedIndex = 3;
        } else if(currentType == AppStartType.ARABIC) {
            tabLayout.setSelectedIndex(4);
            selectedIndex = 4;
        }
    }

    @Override
    public void onClick(View view) {
        if(view == footerView) {
            if(callback != null) callback.onSettingsClicked();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs on every layout pass, so the selection and visibility are re-derived from stored
        // preferences each time.
        super.onLayout(changed, left, top, right, bottom);
        restoreSelectedTab();
        updateVisibility();
    }

    public ApiTypeCallback callback;
    public void setCallback(ApiTypeCallback callback) {
        this.callback = callback;
    }
}
