/*
 * Shows the user's prizes in a paged list, with pull-to-refresh and an empty-state panel.
 * initViews wires the back button, the refresh gesture and the list's end-of-scroll callback, then
 * asks for page 1. Every prize request sets loadingFirstPage first. onRequestSuccess reads that
 * flag to decide whether to replace the list or append to it. Success and error responses for
 * GET_MY_PRIZES both stop the refresh spinner.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.BaseFragment;
import com.google.android.gms.common.util.CollectionUtils;

import go.tv.hadi.model.entity.Prize;
import go.tv.hadi.model.request.MyPrizesRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.MyPrizesResponse;
import go.tv.hadi.view.adapter.PrizeListAdapter;
import go.tv.hadi.view.widget.EndlessRecyclerView;

import java.util.List;

public class MyPrizesFragment extends BaseFragment {

    @BindView(R.id.image_button_back)
    public ImageButton imageButtonBack;

    @BindView(R.id.layout_empty_state)
    public LinearLayout layoutEmptyState;

    @BindView(R.id.recycler_view)
    public EndlessRecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initViews; onRequestSuccess writes into it whenever a prize response arrives.
     */
    public PrizeListAdapter adapter;
    // True while the list is being (re)loaded from the first page
    public boolean loadingFirstPage = true;

    public static MyPrizesFragment newInstance() {
        return new MyPrizesFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_prizes;
    }

    @Override
    public void initViews() {
        super.initViews();

        imageButtonBack.setOnClickListener(v->{
            if(activity!=null) activity.finish();
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Set before sending so the response replaces the list and resets paging instead of
            // appending.
            loadingFirstPage = true;
            sendRequest(new MyPrizesRequest(1));
        });

        adapter = new PrizeListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The request asks for one page past the value the list reports, so a callback with 1
        // requests page 2. This path uses the two-argument sendRequest with false, while the
        // first-page loads use the one-argument form.
        recyclerView.setCallback(page -> {
            loadingFirstPage = false;
            sendRequest(new MyPrizesRequest(page+1), false);
        });

        // The initial load takes the same first-page path as a refresh.
        loadingFirstPage = true;
        sendRequest(new MyPrizesRequest(1));
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request) {
        super.onRequestError(method, request);

        if(ApiMethod.GET_MY_PRIZES == method){
            // The spinner is cleared on failure as well, so a failed refresh does not keep
            // spinning.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        super.onRequestSuccess(method, response);

        if(ApiMethod.GET_MY_PRIZES == method) {
            swipeRefreshLayout.setRefreshing(false);
            if(response instanceof MyPrizesResponse){
                MyPrizesResponse myPrizesResponse = (MyPrizesResponse) response;
                List<Prize> prizes = myPrizesResponse.getResult();
                // A first-page result resets the list's paging counter so later scroll callbacks
                // count from the start again. It also replaces the adapter contents rather than
                // adding to them.
                if(loadingFirstPage) {
                    recyclerView.resetPaging();
                    adapter.setPrizes(prizes);

                    // CollectionUtils.isEmpty treats a null result as empty, so the panel appears
                    // both for null and for zero prizes.
                    if(CollectionUtils.isEmpty(prizes)){
                        layoutEmptyState.setVisibility(View.VISIBLE);
                    }
                    else{
                        layoutEmptyState.setVisibility(View.GONE);
                    }
                }
                else{
                    // Later pages only append, so the empty-state panel keeps the visibility the
                    // first page gave it.
                    adapter.addPrizes(prizes);
                }
            }
        }
    }
}
