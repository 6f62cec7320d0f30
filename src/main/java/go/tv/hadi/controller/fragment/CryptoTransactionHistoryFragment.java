/*
 * Shows a list of crypto transaction history items in a vertical RecyclerView. onCreateView
 * inflates the layout, binds the views with Butter Knife and then calls setupViewModel.
 * setupViewModel attaches a linear layout manager and an adapter built from hostContext and items.
 */
package go.tv.hadi.controller.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.CryptoTransactionHistoryAdapter;

import go.tv.hadi.R;
import go.tv.hadi.model.response.CryptoTransactionHistoryItem;

import java.util.ArrayList;

public class CryptoTransactionHistoryFragment extends BaseFragment {

    /**
     * Set only by the two-argument constructor. The no-argument constructor, which Android uses
     * when it recreates a fragment, leaves it null.
     */
    public Context hostContext;
    /**
     * With the no-argument constructor this starts empty, so no rows are shown.
     */
    public ArrayList<CryptoTransactionHistoryItem> items;

    public CryptoTransactionHistoryFragment(){
        this.items = new ArrayList<>();
    }


    public CryptoTransactionHistoryFragment(Context context, ArrayList<CryptoTransactionHistoryItem> items){
        hostContext = context;
        // The caller's list is kept by reference, not copied.
        this.items = items;
    }

    @BindView(R.id.rvTransactionHistory)
    public RecyclerView rvTransactionHistory;


    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        // The layout manager and adapter need the view bound first, so this runs only after
        // ButterKnife.bind in onCreateView.
        rvTransactionHistory.setLayoutManager(new LinearLayoutManager(hostContext));


        rvTransactionHistory.setAdapter(new CryptoTransactionHistoryAdapter(hostContext, items));
        rvTransactionHistory.getAdapter().notifyDataSetChanged();



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_crypto_transaction, container, false);

        // Binding must come before setupViewModel, which reads rvTransactionHistory.
        ButterKnife.bind(this, view);

        setupViewModel();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
