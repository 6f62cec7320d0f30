/*
 * Shows an information dialog with a close button and a more-info button, both routed to onClick
 * by bindEvents. Close dismisses. More-info asks AppNavigator to launch the app whose package name
 * comes from resources, also passing a store URI string, and leaves the dialog open.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zennenix.sdk.core.support.AppNavigator;

import go.tv.hadi.R;

public class PaycellInfoDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.image_button_close)
    public ImageButton ibClose;
    @BindView(R.id.button_more_info)
    public Button btnMoreInfo;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_paycell_info;
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnMoreInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ibClose) {
            dismiss();
        } else if (v == btnMoreInfo) {
            String appPackageName = getString(R.string.app_package_name_trendyol);
            String storeUri = getString(R.string.url_uygulama_store_trendyol);
            AppNavigator.launchApp(activity, appPackageName, storeUri);
        }
    }
}
