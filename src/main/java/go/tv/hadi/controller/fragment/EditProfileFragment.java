/*
 * Runs a profile screen that shows the stored user's name, avatar, country and balance, and sends
 * taps on its rows to sub-screens, dialogs and balance activities. Data moves from the preference
 * store into the user field, then out to the views in updateProfileViews, and back to the store
 * when a profile update or an avatar upload succeeds. Server calls take two routes. sendRequest
 * delivers its results to onRequestSuccess, onRequestError and onRequestFinish, keyed by
 * ApiMethod, while the avatar upload is a direct Volley multipart request. The avatar spinner is
 * shared state: clearAvatar shows it before a delete or upload, and resetAvatar hides it when that
 * request ends or fails. The gallery, permission and crop flows reach uploadAvatar through
 * onActivityResult and onRequestPermissionsResult.
 */
package go.tv.hadi.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.manager.api.MultipartRequest;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.AppUtils;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.InvestApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.core.content.ContextCompat;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.MultipartBuilder;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.zennenix.sdk.core.support.PreferenceStore2;
import com.zennenix.sdk.core.support.RequestQueueManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AppShareHelper;
import com.zennenix.sdk.core.support.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.AboutActivity;
import go.tv.hadi.controller.activity.BalancePaycellActivity;
import go.tv.hadi.controller.activity.BaseHadiActivity;
import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.controller.activity.ChooseAreaOfInterestsActivity;
import go.tv.hadi.controller.activity.ChooseCountryActivity;
import go.tv.hadi.controller.activity.FastPayBalanceActivity;
import go.tv.hadi.controller.activity.MyPrizesActivity;
import go.tv.hadi.controller.activity.OtherBalanceActivity;
import go.tv.hadi.controller.activity.ToslaBalanceActivity;
import go.tv.hadi.controller.activity.UWalletBalanceActivity;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.AvatarActionDialog;
import go.tv.hadi.controller.dialog.JoinedToCompetitionDialog;
import go.tv.hadi.controller.dialog.PrivateCompetitionDialog;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.BalanceTransferType;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.ColendiUserBalance;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.Country;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.JoinToCompetitionRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.ChangeAvatarResponse;
import go.tv.hadi.model.response.GetProfileResponse;
import go.tv.hadi.model.response.JoinPrivateCompetitionResponse;
import go.tv.hadi.view.layout.EditProfileAvatarLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The casts in this class expect the host activity to be a BaseHadiActivity, and for competitions
 * and avatars a BottomNavigationActivity, so it only works inside such a host.
 */
