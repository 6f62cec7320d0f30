package go.tv.hadi.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.BaseFragment;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.ColendiCurrency;

/**
 * Info tab of a crypto asset: its name and description, from the currency given to the
 * constructor.
 */
public class CryptoDetailFragment extends BaseFragment {

    @BindView(R.id.tvCoinTitle)
    public TextView tvCoinTitle;
    @BindView(R.id.tvCoinDesc)
    public TextView tvCoinDesc;

    public ColendiCurrency currency;

    public CryptoDetailFragment() {
    }

    public CryptoDetailFragment(ColendiCurrency currency) {
        this.currency = currency;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here. The fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_crypto_detail, container, false);

        ButterKnife.bind(this, view);

        if (currency != null) {
            tvCoinTitle.setText(currency.getName());
            tvCoinDesc.setText(currency.getDescription());
        }

        return view;
    }
}
