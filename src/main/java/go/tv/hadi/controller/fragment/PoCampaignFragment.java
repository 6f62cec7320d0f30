/*
 * Purchase screen for a campaign that shows the user's balance and the price given to newInstance.
 * A successful PURCHASE_PO_CAMPAIGN request replaces this screen with PoCampaignResultFragment.
 * Both amounts are formatted with the configured currency, whose id decides whether the symbol
 * goes before or after the number.
 */
package go.tv.hadi.controller.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.manager.ConfigManager;
import androidx.fragment.app.FragmentTransaction;

import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.response.BaseResponse;

public class PoCampaignFragment extends BaseFragment {

    @BindView(R.id.button_buy)
    public Button buttonBuy;

    @BindView(R.id.po_campaign_image_button_back)
    public ImageButton imageButtonBack;

    @BindView(R.id.text_view_balance)
    public TextView textViewBalance;

    @BindView(R.id.text_view_price)
    public TextView textViewPrice;

    public double price;

    /**
     * The price travels in the arguments under "key.price", which Android keeps across fragment
     * recreation; setupViewModel reads it back.
     */
    public static PoCampaignFragment newInstance(double price) {
        Bundle bundle = new Bundle();
        bundle.putDouble("key.price", price);
        PoCampaignFragment fragment = new PoCampaignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_po_campaign;
    }

    @Override
    public void initViews() {
        super.initViews();

        imageButtonBack.setOnClickListener(v->{
            if(activity!=null){
                activity.finish();
            }
        });

        buttonBuy.setOnClickListener(v -> {
            // The outcome of the purchase arrives in onRequestSuccess.
            sendRequest(ApiMethod.PURCHASE_PO_CAMPAIGN);
        });
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {

        if (ApiMethod.PURCHASE_PO_CAMPAIGN == method) {
            showResultFragment();
        }
    }

    /**
     * Currency id 2 puts the symbol first and any other id puts it after. For example, symbol S
     * with balance string 12.50 gives "S 12.50" for id 2 and "12.50 S" otherwise.
     */
    public final String getBalanceText() {
        final String amount = getAppInstance().getCurrentUser().getBalanceStr();
        ConfigCurrency configCurrency = ConfigManager.getInstance(context).getCurrency();
        int placement = configCurrency.getId();
        final String currency = configCurrency.getSymbol();
        final String text;

        if (placement == 2) text = currency + " " + amount;
        else text = amount + " " + currency;

        return text;
    }

    public String getPriceText() {
        ConfigCurrency configCurrency = ConfigManager.getInstance(context).getCurrency();
        int placement = configCurrency.getId();
        final String currency = configCurrency.getSymbol();

        final String text;

        // The price is cast to int, dropping any fraction, so 49.9 is shown as 49.
        if (placement == 2) text = currency + " " + ((int) price);
        else text = (int) price + " " + currency;

        return text;
    }

    public final void showResultFragment() {
        FragmentManager fragmentManager = getFragmentManager();

        // With no fragment manager, the result screen is not shown.
        if(fragmentManager!=null){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace swaps whatever is in layout_container for the result fragment.
            transaction.replace(R.id.layout_container, PoCampaignResultFragment.newInstance());
            transaction.commit();
        }
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        if (this.getArguments() != null) {
            // A missing key falls back to 0, shown as 0 with the currency. Without any arguments,
            // the price view keeps the text from the layout.
            price = getArguments().getDouble("key.price", 0);
            textViewPrice.setText(getPriceText());
        }

        textViewBalance.setText(getBalanceText());
    }
}