public class EditProfileFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tvUsername)
    public TextView tvUsername;

    @BindView(R.id.tvPersonalInfo)
    public TextView tvPersonalInfo;

    @BindView(R.id.tvUpdateHobbies)
    public TextView tvUpdateHobbies;

    @BindView(R.id.tvShare)
    public TextView tvShare;

    @BindView(R.id.tvHelp)
    public TextView tvHelp;

    @BindView(R.id.tvLogout)
    public TextView tvLogout;

    @BindView(R.id.tvReferralCode)
    public TextView tvReferralCode;

    @BindView(R.id.tvCountryName)
    public TextView tvCountryName;

    @BindView(R.id.tvBalance)
    public TextView tvBalance;

    @BindView(R.id.tvJoinPrivateCompetition)
    public TextView tvJoinPrivateCompetition;
    @BindView(R.id.referralLine)
    public View referralLine;

    @BindView(R.id.fragmentContainer)
    public FrameLayout fragmentContainer;

    @BindView(R.id.editProfileAvatarLayout)
    public EditProfileAvatarLayout editProfileAvatarLayout;

    @BindView(R.id.tvMyPrizes)
    public TextView tvMyPrizes;

    @BindView(R.id.tvStore)
    public TextView tvStore;
    /**
     * The current profile, read from the preference store in initData and again in refreshProfile.
     * initData tolerates null, but updateProfileViews and the upload success path dereference it,
     * so a user must be stored before those run.
     */
    public User user;
    /**
     * Tracks whether an avatar exists. It decides whether the avatar menu offers delete and
     * whether onDelete acts at all. It is set from the stored user in initData and by
     * updateAvatar, which sets it true for any non-null path.
     */
    public boolean hasAvatar;
    /**
     * The last private competition code, taken from the fragment arguments or typed into the
     * dialog. It is kept so that a failed JOIN_COMPETITION can reopen the dialog already holding
     * it.
     */
    public String joinCode;
    public GoogleAnalyticsEventManager analyticsTracker;
    /**
     * Read once in initData. Its id and symbol decide how loadBalance formats the balance text.
     */
    public ConfigCurrency currency;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * The app config from the host activity. It supplies the currency and the selected country
     * used by the country row.
     */
    public ConfigManager countryRepository;
    /**
     * Handles the two avatar menu actions. Delete asks for confirmation only when an avatar
     * exists. Gallery opens the picker at once if permission is held; otherwise it asks for
     * permission with code 125, which onRequestPermissionsResult matches to resume the flow.
     */
    public AvatarActionDialog.AvatarActionListener avatarActionListener = new AvatarActionDialog.AvatarActionListener() {

        @Override
        public void onDelete() {
            if (hasAvatar) {
                showDeleteAvatarDialog();
            }
        }

        @Override
        public void onChooseFromGallery() {
            if (AppUtils.hasPermission(activity)) {
                openImagePicker();
            } else {
                AppUtils.requestPermission(activity, 125);
            }
        }
    };

    /**
     * Only shows the avatar spinner; the image itself changes later in updateAvatar. resetAvatar
     * is its counterpart and hides the spinner again.
     */
    public final void clearAvatar() {
        editProfileAvatarLayout.showProgress();
    }

    /**
     * Asks before deleting. On confirm, the spinner shows first and then DELETE_AVATAR is sent, so
     * the spinner is already visible while the request runs.
     */
    public final void showDeleteAvatarDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.dialog_delete_avatar_msg));

        alertDialog.setPositiveText(getString(R.string.menu_delete_avatar));
        alertDialog.setNegativeText(getString(R.string.cancel));
        alertDialog.setCompact();
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                clearAvatar();
                sendRequest(ApiMethod.DELETE_AVATAR);
            }
        });

        showDialog(alertDialog);
    }

    /**
     * Tapping the avatar opens the action menu. initListeners sets this callback on the layout.
     */
    public EditProfileAvatarLayout.AvatarClickCallback avatarLayoutListener = new
            EditProfileAvatarLayout.AvatarClickCallback() {
        @Override
        public void onAvatarClick() {
            showAvatarActionDialog();
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_profile;
    }
    /**
     * Logs out only on the positive button. The negative button leaves every stored value as it
     * is.
     */
    public final void showLogoutDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.dialog_logout_msg));
        alertDialog.setPositiveText(getString(R.string.log_out));
        alertDialog.setNegativeText(getString(R.string.cancel));
        alertDialog.setCompact();
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                logout();
            }

            @Override
            public void onNegativeClick() {
                // do nothing
            }
        });

        showDialog(alertDialog);
    }

    /**
     * The code passed in fills the dialog through the extra.joinCode argument; null gives a blank
     * dialog. An empty entry is ignored. Any other code is kept in joinCode before the request is
     * sent, so an error can reopen the dialog with it.
     */
    public final void showJoinCompetitionDialog(String joinCode) {
        PrivateCompetitionDialog alertDialog = new PrivateCompetitionDialog();

        alertDialog.setListener(code -> {
            if (!TextUtils.isEmpty(code)) {
                this.joinCode = code;
                JoinToCompetitionRequest joinToCompetitionRequest = new JoinToCompetitionRequest();
                joinToCompetitionRequest.setCode(code);
                sendRequest(joinToCompetitionRequest);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("extra.joinCode", joinCode);
        alertDialog.setArguments(bundle);

        showDialog(alertDialog);
    }

    /**
     * Shown when permission is refused and no rationale should be given. The positive button opens
     * this app's settings screen.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog alertDialog = new AlertDialog();

        alertDialog.setMessage(getString(R.string.dialog_denied_permission_msg));
        alertDialog.setPositiveText(getString(R.string.give_permission));
        alertDialog.setNegativeText(getString(R.string.cancel));
        alertDialog.show(getFragmentManager(), null);

        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                AppNavigator.openAppSettings(activity, 125);
            }
        });
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    /**
     * The success message is filled with the new referral code and the joker count taken from the
     * app instance.
     */
    public final void showReferralDialog(String referralCode) {
        AlertDialog alertDialog = new AlertDialog();
        int bonusAmount = getAppInstance().getReferralJokerCount();

        alertDialog.setMessage(activity.getString(R.string.alert_referral_success,
                referralCode, bonusAmount));

        alertDialog.setPositiveText(activity.getResources().getString(R.string.ok));
        alertDialog.setCompact();
        showDialog(alertDialog);
    }

    /**
     * Tapping through the joined dialog opens the competition carried in the join response.
     */
    public final void showJoinedDialog(JoinPrivateCompetitionResponse response) {

        JoinedToCompetitionDialog dialog = new JoinedToCompetitionDialog();
        dialog.setListener(() -> openCompetition(response));

        showDialog(dialog);
    }

    /**
     * Maps a transfer type to a screen. The four types in the first test share
     * OtherBalanceActivity, which receives the type. PAYCELL, fastPay, TOSLA and UWALLET each open
     * their own activity. Any other type does nothing. From this screen only TOSLA is passed, from
     * the balance row.
     */
    public final void startBalanceTransfer(BalanceTransferType transferType) {
        if (BalanceTransferType.IBAN == transferType || BalanceTransferType.PAYPAL == transferType ||
                BalanceTransferType.TRANFERWISE == transferType || BalanceTransferType.MENAPAY == transferType) {
            OtherBalanceActivity.start(activity, transferType);
        } else if (BalanceTransferType.PAYCELL == transferType) {
            openPaycellBalance();
        } else if (BalanceTransferType.fastPay == transferType) {

            openFastPayBalance();
        } else if (BalanceTransferType.TOSLA == transferType) {
            openTloslaBalance();

        } else if (BalanceTransferType.UWALLET == transferType) {
            openUWalletBalance();

        }
    }

    public final void openFastPayBalance() {
        startActivity(new Intent(activity, FastPayBalanceActivity.class));
    }

    /**
     * Picks from the shared image store. The result comes back to onActivityResult under request
     * code 124.
     */
    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 124);
    }

    public final void openPaycellBalance() {
        startActivity(new Intent(activity, BalancePaycellActivity.class));
    }

    public final void openTloslaBalance() {
        startActivity(new Intent(activity, ToslaBalanceActivity.class));
    }

    public final void openUWalletBalance() {
        startActivity(new Intent(activity, UWalletBalanceActivity.class));
    }

    /**
     * A cancelled operation only hides the avatar spinner and leaves the image unchanged.
     */
    public void onCancelled() {
        resetAvatar();
    }

    /**
     * Only three methods get handling; the rest are ignored. A failed profile update shows a
     * toast. A failed delete shows a toast and hides the spinner. A failed join reopens the dialog
     * with the code held in joinCode so the user can retry.
     */
    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request) {
        switch (method) {
            case UPDATE_PROFILE:
                ToastUtils.showToast(activity, request.getMessage());
                break;
            case DELETE_AVATAR:
                ToastUtils.showToast(activity, request.getMessage());
                resetAvatar();
                break;
            case JOIN_COMPETITION:
                showJoinCompetitionDialog(joinCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse responseInfo) {
        switch (method) {
            case UPDATE_PROFILE:
                GetProfileResponse profileResponse = (GetProfileResponse) responseInfo;
                // Compares the old user with the new one, so this check must run before user is
                // replaced below. It fires only when this update added a referral code, for
                // example when the stored user had none and the response has one.
                if (!user.hasReferralCode() && profileResponse.getUser().hasReferralCode()) {
                    showReferralDialog(profileResponse.getUser().getReferralCode());
                    trackEvent(AdjustEventType.ENTERED_REFERENCE_CODE);
                }
                // Saves the new user. refreshProfile then reads it back from the store and redraws
                // the views and the balance.
                user = profileResponse.getUser();
                getPreferenceStore().saveUser(user);
                refreshProfile();
                break;
            case DELETE_AVATAR:
                analyticsTracker.sendEvent(activity.getString(R.string.category_user_profile),
                        activity.getString(R.string.action_main_screen),
                        AnalyticsActionTitle.MAIN_SCREEN_REMOVE_PHOTO.getApiValue());
                firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_REMOVE_PHOTO
                        .getApiValue(), null);
                // Null marks the avatar as removed: hasAvatar becomes false, the layout clears,
                // and the bottom bar profile icon resets.
                updateAvatar(null);
                showSnackbar(activity.getString(R.string.remove_photo_successfully_message));
                break;
            case JOIN_COMPETITION:
                showJoinedDialog((JoinPrivateCompetitionResponse) responseInfo);
                break;

            default:
                break;
        }
    }

    /**
     * Runs once a request is done, after its success or error callback (see FragmentCallbacks),
     * so it hides the spinner that clearAvatar showed for an avatar delete.
     */
    @Override
    public void onRequestFinish(ApiMethod method) {
        if (ApiMethod.DELETE_AVATAR == method) {
            resetAvatar();
        }
    }

    /**
     * Hides the spinner that clearAvatar showed. Upload and delete call it once they end.
     */
    public final void resetAvatar() {
        editProfileAvatarLayout.hideProgress();
    }

    /**
     * Each listed row sends its taps to onClick in this fragment. The avatar layout uses its own
     * callback instead.
     */
    @Override
    public void initListeners() {
        editProfileAvatarLayout.setCallback(avatarLayoutListener);

        tvPersonalInfo.setOnClickListener(this);
        tvMyPrizes.setOnClickListener(this);
        tvStore.setOnClickListener(this);
        tvReferralCode.setOnClickListener(this);
        tvJoinPrivateCompetition.setOnClickListener(this);
        tvUpdateHobbies.setOnClickListener(this);
        tvCountryName.setOnClickListener(this);
        tvBalance.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
    }

    /**
     * Clears the login state, phone number, verification code, start type, club promote flag and
     * the stored user. It then sends LOG_OUT, switches the API manager's authorization header to a
     * guest token, and returns to the splash screen.
     */
    public final void logout() {
        getPreferenceStore().saveLoginState(LoginState.LOGOUT);
        getPreferenceStore().savePhoneNumber(null);
        getPreferenceStore().saveVerificationCode(null);
        getPreferenceStore().saveAppStartType(null);
        getPreferenceStore().shouldShowClubPromote(null);
        getPreferenceStore().saveUser(null);
        sendRequest(ApiMethod.LOG_OUT);
        ApiManager apiManager = ApiManager.getInstance(activity);
        apiManager.setAuthorizationToken("bearer YOUR_GUEST_TOKEN");
        activity.navigateToSplash();
    }

    /**
     * Sets the analytics, config, currency and user fields that the rest of the fragment reads.
     */
    @Override
    public void initData() {
        super.initData();
        analyticsTracker = GoogleAnalyticsEventManager.getInstance(activity);
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // Expects the host activity to be a BaseHadiActivity; the cast fails otherwise.
        countryRepository = ((BaseHadiActivity) getActivity()).getAppConfig();
        currency = countryRepository.getCurrency();
        user = getPreferenceStore().getUser();
        getPreferenceStore().getVerificationCode();
        // Without a stored user, hasAvatar keeps its default value of false.
        if (user != null) {
            hasAvatar = user.hasAvatar();
        }
        // A join code passed in the arguments opens the join dialog at once.
        if (getArguments() != null && getArguments().getString("extra.joinCode") != null) {
            joinCode =  getArguments().getString("extra.joinCode");
        }
        if (!TextUtils.isEmpty(joinCode)) {
            showJoinCompetitionDialog(joinCode);
        }
    }

    public final void openCompetition(JoinPrivateCompetitionResponse response) {
        // The cast below expects the host to be a BottomNavigationActivity.
        Competition competition = response.getCompetition();
        ((BottomNavigationActivity) activity).showCompetition(competition, true, false);
    }

    /**
     * Re-reads the user from the store, so a save made by any other screen shows up here. It runs
     * on resume and after a profile update.
     */
    public final void refreshProfile() {
        user = getPreferenceStore().getUser();
        updateProfileViews();
        loadBalance();
    }

    /**
     * Takes a local file path or null. Null or empty resets the bottom bar profile icon and stops
     * there. A path shows the local file and, when the device is online, has the bottom bar reload
     * the avatar.
     */
    public final void updateAvatar(String imagePath) {


        this.hasAvatar = imagePath != null;
        editProfileAvatarLayout.showLocalAvatar(imagePath);

        if(TextUtils.isEmpty(imagePath)){
            ((BottomNavigationActivity) getActivity()).resetProfileIcon();
            return;
        }

        if (ConnectivityUtils.isConnected(getActivity()))
            ((BottomNavigationActivity) getActivity()).loadUserAvatar();

    }

    /**
     * Shows the spinner, wraps the file as a PNG part named file, and posts it through Volley. A
     * null or unreadable path throws inside the try: new File(null) throws, and so does
     * FileInputStream on a missing file. In that case the spinner is hidden, an error toast is
     * shown, and nothing is sent.
     */
    public final void uploadAvatar(final String path) {
        clearAvatar();

        MultipartBuilder multipartBuilder = new MultipartBuilder();
        try {
            File file = new File(path);
            multipartBuilder.addFile("file", new FileInputStream(file), "profile.png", "image/png");
        } catch (Exception e) {
            e.printStackTrace();
            resetAvatar();
            ToastUtils.showToast(activity, R.string.general_error);
            return;
        }

        // Copies the current authorization header from the API manager, because this request is
        // queued directly rather than through sendRequest.
        Map headers = new HashMap();
        headers.put("authorization", getApiManager().getHeaders().get("authorization"));
        headers.put("cache-control", "no-cache");

        MultipartRequest multipartRequest = new MultipartRequest(ApiMethod.CHANGE_AVATAR, multipartBuilder, headers,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        DebugLogger.log(ApiMethod.CHANGE_AVATAR.name() + ":" + response);
                        // The same body is parsed twice. First it is read as ChangeAvatarResponse to
                        // read the error flag, then as GetProfileResponse to store the new avatar
                        // URL. The avatar on screen is the local file, not the returned URL.
                        ChangeAvatarResponse changeAvatarResponse =  new GsonBuilder().disableHtmlEscaping().create().fromJson(response, ChangeAvatarResponse.class);
                        // An error flag clears the avatar and stops here.
                        if (changeAvatarResponse.isError()){
                            resetAvatar();
                            updateAvatar(null);
                            ToastUtils.showToast(activity, R.string.general_error);
                            return;
                        }
                        GetProfileResponse avatarResponse = new GsonBuilder().disableHtmlEscaping().create().fromJson(response, GetProfileResponse.class);
                        String avatarPath = avatarResponse.getUser().getAvatar();
                        user.setAvatar(avatarPath);
                        getPreferenceStore().saveUser(user);
                        updateAvatar(path);
                        resetAvatar();
                    }
                }, new Response.ErrorListener() {
            // Any network or server error clears the avatar, even if one was showing before the
            // upload began.
            @Override
            public void onErrorResponse(VolleyError error) {
                resetAvatar();
                updateAvatar(null);
                ToastUtils.showToast(activity, R.string.general_error);
            }
        });

        // Sets a 30-second timeout, no retries and a backoff multiplier of 1, so a slow upload
        // fails once instead of being sent again.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        RequestQueueManager.getInstance(activity).addToRequestQueue(multipartRequest);
    }


    /**
     * Needs a selected country and a non-null user, since both are dereferenced without checks.
     */
    public final void updateProfileViews() {
        Country country1 = countryRepository.getSelectedCountry();

        String country = country1.getName();
        String countryCode = country1.getCode();
        // Builds a drawable name from the country code; code TR, for example, gives flag_tr.
        // Locale.ENGLISH keeps the lowercasing the same in every device language. getIdentifier
        // returns 0 when no such drawable exists.
        int drawableId = activity.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.ENGLISH), "drawable", activity.getPackageName());
        if (drawableId != 0)
            ContextCompat.getDrawable(activity, drawableId);

        tvUsername.setText(user.getUsername());

        editProfileAvatarLayout.setAvatar(user);

        // Hides the referral row once a code exists. Nothing in this method shows it again.
        if (user.hasReferralCode()) {
            tvReferralCode.setVisibility(View.GONE);
        }
        tvCountryName.setText(country);
    }

    /**
     * Reads the name and avatar from the stored user, so a user must be stored when sharing.
     */
    public final void shareInvite() {
        String username = getPreferenceStore().getUser().getUsername();
        String avatar = getPreferenceStore().getUser().getAvatar();
        AppShareHelper.share(activity, username, avatar);
    }

    /**
     * The menu offers delete only when hasAvatar is true.
     */
    public final void showAvatarActionDialog() {
        AvatarActionDialog avatarActionDialog = new AvatarActionDialog();
        avatarActionDialog.setListener(avatarActionListener);
        avatarActionDialog.setShowDelete(hasAvatar);
        showDialog(avatarActionDialog);
    }

    /**
     * Compares the clicked view by identity with each bound row. A view that matches none of them
     * does nothing.
     */
    @Override
    public void onClick(View clickedView) {

        if (tvPersonalInfo == clickedView) {
            activity.replaceFragment(fragmentContainer.getId(), new EditPersonalInfoFragment(), true);

        } else if (clickedView == tvLogout) {
            // The crypto-user flag is cleared on tap, before the user confirms, so it stays false
            // even if the logout dialog is cancelled.
            PreferenceStore2.getInstance(getActivity()).putBoolean("IS_CRYPTO_USER", false);
            showLogoutDialog();

        } else if (clickedView == tvReferralCode) {
            Fragment fragment = new EnterReferralCodeFragment();

            Bundle bundle = new Bundle();
            // Opens the referral screen with key.is.edit set to true.
            bundle.putBoolean("key.is.edit", true);
            fragment.setArguments(bundle);

            activity.replaceFragment(R.id.fragmentContainer, fragment, true);
        } else if (clickedView == tvUpdateHobbies) {
            ChooseAreaOfInterestsActivity.start(getActivity());

        } else if (clickedView == tvShare) {

            analyticsTracker.sendEvent(activity.getString(R.string.category_user_profile),
                    activity.getString(R.string.action_main_screen),
                    AnalyticsActionTitle.MAIN_SCREEN_INVITE.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_INVITE.getApiValue(),
                    null);

            shareInvite();

        } else if (clickedView == tvHelp) {
            analyticsTracker.sendEvent(activity.getString(R.string.category_user_profile),
                    activity.getString(R.string.action_main_screen),
                    AnalyticsActionTitle.MAIN_SCREEN_ABOUT_US.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_ABOUT_US.getApiValue(),
                    null);
            startActivity(new Intent(activity, AboutActivity.class));
        } else if (tvBalance == clickedView) {
            // The balance row goes straight to the TOSLA screen through startBalanceTransfer.
            startBalanceTransfer(BalanceTransferType.TOSLA);
        } else if (tvJoinPrivateCompetition == clickedView) {
            // Null opens the join dialog without a prefilled code.
            showJoinCompetitionDialog(null);
        } else if (tvCountryName == clickedView) {

            Country country = countryRepository.getSelectedCountry();
            // Starts the country chooser with the current selection.
            ChooseCountryActivity.start(activity, country, true);

        } else if (tvMyPrizes == clickedView) {
            startActivity(MyPrizesActivity.createIntent(activity));

        } else if (tvStore == clickedView) {
            activity.replaceFragment(R.id.fragmentContainer, new StoreFragment(), true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the request from the gallery action. Granted opens the picker. Refused with no
        // rationale to show opens the settings dialog. Refused with a rationale allowed still
        // opens the picker.
        if (requestCode == 125) {
            if (AppUtils.hasPermission(activity)) {
                openImagePicker();
            } else {
                if (!AppUtils.shouldShowRationale(activity)) {
                    showPermissionDeniedDialog();
                } else {
                    openImagePicker();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the profile and reloads the balance each time the screen resumes, so changes
        // made in sub-screens or other activities appear.
        refreshProfile();
    }

    public final void loadBalance() {
        // Asks the balance client for the total. The host shows an error body as a dialog, and a
        // failure leaves the current balance text as it is.
        InvestApiClient.getInstance().getUserBalance(new Callback<ColendiUserBalance>() {
            @Override
            public void onResponse(Call<ColendiUserBalance> call, retrofit2.Response<ColendiUserBalance> response) {

                if (response.errorBody() != null) {
                    try {
                        ((BaseHadiActivity) activity).showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    String balanceAmount = String.valueOf(response.body().getTotalTRYBalance());
                    int currencyId = currency.getId();
                    String colenditryCurrency = currency.getSymbol();
                    String str = "";
                    // Currency id 2 puts the symbol before the amount, for example symbol then
                    // 12.5. Any other id puts it after, for example 12.5 then symbol.
                    if (currencyId == 2) {
                        str = activity.getString(R.string.balance, colenditryCurrency + " " + balanceAmount);
                    } else {
                        str = activity.getString(R.string.balance, balanceAmount + " " + colenditryCurrency);
                    }
                    tvBalance.setText(str);
                    // Show a zero balance without the decimal part
                    if (tvBalance.getText().toString().equals("0.0 ₺")) {
                        tvBalance.setText("0 ₺");
                    }
                    // The content description uses the formatted string, not the shortened zero
                    // text set just above.
                    tvBalance.setContentDescription(activity.getResources().getString(R.string.cd_balance2, String.valueOf(str)));
                }
            }

            @Override
            public void onFailure(Call<ColendiUserBalance> call, Throwable t) {

            }
        });

    }

    /**
     * Reads the file path from the DATA column of the first row. It returns null when the query
     * returns no cursor, no rows or no DATA column.
     */
    public String getRealPathFromUri(Uri contentUri) {

        // Queries only the DATA column, which is the only one read back.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {

            return null;
        } else {
            // The finally block closes the cursor on each return inside the try, including the
            // early null return.
            try {
                int column_index =
                        cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index < 0 || !cursor.moveToFirst()) {
                    return null;
                }
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skips all work once the fragment is detached, since the steps below use the activity.
        if (getContext() == null) {
            return;
        }

        // Handles two results: the gallery pick under 124 from openImagePicker, and the cropper
        // under 203. Both end in uploadAvatar.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK &&
                data != null) {

            //get the image' content uri from the image selected
            try (InputStream inputStream = activity.getContentResolver().openInputStream(data.getData())) {
                // Opened only to check that the image can be read.
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri selectedUri = data.getData();
            if (selectedUri == null) {
                return;
            }

            // A null path from the lookup is passed on unchanged. uploadAvatar then fails inside
            // its try and shows an error toast.
            String path = getRealPathFromUri(selectedUri);
            uploadAvatar(path);

        } else if (requestCode == 203) {

            CropImageView.CropResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                String path = resultUri.getPath();
                // Resizes the cropped file, passing 300 and 300 as the size. The returned path
                // replaces the crop path before the upload.
                path = AppUtils.resizeImage(path, 300, 300);
                uploadAvatar(path);

            } else if (resultCode == 204) {
                // The 204 result shows an invalid image toast. Any other result, such as a cancel,
                // does nothing.
                ToastUtils.showToast(activity, R.string.invalid_image);
            }
        }
    }


}
