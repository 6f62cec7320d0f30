/*
 * Shows a three-column grid of push categories that the user toggles on and off, and sends the
 * chosen category ids to the server when Save is pressed. Categories are requested once the views
 * are ready, again from the Retry action after a load error, and again on each reconnection while
 * isLoading is false. Each successful load clears any pending selection. Clicks in the adapter
 * flip a category's selected flag and add it to or remove it from selectedCategories. That list
 * decides whether Save is enabled and whether leaving asks for confirmation. The connectivity
 * receiver is registered in initData and must stay paired with the unregister in onFinalCleanup.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.view.adapter.InterestsListAdapter;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.widget.Snack;
import go.tv.hadi.manager.api.ErrorResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.PushCategory;
import go.tv.hadi.model.request.SendPushCategoriesRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetPushCategoriesResponse;
import go.tv.hadi.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaOfInterestsActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.ibMenu)
    public ImageButton ibBack;

    @BindView(R.id.rvInterests)
    public RecyclerView rvInterests;

    @BindView(R.id.btnSave)
    public Button btnSave;

    public GridLayoutManager layoutManager;
    public InterestsListAdapter adapter;

    /**
     * Passed to the adapter in initData; updateCategories refills this same list object in place
     * instead of reassigning it, then notifies the adapter.
     */
    public List<PushCategory> categories;
    /**
     * Categories toggled since the last load or save, keyed by id; non-empty means unsaved
     * changes, which enables Save and makes back show the exit dialog.
     */
    public List<PushCategory> selectedCategories;
    /**
     * True from onViewsReady until the first response or error for the category request; while
     * true, reconnection does not start another request.
     */
    public boolean isLoading;
    /**
     * Set after the first successful load and never reset; the Save button and the exit dialog
     * both need it.
     */
    public boolean hasLoaded;
    public GoogleAnalyticsEventManager requestHelper;
    public FirebaseAnalytics firebaseAnalytics5;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseAreaOfInterestsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_area_of_interests;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        categories = new ArrayList<>();
        selectedCategories = new ArrayList<>();
        requestHelper = GoogleAnalyticsEventManager.getInstance(appContext);
        firebaseAnalytics5 = FirebaseAnalytics.getInstance(appContext);


        //set network changed receiver
        networkReceiver = NetworkChangeReceiver.getInstance();
        networkReceiver.setListener(networkListener);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Reconnection events reach networkListener, which can reload the categories and so
        // discard unsaved toggles.
        registerReceiver(networkReceiver, intentFilter);


        adapter = new InterestsListAdapter(appContext, categories, adapterListener);
        layoutManager = new GridLayoutManager(appContext, 3);
        // Set Span Size for the first item to be of size 3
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
    public void onRequestError(ApiMethod method, ErrorResponse request) {
        super.onRequestError(method, request);
        // A failed save only shows the message, and the toggles are kept so Save can be pressed
        // again; a failed load offers an indefinite Retry and clears isLoading so a reconnection
        // can also retry.
        if (ApiMethod.SEND_PUSH_CATEGORIES == method) {
            Snack.error(thisActivity, request.getMessage());
        } else if (ApiMethod.GET_PUSH_CATEGORIES == method) {
            Snack.error(thisActivity,
                    request.getMessage(),
                    getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestCategories();
                        }
                    }, Snackbar.LENGTH_INDEFINITE);
            isLoading = false;
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse result) {
        if (ApiMethod.GET_PUSH_CATEGORIES == method) {
            updateCategories((GetPushCategoriesResponse) result);
            isLoading = false;
            hasLoaded = true;
        } else if (ApiMethod.SEND_PUSH_CATEGORIES == method) {
            //save done
            btnSave.setEnabled(false);
            // Emptying this list disables the exit dialog, but the selected flags on categories
            // stay set, so the next save sends those ids again.
            selectedCategories.clear();

        }
    }

    @Override
    public void onFinalCleanup() {
        unregisterReceiver(networkReceiver);
        super.onFinalCleanup();
    }

    /**
     * Replaces the list with the server result, clears pending toggles and disables Save, since a
     * fresh list has no unsaved changes yet. The scroll to the top is posted so that it runs after
     * the RecyclerView has handled the data change.
     */
    public final void updateCategories(GetPushCategoriesResponse response) {
        categories.clear();
        categories.addAll(response.getResult());
        selectedCategories.clear();
        btnSave.setEnabled(false);
        adapter.notifyDataSetChanged();

        rvInterests.post(new Runnable() {
            @Override
            public void run() {
                rvInterests.scrollToPosition(0);
            }
        });
    }

    public final void requestCategories() {
        trackRequest(ApiMethod.GET_PUSH_CATEGORIES);
    }

    /**
     * Builds the id list from the selected flags on every category, not from selectedCategories. A
     * category clicked on and then off again is left out, and any category still flagged from an
     * earlier save is sent again.
     */
    public final void sendSelectedCategories() {
        SendPushCategoriesRequest sendPushCategories = new SendPushCategoriesRequest();
        List<Integer> categoryIds = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            PushCategory category = categories.get(i);
            if (category.isSelected()) {
                categoryIds.add(category.getId());
            }
        }

        sendPushCategories.setPushCategories(categoryIds);
        trackServiceRequest(sendPushCategories);

    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // Set before the request so a connectivity broadcast arriving meanwhile does not issue a
        // second request.
        isLoading = true;
        requestCategories();
    }

    public final void showExitDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(getString(R.string.exit_message));
        dialog.setPositiveText(getString(R.string.exit_positive));
        dialog.setNegativeText(getString(R.string.exit_negative));
        dialog.setCompact();
        dialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }
        });

        addFragment(dialog);
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same path as the on-screen back button.
        onClick(ibBack);
    }

    @Override
    public void onClick(View v) {

        if (ibBack == v) {
            // Asks for confirmation only when there are unsaved toggles on loaded data; otherwise
            // the screen closes at once.
            if (hasLoaded && selectedCategories.size() > 0) {
                showExitDialog();
            } else {
                finish();
            }

        } else if (btnSave == v) {
            // Save stays enabled until onRequestSuccess disables it, so pressing it again before
            // the response sends again and logs a second analytics event.
            sendSelectedCategories();

            // analytics
            String shareTitle = appContext.getString(R.string.app_name);
            String shareMessage = appContext.getString(R.string.share_message);
            // The same save action value is sent to both trackers; the legacy tracker also gets
            // the app name and share message strings.
            requestHelper.sendEvent(shareTitle, shareMessage, AnalyticsActionTitle.INTEREST_SCREEN_SAVE.getApiValue());
            firebaseAnalytics5.logEvent(AnalyticsActionTitle.INTEREST_SCREEN_SAVE.getApiValue(), null);
        }
    }

    @Override
    public void initListeners() {
        rvInterests.setLayoutManager(layoutManager);
        rvInterests.setAdapter(adapter);
        // Save starts disabled and is enabled only by a click that leaves selectedCategories
        // non-empty.
        btnSave.setEnabled(false);
    }

    public NetworkChangeReceiver networkReceiver;

    public NetworkChangeReceiver.ConnectionListener networkListener = new NetworkChangeReceiver.ConnectionListener() {
        @Override
        public void onConnected() {
            // Reloading on every reconnection after the first load resets the grid and drops
            // unsaved toggles.
            if (!isLoading) {
                requestCategories();
            }
        }

        @Override
        public void onDisconnected() {
        }
    };

    public InterestsListAdapter.Callback adapterListener = new InterestsListAdapter.Callback() {
        @Override
        public void onItemClick(int position) {
            // The position indexes categories directly, so it must match the adapter's positions.
            PushCategory clickedCategory = categories.get(position);

            //toggle selection
            if (clickedCategory.isSelected()) {
                clickedCategory.setSelected(false);
            } else {
                clickedCategory.setSelected(true);
            }

            //update selected categories list
            boolean foundItem = false;
            // Matching is by id: an entry already in the list is removed (a second click undoes
            // the first), otherwise the clicked category is added.
            for (int i = 0; i < selectedCategories.size(); i++) {
                PushCategory category = selectedCategories.get(i);
                if (clickedCategory.getId() == category.getId()) {
                    selectedCategories.remove(category);
                    foundItem = true;
                }
            }

            if (!foundItem) {
                selectedCategories.add(clickedCategory);
            }

            //update button state
            if (hasLoaded && selectedCategories.size() > 0) {
                btnSave.setEnabled(true);
            } else {
                btnSave.setEnabled(false);
            }
        }
    };
}
