/*
 * Runs an interests step: it loads push categories from the API, shows them in a grid where each
 * tap toggles a category, and sends the selected ids back. showBackground slides the panel in and
 * starts the load. onRequestSuccess puts the loaded categories into the shared list and, once the
 * selection has been sent, posts EVENT_OPEN_NEXT_FRAGMENT. The categories list is shared by
 * reference with the adapter and the tap callback, so it is refilled in place. initData must run
 * before initViews, which uses the adapter and layout manager that initData creates.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.view.adapter.InterestsListAdapter;
import go.tv.hadi.view.widget.Snack;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.entity.PushCategory;
import go.tv.hadi.model.request.SendPushCategoriesRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetPushCategoriesResponse;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaOfInterestsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.fl_background)
    public FrameLayout flBackground;
    @BindView(R.id.rv_interests)
    public RecyclerView rvInterests;
    @BindView(R.id.tv_skip)
    public TextView tvSkip;
    @BindView(R.id.fl_next)
    public FrameLayout flNext;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.pb_next)
    public SpinKitView pbNext;

    /**
     * Holds only the indefinite no-connection snackbar, so a later successful send can dismiss it.
     */
    public Snackbar snackbar;

    public List<PushCategory> categories;

    public GridLayoutManager layoutManager;

    public InterestsListAdapter adapter;

    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    public long lastClickTime;

    public FirebaseAnalytics analytics;

    @Override
    public void initData() {
        super.initData();
        categories = new ArrayList<>();
        analytics = FirebaseAnalytics.getInstance(context);
        adapter = new InterestsListAdapter(context, categories, categoryListener);
        // With three columns, position 0 takes all three spans and every later item takes one, so
        // items 1 to 3 share the second row.
        layoutManager = new GridLayoutManager(context, 3);
        // The first item spans the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_choose_area_of_interests;
    }

    @Override
    public void initListeners() {
        tvSkip.setOnClickListener(this);
        flNext.setOnClickListener(this);

        // The spinner stays hidden until Next is tapped.
        pbNext.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        rvInterests.setLayoutManager(layoutManager);
        rvInterests.setAdapter(adapter);
    }

    public void showBackground(boolean immediate) {
        flBackground.setVisibility(View.VISIBLE);

        // A true flag animates over 250 ms; false applies the end state at once with a 0 ms
        // duration.
        int duration = immediate ? 250 : 0;

        // Starting 300 px lower makes the animation slide the panel up into place.
        flBackground.setTranslationY(300);

        flBackground.animate()
                .setDuration(duration)
                .translationY(0)
                .alpha(1)
                .start();

        // Each show reloads the categories and replaces whatever the list held.
        fetchCategories();
    }

    public void hideBackground(boolean immediate) {
        int duration = immediate ? 250 : 0;

        // translationYBy moves the panel relative to where it is, so it ends 300 px below its
        // current position.
        flBackground.animate()
                .setDuration(duration)
                .translationYBy(300)
                .alpha(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // GONE is set only after the fade finishes, so the panel stays visible
                        // while it animates out.
                        flBackground.setVisibility(View.GONE);
                    }
                })
                .start();

        // Re-enables Skip, which onClick disables after a skip to stop it firing twice.
        tvSkip.setClickable(true);

        if(immediate) {
            // Records that interests were shown, but only on the animated hide.
            getAppInstance().setInterestsShown(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the previous one
        long thisClickTime = System.currentTimeMillis();
        if (thisClickTime - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = thisClickTime;

        if (tvSkip == v) {
            analytics.logEvent(AnalyticsActionTitle.RF_INTERESTS_STEP_SKIPPED.getApiValue(), null);
            postEvent("EVENT_OPEN_NEXT_FRAGMENT");
            tvSkip.setClickable(false);
        } else if (flNext == v) {
            // The arrow gives way to the spinner until onRequestSuccess or onRequestError restores
            // it.
            ivNext.setVisibility(View.GONE);
            pbNext.setVisibility(View.VISIBLE);
            sendCategories();
            analytics.logEvent(AnalyticsActionTitle.RF_INTERESTS_STEP_COMPLETED.getApiValue(), null);

        }
    }

    public final void fetchCategories() {
        sendRequest(ApiMethod.GET_PUSH_CATEGORIES);
    }

    public final void sendCategories() {
        final SendPushCategoriesRequest sendPushCategoriesRequest = new SendPushCategoriesRequest();
        List<Integer> selectedIds = new ArrayList<>();

        // Collects the ids of the selected categories in list order; with none selected, an empty
        // list is still sent.
        for (int i = 0; i < categories.size(); i++) {
            PushCategory category = categories.get(i);
            if (category.isSelected()) {
                selectedIds.add(category.getId());
            }
        }

        sendPushCategoriesRequest.setPushCategories(selectedIds);
        sendRequest(sendPushCategoriesRequest);
    }

    public InterestsListAdapter.Callback categoryListener = new InterestsListAdapter.Callback() {
        @Override
        public void onItemClick(int position) {
            // Flips the flag that sendCategories later reads; position indexes the same list the
            // adapter shows.
            PushCategory category = categories.get(position);

            if (category.isSelected()) {
                category.setSelected(false);
            } else {
                category.setSelected(true);
            }
        }
    };

    public final void onCategoriesLoaded(GetPushCategoriesResponse response) {
        // Refilled in place because the adapter and the callback hold this same list instance.
        categories.clear();
        categories.addAll(response.getResult());
        adapter.notifyDataSetChanged();

        // Posted to the view's queue so the scroll to the top runs after the new items are laid
        // out.
        rvInterests.post(new Runnable() {
            @Override
            public void run() {
                rvInterests.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        // Two separate checks, one for each request this fragment sends; other methods are
        // ignored.
        if (ApiMethod.GET_PUSH_CATEGORIES == apiMethod) {
            onCategoriesLoaded((GetPushCategoriesResponse) response);
        }
        if (ApiMethod.SEND_PUSH_CATEGORIES == apiMethod) {
            ivNext.setVisibility(View.VISIBLE);
            pbNext.setVisibility(View.GONE);
            postEvent("EVENT_OPEN_NEXT_FRAGMENT");
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
    }

    @Override
    public void onRequestError(ApiMethod apiMethod, ErrorResponse apiRequest) {
        // Only a failed send is handled; a failed category load shows nothing here.
        if (ApiMethod.SEND_PUSH_CATEGORIES == apiMethod) {
            ivNext.setVisibility(View.VISIBLE);
            pbNext.setVisibility(View.GONE);
            if (ErrorType.NO_CONNECTION == apiRequest.getErrorType()) {
                // With no connection, an indefinite snackbar offers a retry that resends the
                // current selection; it is stored so a later success can dismiss it.
                snackbar = Snack.error(activity, apiRequest.getMessage(), getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseAreaOfInterestsFragment.this.sendCategories();
                    }
                }, Snackbar.LENGTH_INDEFINITE);
            } else {
                // Other errors show a snack that is not stored.
                Snack.error(activity, apiRequest.getMessage());
            }
        }
    }
}
