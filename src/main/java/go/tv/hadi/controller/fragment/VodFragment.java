/*
 * Shows the home tab: a vertical list of home sections from the API, a live competition banner, a
 * subscription warning and a top bar with the user's points, jokers and diamonds. onResume
 * requests home data (the guest or member request) and profile info, and onRequestSuccess refills
 * the shared sections list in place before replaying any pending targetItemId through the same
 * carousel listener that handles taps. Competition broadcasts are received only between onResumed
 * and onPaused, and the last competition received is kept for the join button. Link items with
 * listed ids go through a stored KYC status, which can lead to a holdings call and then the
 * investment screen.
 */
package go.tv.hadi.controller.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import com.zennenix.sdk.core.support.InvestApiClient;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import retrofit2.Response;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.AppNavigator;
import go.tv.hadi.view.adapter.HomeSectionListAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zennenix.sdk.core.support.PreferenceStore2;
import go.tv.hadi.view.decoration.NewArrivalItemDecoration;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.controller.activity.ArrivalActivity;
import go.tv.hadi.controller.activity.InvestMernisCheckActivity;
import go.tv.hadi.controller.activity.MainUnityActivity;
import go.tv.hadi.controller.activity.SeriesActivity;
import go.tv.hadi.controller.activity.VideoPlayerActivity;
import go.tv.hadi.controller.activity.WebViewActivity;
import go.tv.hadi.model.constant.BroadcastEvent;
import go.tv.hadi.model.constant.BroadcastKey;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.HomeSectionItemType;
import go.tv.hadi.model.constant.PlaySubscriptionState;
import go.tv.hadi.model.entity.Arrival;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.HomeSection;
import go.tv.hadi.model.entity.HomeSectionItem;
import go.tv.hadi.model.entity.Link;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.UserStatus;
import go.tv.hadi.model.request.GetHomeDataForGuestRequest;
import go.tv.hadi.model.request.GetHomeDataRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetHomeDataResponse;
import go.tv.hadi.model.response.GetProfileInfoResponse;
import go.tv.hadi.model.response.InvestHoldingResponse;
import go.tv.hadi.service.SocketService;
import go.tv.hadi.view.layout.CompetitionLiveView;
import go.tv.hadi.view.layout.HadiClubWarningView;
import go.tv.hadi.view.layout.HomeSectionCarouselLayout;
import go.tv.hadi.view.layout.TopBarGemsLayout;

import java.util.ArrayList;
import java.util.List;

public class VodFragment extends BaseFragment {
    public HomeSectionListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public HomeSectionCarouselLayout.ItemActionListener carouselListener;
    /**
     * The adapter is built around this same list object, so it must be changed in place, never
     * reassigned.
     */
    public List<HomeSection> sections;


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.competitionLiveView)
    public CompetitionLiveView competitionLiveView;

    @BindView(R.id.hadiClubWarningView)
    public HadiClubWarningView hadiClubWarningView;

    @BindView(R.id.topBarGemsLayout)
    public TopBarGemsLayout topBarGemsLayout;

    /**
     * The join button, onSeriesClick and onCinemaClick call this without a null check, so
     * setListener must be called before those run.
     */
    public VodFragmentListener listener;
    /**
     * Holds the last competition from competitionReceivedReceiver; the join button does nothing
     * while it is null.
     */
    public Competition competition;

    /**
     * Zero means no pending target; dispatchTargetItemClick uses it once after home data loads,
     * then resets it to zero.
     */
    public int targetItemId;
    public TopBarGemsLayout.GemsCallback topBarCallback;

    @Override
    public void initListeners() {
        super.initListeners();

        // The banner joins with viewOnly true, while a competition item in a carousel passes
        // false.
        competitionLiveView.setOnJoinClickListener(() -> {
            if (competition != null) {
                listener.onJoinCompetition(competition, true);
            }
        });

        hadiClubWarningView.setOnReactivateClickListener(() -> AppNavigator.openUrl(activity, "https://play.google.com/store/account/subscriptions"));

        // The callback is read only here, so setTopBarCallback must come before initListeners;
        // setting it later never reaches the layout.
        topBarGemsLayout.setCallback(topBarCallback);
    }

    @Override
    public void onPaused() {
        super.onPaused();
        // Each unregister matches a register in onResumed, so receivers never run while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(competitionReceivedReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(competitionStartedReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(competitionFinishedReceiver);
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // Each receiver registered here has a matching unregister in onPaused. Registering
        // twice without removing would deliver each broadcast twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(competitionReceivedReceiver, new IntentFilter(BroadcastEvent.COMPETITION_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(activity).registerReceiver(competitionStartedReceiver, new IntentFilter(BroadcastEvent.COMPETITION_STARTED.getApiValue()));
        LocalBroadcastManager.getInstance(activity).registerReceiver(competitionFinishedReceiver, new IntentFilter(BroadcastEvent.COMPETITION_FINISHED.getApiValue()));
        // Asks again for the competition state on each resume, as the started and finished
        // receivers also do.
        SocketService.requestCompetition();
    }

    @Override
    public void setupViewModel() {
        // Uses the layout manager and adapter built in initData, so initData must have run first
        // or these would be null.
        recyclerView.addItemDecoration(new NewArrivalItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The warning is worked out once here from the current user and is not re-checked on
        // resume.
        updateSubscriptionWarning();
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request) {
        ApiMethod homeTabMethod = ApiMethod.GET_HOME_TAB_DATA;
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        // Guest and member home data get the same handling; only the request that was sent
        // differs.
        switch (method) {
            case GET_HOME_TAB_DATA:
            case GET_HOME_TAB_DATA_FOR_GUEST:
                GetHomeDataResponse getHomeDataResponse = (GetHomeDataResponse) response;
                final List<HomeSection> sectionList = getHomeDataResponse.getSections();
                // Cleared and refilled rather than replaced, because the adapter keeps a reference
                // to this list.
                sections.clear();
                sections.addAll(sectionList);
                adapter.notifyDataSetChanged();
                // Runs after the list is filled, so a target id from a deep link can be found
                // among the new items.
                dispatchTargetItemClick();
                break;
            case PROFILE_INFO:
                final GetProfileInfoResponse getProfileInfoResponse = (GetProfileInfoResponse) response;
                final User user = getProfileInfoResponse.getUser();
                getAppInstance().setUser(user);
                // The bar reads the current user, so the user is stored on the app first.
                updateTopBarGems();
                break;

        }
    }
    /**
     * Returns this so the listener can be set while the fragment is being created.
     */
    public VodFragment setListener(VodFragmentListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        sections = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        // Also used by dispatchTargetItemClick to replay a click on a target item, so every
        // handler must work without a real tap.
        carouselListener = new HomeSectionCarouselLayout.ItemActionListener() {
            @Override
            public void onArrivalClick(int sectionIndex, int carouselIndex, HomeSectionItem item) {
                // A guest on an item not open to guests is sent to the splash screen and nothing
                // opens.
                if (isItemBlockedForGuest(item)) return;
                Arrival arrival = item.getArrival();
                final Intent intent = new Intent(context, ArrivalActivity.class);
                // Both indices are sent out and read back in onActivityResult to find the item
                // whose follow state changed.
                intent.putExtra("extra.sectionIndex", sectionIndex);
                intent.putExtra("extra.carouselIndex", carouselIndex);
                intent.putExtra("extra.arrivalId", arrival.getArrivalId());
                intent.putExtra("extra.imageUrl", arrival.getDetailImageUrl());
                intent.putExtra("extra.applyUrl", arrival.getApplyUrl());
                intent.putExtra("extra.isFollowing", arrival.getIsFollowing());
                // 5000 is the request code onActivityResult checks for the follow result.
                startActivityForResult(intent, 5000);
            }

            @Override
            public void onCompetitionClick(HomeSectionItem item) {
                if (isItemBlockedForGuest(item)) return;
                Competition competition = item.getCompetition();
                if (listener != null)
                    listener.onJoinCompetition(competition, false);
            }

            @Override
            public void onLinkClick(HomeSectionItem item) {
                // Link items with these ids go through the KYC check instead of opening their URL
                final List<Integer> LIST_OF_KYC_IDs_REQUIRED = List.of(545, 546, 547, 548, 549);

                if (isItemBlockedForGuest(item)) return;
                Link link = item.getLink();
                // The id list wins over the link's own kind: a listed id never opens its URL.
                if (LIST_OF_KYC_IDs_REQUIRED.contains(item.getId())) {
                    checkKycStatus();
                } else if (link.isDeepLink()) {
                    // A deep link with an empty URL, or with no listener set, is dropped without
                    // being stored.
                    if (!TextUtils.isEmpty(link.getUrl())) {
                        if (listener != null) {
                            getAppInstance().setDeepLink(link.getUrl());
                            listener.onDeepLinkHandled();
                        }
                    }
                } else {

                    // The user id is appended straight to the URL text; a URL ending in "id=" and
                    // a user id of 42 give a URL ending in "id=42".
                    String urlString = link.getUrl() + getAppInstance().getCurrentUser().getUserId();

                    // The link's flag chooses between the system browser and the in-app web view.
                    if (link.isOpenInExternalBrowser()) {
                        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                        startActivity(browserIntent);
                    } else {
                        final Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("extra.url", urlString);
                        startActivity(intent);
                    }

                }
            }

            @Override
            public void onSeriesClick(HomeSectionItem item) {
                if (isItemBlockedForGuest(item)) return;
                // The item id itself is used as the series id.
                final int seriesId = item.getId();
                // The host is told before the series screen starts.
                listener.onSeriesOpened();
                SeriesActivity.launch(context, seriesId);
            }

            @Override
            public void onCinemaClick(HomeSectionItem item) {
                if (isItemBlockedForGuest(item)) return;
                listener.onVideoOpened();
                VideoPlayerActivity.start(getContext(), item);
            }
        };

        // Taps inside every carousel reach the handlers above through this listener.
        adapter = new HomeSectionListAdapter(sections, context, carouselListener);
    }

    /**
     * Should be set before home data arrives; otherwise the next successful load is the one that
     * uses it.
     */
    public void setTargetItemId(int targetItemId) {
        this.targetItemId = targetItemId;
    }

    public void setTopBarCallback(TopBarGemsLayout.GemsCallback topBarCallback) {
        this.topBarCallback = topBarCallback;
    }

    /**
     * Returns true when the item must not open. Navigation is skipped while the fragment has no
     * activity, but the item still counts as blocked.
     */
    public final boolean isItemBlockedForGuest(HomeSectionItem item) {
        if (App.getInstance().isGuest() && !item.isAccessibleForGuest()) {
            if (activity != null) {
                activity.navigateToSplash();
            }
            return true;
        }
        return false;
    }

    public final void updateSubscriptionWarning() {
        // Only two cases show a warning: premium in grace period, and non-premium on account hold.
        // Any other state leaves the view as it is and does not hide a warning already shown.
        boolean isUserPremium =  getAppInstance().getCurrentUser().isPremiumUser();
        PlaySubscriptionState subscriptionState = PlaySubscriptionState.from(getAppInstance().getCurrentUser().getPlaySubscriptionState());

        if (isUserPremium && subscriptionState == PlaySubscriptionState.GRACE_PERIOD) {
            showClubWarning(getAppInstance().getString(R.string.play_subscription_state_grace_period));
        } else if (!isUserPremium && subscriptionState == PlaySubscriptionState.ACCOUNT_HOLD) {
            showClubWarning(getAppInstance().getString(R.string.play_subscription_state_account_hold));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vod;
    }

    public final void showClubWarning(String message) {
        hadiClubWarningView.showMessage(message);
    }

    public BroadcastReceiver competitionStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SocketService.requestCompetition();
        }
    };

    public BroadcastReceiver competitionFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SocketService.requestCompetition();
        }
    };

    public BroadcastReceiver competitionReceivedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The field is overwritten even with null, which turns the join button off until a
            // competition arrives.
            competition = (Competition) intent.getSerializableExtra(BroadcastKey.COMPETITION.getApiValue());
            if (competition == null) return;
            // READY, ELIMINATED and LATE call stopCompetitionView; every other status calls
            // startCompetitionView.
            if (competition.getStatus() == CompetitionStatus.READY || competition.getStatus() == CompetitionStatus.ELIMINATED || competition.getStatus() == CompetitionStatus.LATE) {
                stopCompetitionView();
            } else {
                startCompetitionView();
            }
        }
    };

    public void checkKycStatus() {
        // With nothing stored the default is NOT_VERIFIED, so a user with no saved status goes to
        // the check screen. Any other stored value opens the investment screen.
        final String kyc_status = PreferenceStore2.getInstance(context).getString("KYC_STATUS", "NOT_VERIFIED");
        switch (kyc_status) {
            case "NOT_VERIFIED":
            case "MERNIS_FAILED":
                InvestMernisCheckActivity.start(activity, false, true);
                break;
            default:
                openInvestmentActivity();
                break;
        }
    }

    /**
     * Searches sections in order and handles only the first item whose id matches; for example, a
     * target in section 1 at position 2 with type arrival calls onArrivalClick(1, 2, item). The
     * guard keeps the target when the listener is not built yet.
     */
    public void dispatchTargetItemClick() {
        if (targetItemId == 0 || carouselListener == null) return;

        for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
            boolean found = false;
            for (int itemIndex = 0; itemIndex < sections.get(sectionIndex).getItems().size(); itemIndex++) {
                HomeSectionItem item = sections.get(sectionIndex).getItems().get(itemIndex);
                if (item.getId() == targetItemId) {
                    // A matching item whose type is not one of these cases is still counted as
                    // found, so nothing opens and the target is dropped.
                    switch (HomeSectionItemType.from(item.getType())) {
                        case link:
                            carouselListener.onLinkClick(item);
                            break;
                        case series:
                            carouselListener.onSeriesClick(item);
                            break;
                        case arrival:
                            carouselListener.onArrivalClick(sectionIndex, itemIndex, item);
                            break;
                        case cinema8:
                            carouselListener.onCinemaClick(item);
                            break;
                        case competition:
                            carouselListener.onCompetitionClick(item);
                            break;
                    }
                    found = true;
                    break;
                }
            }
            // The inner break only leaves the item loop; this flag stops the section loop too.
            if (found) break;
        }
        // Reset whether or not a match was found, so an id that is missing from this load is not
        // tried again on later loads.
        targetItemId = 0;
    }

    public final void openInvestmentActivity() {
        // Built before the call so that both outcomes of the response fill and launch the same
        // intent.
        Intent mainUnityActivity = new Intent(activity, MainUnityActivity.class);
        showProgress();
        InvestApiClient.getInstance().getHoldings(new Callback<InvestHoldingResponse>() {
            @Override
            public void onFailure(Call<InvestHoldingResponse> call, Throwable t) {
                dismissProgress();
                // On a network failure only the message is shown, and the investment screen is not
                // opened.
                showSnackbar(t.getMessage());
            }

            @Override
            public void onResponse(Call<InvestHoldingResponse> call, Response<InvestHoldingResponse> response) {
                dismissProgress();
                // A missing error body is treated as success, and the body is then read without a
                // null check.
                if (response.errorBody() == null) {
                    final InvestHoldingResponse investHoldingResponse = response.body();
                    final List<Asset> assets = investHoldingResponse.getAssets();

                    // The first asset with the filtered symbol supplies the balance; with no such
                    // asset the balance stays "0".
                    Asset apeAsset = assets.stream()
                            .filter(asset -> "APE".equals(asset.getSymbol()))
                            .findFirst()
                            .orElse(null);

                    String apeBalance = "0";
                    if (apeAsset != null) {
                        apeBalance = String.valueOf(apeAsset.getBalance());
                    }
                    mainUnityActivity.putExtra("extra.userToken", App.getInstance().getToken());
                    mainUnityActivity.putExtra("extra.username", App.getInstance().getCurrentUser().getUsername());
                    mainUnityActivity.putExtra("extra.userid", App.getInstance().getCurrentUser().getUserId());
                    mainUnityActivity.putExtra("extra.balance", apeBalance);
                    startActivityForResult(mainUnityActivity, 1);
                } else {
                    mainUnityActivity.putExtra("extra.userToken", App.getInstance().getToken());
                    mainUnityActivity.putExtra("extra.username", App.getInstance().getCurrentUser().getUsername());
                    mainUnityActivity.putExtra("extra.userid", App.getInstance().getCurrentUser().getUserId());
                    mainUnityActivity.putExtra("extra.balance", "0");
                    startActivityForResult(mainUnityActivity, 1);
                }
            }
        });
    }

    public final void startCompetitionView() {
        competitionLiveView.stopBlinking();
    }

    public final void stopCompetitionView() {
        competitionLiveView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The indices were taken when the arrival opened, so the bounds checks stop a shorter list
        // from throwing.
        if (requestCode == 5000 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                boolean isFollowing = data.getExtras().getBoolean("extra.isFollowing");
                int sectionIndex = data.getExtras().getInt("extra.sectionIndex");
                int carouselIndex = data.getExtras().getInt("extra.carouselIndex");
                if (sections == null || sections.isEmpty()) return;
                if (sections.size() <= sectionIndex) return;
                if (sections.get(sectionIndex).getItems().size() <= carouselIndex) return;
                if (sections.get(sectionIndex).getItems().get(carouselIndex).getArrival() == null) return;
                // Only the model changes here; the adapter is not told, so the new state shows
                // when the row is next bound.
                sections.get(sectionIndex).getItems().get(carouselIndex).getArrival().setFollowing(isFollowing);
            }
        }

        // A successful result with code 2000 runs the KYC check again, so the user moves on to
        // whichever screen the stored status now leads to.
        if(requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            checkKycStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home data and profile are fetched again on every resume, so the list and the bar follow
        // changes made on other screens.
        loadHomeData();
        loadProfileInfo();
        if(App.getInstance().isGuest()){
            // Guests get no profile request, so their bar is zeroed here instead.
            resetTopBarGems();
        }
        // "-" means no status was ever stored, and only a status that is already stored gets
        // refreshed.
        String kyc_status = PreferenceStore2.getInstance(activity).getString("KYC_STATUS", "-");
        if(!kyc_status.equals("-")) {
            refreshKycStatus();
        }
    }
    public final void loadHomeData() {
        if (App.getInstance().isGuest()) {
            sendRequest(new GetHomeDataForGuestRequest());
        } else {
            sendRequest(new GetHomeDataRequest());
        }
    }

    public final void loadProfileInfo(){
        if(App.getInstance().isGuest()){
            return;
        }
        sendRequest(ApiMethod.PROFILE_INFO);
    }

    /**
     * Only a 2xx reply stores the new status; failures and other codes keep the stored value. The
     * call is asynchronous, so checkKycStatus may still read the old value.
     */
    public final void refreshKycStatus(){
        showProgress();
        InvestApiClient.getInstance().getUserStatus(new Callback<UserStatus>() {
            @Override
            public void onFailure(Call<UserStatus> call, Throwable t) {
                dismissProgress();
            }

            @Override
            public void onResponse(Call<UserStatus> call, Response<UserStatus> response) {
                dismissProgress();
                if(response.code() >= 200 && response.code() < 300) {
                    PreferenceStore2.getInstance(activity).putString("KYC_STATUS", response.body().getKycStatus());
                }
            }
        });
    }
    /**
     * Callbacks to the host; in onJoinCompetition, viewOnly is true from the banner and false from
     * a carousel item.
     */
    public interface VodFragmentListener {
        void onJoinCompetition(Competition competition, boolean viewOnly);

        void onSeriesOpened();

        void onVideoOpened();

        void onDeepLinkHandled();
    }

    public final void updateTopBarGems(){
        // Before the fragment has its view (a deep link opening the tab), the profile reply of
        // onResume updates the bar.
        if (getView() == null) return;
        // Reads the current user stored by the PROFILE_INFO reply.
        topBarGemsLayout.setUserPoints(getAppInstance().getCurrentUser().getPoints());
        topBarGemsLayout.setJokerCount(getAppInstance().getCurrentUser().getExtraLives());
        topBarGemsLayout.setDiamondCount(getAppInstance().getCurrentUser().getDiamondCount());
    }
    /**
     * Shows zero for all three counters; used for guests, who have no profile.
     */
    public final void resetTopBarGems(){
        topBarGemsLayout.setUserPoints(0);
        topBarGemsLayout.setJokerCount(0);
        topBarGemsLayout.setDiamondCount(0);
    }
}
