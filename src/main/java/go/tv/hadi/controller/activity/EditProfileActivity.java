/*
 * Lets a signed-in user edit profile fields held in the app's shared user: gender, birth date,
 * referral code, avatar and country, and also reach balance transfer, interests and logout.
 * Gender, birth date and referral edits are kept in pending fields, which enable the Ok button,
 * and sendProfileUpdate posts them as one request. Server replies come back through
 * onRequestSuccess and onRequestError, which store the returned user and redraw the form. A new
 * avatar goes through permission check, image picker, a square crop, a resize and a multipart
 * upload that bypasses the usual request path. Each resume re-reads the shared user to refresh the
 * country, avatar and balance rows.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.AvatarActionDialog;
import go.tv.hadi.controller.dialog.BalanceTransitionTypeSelectionDialog;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.zennenix.sdk.core.support.MainSocketManager;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.MultipartBuilder;
import com.zennenix.sdk.core.support.RequestQueueManager;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.manager.api.MultipartRequest;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.BalanceTransferType;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.Country;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.UpdateProfileRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.ChangeAvatarResponse;
import go.tv.hadi.model.response.GetProfileResponse;
import com.zennenix.sdk.core.support.DateUtils;
import com.zennenix.sdk.core.support.AppUtils;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.KeyboardUtils;
import com.zennenix.sdk.core.support.DebugLogger;
import go.tv.hadi.view.layout.CustomSpinnerLayout;
import go.tv.hadi.view.layout.EditProfileAvatarLayout;
import go.tv.hadi.view.widget.Snack;
import go.tv.hadi.view.widget.spinnerdatepicker.DatePicker;
import go.tv.hadi.view.widget.spinnerdatepicker.DatePickerDialog;
import go.tv.hadi.view.widget.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EditProfileActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.llChooseBirthDate)
    LinearLayout llChooseBirthDate;

    @BindView(R.id.tvBirthDate)
    TextView tvBirthDate;

    @BindView(R.id.editProfileAvatarLayout)
    EditProfileAvatarLayout editProfileAvatarLayout;

    @BindView(R.id.btnLogout)
    TextView btnLogout;

    @BindView(R.id.tvUsername)
    TextView tvUsername;

    @BindView(R.id.llSelectCountry)
    LinearLayout llSelectCountry;

    @BindView(R.id.tvCountryName)
    TextView tvCountryName;

    @BindView(R.id.ivCountryFlag)
    CircleImageView ivCountryFlag;

    @BindView(R.id.ibClose)
    ImageButton ibClose;

    @BindView(R.id.ivBirthdateBadge)
    ImageView ivBirthdateBadge;

    @BindView(R.id.ivGenderBadge)
    ImageView ivGenderBadge;

    @BindView(R.id.ivReferenceCodeInfo)
    ImageView ivReferenceCodeInfo;

    @BindView(R.id.tvChooseBirthDate)
    TextView tvChooseBirthDate;

    @BindView(R.id.btnOk)
    Button btnOk;

    @BindView(R.id.spinnerGender)
    CustomSpinnerLayout spinnerGender;

    @BindView(R.id.etReferralCode)
    EditText etReferralCode;

    @BindView(R.id.flReference)
    FrameLayout flReference;

    @BindView(R.id.btnUpdateInterests)
    Button btnUpdateInterests;

    @BindView(R.id.tvReferralCode)
    TextView tvReferralCode;

    @BindView(R.id.flBalance)
    FrameLayout flBalance;

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    /**
     * Request code that marks image picker results in onActivityResult; a crop result is told
     * apart by the crop library's own code.
     */
    private final int imagePickerRequestCode = 124;
    /**
     * Used both for the runtime storage permission request and for the app settings screen, so
     * onRequestPermissionsResult can recognise the reply.
     */
    private final int permissionRequestCode = 125;

    private User user;
    /**
     * Gender text picked in the spinner but not yet sent; null means no change, and a spinner
     * reset to position 0 sets it back to null.
     */
    private String gender;
    /**
     * Birth date picked in this session in the form year-month-day with no padding; stays null
     * until the picker reports a date.
     */
    private String birthDate;
    /**
     * Last date picked, used to reopen the picker on that date; null until the first pick.
     */
    private Calendar birthDateCalendar;
    /**
     * Current referral field text, kept by the text watcher; it becomes an empty string when the
     * field is cleared, and sendProfileUpdate skips empty values.
     */
    private String referralCode;
    /**
     * Time of the last accepted click, shared by every button so that two taps within one second
     * run only once.
     */
    private long lastClickTime;
    /**
     * Whether an avatar is shown; decides if the avatar dialog offers delete and if a delete
     * request may start.
     */
    private boolean hasPhoto;
    private MainSocketManager socketManager;

    private int genderPosition;

    private ConfigManager configManager;
    private ConfigCurrency currency;
    private GoogleAnalyticsEventManager analyticsEventManager;
    private FirebaseAnalytics firebaseAnalytics;
    private List<Integer> paymentTypes;

    public EditProfileActivity() {
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditProfileActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        analyticsEventManager = GoogleAnalyticsEventManager.getInstance(appContext);
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        socketManager = MainSocketManager.getInstance();
        configManager = getAppConfig();
        currency = configManager.getCurrency();
        user = getApp().getCurrentUser();
        paymentTypes = getApp().getPaymentTypes();
        if (user != null) {
            hasPhoto = user.hasAvatar();
        }
        genderPosition = -1;
    }

    @Override
    public void initListeners() {
        spinnerGender.setOnClickListener(this);
        llChooseBirthDate.setOnClickListener(this);
        ibClose.setOnClickListener(this);
        editProfileAvatarLayout.setCallback(avatarCallback);
        btnLogout.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnUpdateInterests.setOnClickListener(this);
        flBalance.setOnClickListener(this);
        ivReferenceCodeInfo.setOnClickListener(this);
        llSelectCountry.setOnClickListener(this);
        spinnerGender.setCallback(genderCallback);
        etReferralCode.addTextChangedListener(referralTextWatcher);
    }

    @Override
    public void initViews() {
        hideAvatarLoading();
        btnOk.setEnabled(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        populateUserInfo();
    }

    @Override
    public void onResumeActions() {
        user = getApp().getCurrentUser();
        updateCountryInfo();
        updateBalanceInfo();
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) return;
        lastClickTime = currentTime;
        if (!getApp().isAuthenticated()) return;
        if (llChooseBirthDate == view) {
            showBirthDatePicker();
        } else if (view == btnLogout) {
            showLogoutAlert();
        } else if (ibClose == view) {
            finish();
        } else if (btnOk == view) {
            // A change of referral code alone is sent at once; when gender or a birth date was
            // picked, a confirmation dialog runs first and sends on its positive button.
            if (gender == null && birthDate == null) {
                sendProfileUpdate();
            } else {
                showChangeOneTimeAlert();
            }
        } else if (ivReferenceCodeInfo == view) {
            showReferenceCodeInfo();
        } else if (flBalance == view) {
            // With exactly one payment type the matching transfer screen opens directly; otherwise
            // a dialog lets the user choose.
            if (paymentTypes.size() == 1)
                openBalanceTransfer(BalanceTransferType.valueof(paymentTypes.get(0)));
            else addFragment(new BalanceTransitionTypeSelectionDialog());
        } else if (btnUpdateInterests == view) {
            analyticsEventManager.sendEvent(appContext.getString(R.string.analytics_category_id),
                    appContext.getString(R.string.analytics_action_id), AnalyticsActionTitle.PROFILE_SCREEN_EDIT_INTERESTS.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.PROFILE_SCREEN_EDIT_INTERESTS.getApiValue(), null);
            ChooseAreaOfInterestsActivity.start(thisActivity);
        } else if (llSelectCountry == view) {
            Country selectedCountry = configManager.getSelectedCountry();
            ChooseCountryActivity.start(thisActivity, selectedCountry, true);
        }
    }

    /**
     * Maps a transfer type to its screen: three types share OtherBalanceActivity with the type
     * passed along, two have their own screens, and any other value does nothing.
     */
    private void openBalanceTransfer(BalanceTransferType type) {
        if (BalanceTransferType.IBAN == type
                || BalanceTransferType.PAYPAL == type
                || BalanceTransferType.TRANFERWISE == type) {
            OtherBalanceActivity.start(thisActivity, type);
        } else if (BalanceTransferType.PAYCELL == type) {
            startPaycellBalance();
        } else if (BalanceTransferType.fastPay == type) {
            startFastPayBalance();
        }
    }

    private void startFastPayBalance() {
        Intent intent = new Intent(appContext, FastPayBalanceActivity.class);
        startActivity(intent);
    }

    private void startPaycellBalance() {
        Intent intent = new Intent(appContext, BalancePaycellActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        // The profile update reply carries the full user, which replaces the local copy and the
        // shared one before the form is redrawn and Ok is disabled again.
        if (ApiMethod.UPDATE_PROFILE == method) {
            GetProfileResponse getProfileResponse = (GetProfileResponse) response;
            // App has already put the code in the shared user; the row shows until a code is seen.
            if (flReference.getVisibility() == View.VISIBLE && getProfileResponse.getUser().hasReferralCode()) {
                showReferenceAddedDialog(getProfileResponse.getUser().getReferralCode());
                flReference.setVisibility(View.GONE);
                trackAdjustEvent(AdjustEventType.ENTERED_REFERENCE_CODE);
            }
            user = getProfileResponse.getUser();
            getApp().setUser(this.user);
            populateUserInfo();
            btnOk.setEnabled(false);
        } else if (ApiMethod.DELETE_AVATAR == method) {
            analyticsEventManager.sendEvent(appContext.getString(R.string.analytics_category_id),
                    appContext.getString(R.string.analytics_action_id), AnalyticsActionTitle.MAIN_SCREEN_REMOVE_PHOTO.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_REMOVE_PHOTO.getApiValue(), null);
            user = getApp().getCurrentUser();
            refreshAvatar(null);
            showToastWithDuration(appContext.getString(R.string.main_fragment_delete_avatar_success_message),
                    Toast.LENGTH_LONG, appContext.getResources().getColor(R.color.positive_toast));
        }
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse response) {
        // Both failures show the server message; the delete branch also stops the avatar spinner,
        // which onRequestFinish stops again for the same method.
        if (ApiMethod.DELETE_AVATAR == method) {
            Snack.error(thisActivity, response.getMessage());
            hideAvatarLoading();
        } else if (ApiMethod.UPDATE_PROFILE == method) {
            Snack.error(thisActivity, response.getMessage());
        }
    }

    @Override
    public void onRequestFinish(ApiMethod method) {
        if (ApiMethod.DELETE_AVATAR == method) {
            hideAvatarLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step one of the avatar flow: only the first picked image is used, and it goes to the
        // crop screen locked to a 1:1 ratio.
        if (requestCode == imagePickerRequestCode && resultCode == RESULT_OK && data != null) {
            List<Image> images = ImagePicker.getImages(data);
            if (!images.isEmpty()) {
                String path = images.get(0).getPath();
                Uri uri = Uri.fromFile(new File(path));
                CropImage.activity(uri)
                        .setAspectRatio(1, 1)
                        .start(thisActivity);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String path = AppUtils.resizeImage(resultUri.getPath(), 300, 300);
                uploadAvatar(path);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Snack.error(thisActivity, R.string.your_device_does_not_support_the_crop_action);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If permission is now granted the picker opens; if not and the rationale check returns
        // false, the user is sent an alert that leads to app settings, and in the remaining case
        // nothing happens.
        if (requestCode == permissionRequestCode) {
            if (AppUtils.hasPermission(thisActivity)) {
                openImagePicker();
            } else if (!AppUtils.shouldShowRationale(thisActivity)) {
                showStoragePermissionAlert();
            }
        }
    }

    private void openImagePicker() {
        // Single selection with folder browsing; the result comes back to onActivityResult under
        // imagePickerRequestCode.
        ImagePicker imagePicker = ImagePicker.create(this);
        imagePicker.toolbarFolderTitle(getString(R.string.profile_activity_image_picker_folder_title));
        imagePicker.toolbarImageTitle(getString(R.string.profile_activity_image_picker_image_title));
        imagePicker.single();
        imagePicker.returnMode(ReturnMode.ALL);
        imagePicker.folderMode(true);
        imagePicker.theme(R.style.ImagePickerTheme);
        imagePicker.imageDirectory(getString(R.string.app_name));
        imagePicker.start(imagePickerRequestCode);
    }

    private void showStoragePermissionAlert() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.main_fragment_storage_permission_alert_message));
        alertDialog.setPositiveText(getString(R.string.main_fragment_storage_permission_alert_positive_button));
        alertDialog.setNegativeText(getString(R.string.cancel_button));
        alertDialog.show(getSupportFragmentManager(), null);
        // The positive button opens app settings under permissionRequestCode; the listener is
        // attached after show.
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                AppNavigator.openAppSettings(thisActivity, permissionRequestCode);
            }
        });
    }

    private void showReferenceAddedDialog(String referralCode) {
        // Message built by formatting the string resource with the code the server confirmed.
        AlertDialog alertDialog = new go.tv.hadi.controller.dialog.AlertDialog();
        alertDialog.setMessage(appContext.getString(R.string.edit_profile_activity_add_reference_user_success_toast, referralCode));
        alertDialog.setPositiveText(appContext.getResources().getString(R.string.ok_button));
        addFragment(alertDialog);
    }

    private void showChangeOneTimeAlert() {
        AlertDialog alertDialog = new go.tv.hadi.controller.dialog.AlertDialog();
        alertDialog.setMessage(appContext.getString(R.string.you_change_one_time_alert));
        alertDialog.setPositiveText(appContext.getString(R.string.continue_button));
        alertDialog.setNegativeText(appContext.getString(R.string.reject_button));
        // Continue sends the pending update; reject only dismisses, keeping the pending values and
        // Ok enabled so the user can change them.
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                sendProfileUpdate();
            }

            @Override
            public void onNegativeClick() {
                alertDialog.dismissAllowingStateLoss();
            }
        });
        thisActivity.addFragment(alertDialog);
    }

    private void showLogoutAlert() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.main_activity_exit_alert_message));
        alertDialog.setPositiveText(getString(R.string.exit_button));
        alertDialog.setNegativeText(getString(R.string.cancel_button));
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            // The socket is disconnected before logout clears the stored session and leaves the
            // screen.
            @Override
            public void onPositiveClick() {
                disconnectSocket();
                logout();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        addFragment(alertDialog);
    }

    private void showDeleteAvatarAlert() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.main_fragment_delete_avatar_alert_message));
        alertDialog.setPositiveText(getString(R.string.main_fragment_delete_avatar_alert_positive_button));
        alertDialog.setNegativeText(getString(R.string.cancel_button));
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                showAvatarLoading();
                trackRequest(ApiMethod.DELETE_AVATAR);
            }
        });
        addFragment(alertDialog);
    }

    private void showAvatarActionDialog() {
        AvatarActionDialog avatarActionDialog = new AvatarActionDialog();
        avatarActionDialog.setListener(avatarActionCallback);
        // Delete is offered only while hasPhoto is true, which refreshAvatar keeps in step with
        // the shown image.
        avatarActionDialog.setShowDelete(hasPhoto);
        addFragment(avatarActionDialog);
    }

    private void showReferenceCodeInfo() {
        // The info dialog appears only while the user has no referral code; once a code is set the
        // icon shows a check and tapping it does nothing.
        if (!user.hasReferralCode())
            showAlertDialogRes(R.string.profile_activity_information_dialog_message,
                    R.string.profile_activity_information_dialog_positive_button, 0, null);
    }

    private void sendProfileUpdate() {
        // Only non-empty pending values go into the request, so a referral-only change sends just
        // the code; the birth date string is turned into epoch seconds before sending.
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        if (!TextUtils.isEmpty(gender))
            updateProfileRequest.setGender(appContext, gender);
        if (!TextUtils.isEmpty(birthDate))
            updateProfileRequest.setBirthDate(DateUtils.toEpochSeconds(birthDate));
        if (!TextUtils.isEmpty(referralCode))
            updateProfileRequest.setReferralCode(referralCode);
        trackServiceRequest(updateProfileRequest);
    }

    private void uploadAvatar(final String path) {
        // The spinner starts first, so every exit below (file failure, server error flag, network
        // error, success) has to hide it.
        showAvatarLoading();
        MultipartBuilder multipartRequestParams = new MultipartBuilder();

        try {
            File file = new File(path);
            // The file is read as a stream and sent as a PNG part; a file that can't be opened
            // ends the upload with an error snack and no request.
            FileInputStream fileInputStream = new FileInputStream(file);
            multipartRequestParams.addFile("file", fileInputStream, "profile.png", "image/png");
        } catch (Exception e) {
            e.printStackTrace();
            hideAvatarLoading();
            Snack.error(thisActivity, R.string.profile_activity_avatar_upload_error_snackbar);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The multipart request is built outside the normal service call, so the authorization
        // header is copied from the network manager's headers by hand.
        params.put("authorization", getNetworkManager().getHeaders().get("authorization"));
        params.put("cache-control", "no-cache");

        MultipartRequest multipartRequest = new MultipartRequest(ApiMethod.CHANGE_AVATAR, multipartRequestParams, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        DebugLogger.log(ApiMethod.CHANGE_AVATAR.name() + ":" + response);
                        // The same response body is parsed twice: once as ChangeAvatarResponse for
                        // the error flag, and again as GetProfileResponse for the new avatar.
                        ChangeAvatarResponse changeAvatarResponse = new GsonBuilder().disableHtmlEscaping().create().fromJson(response, ChangeAvatarResponse.class);
                        // A reply flagged as an error clears the shown avatar and hasPhoto, the
                        // same as a network failure.
                        if (changeAvatarResponse.isError()) {
                            hideAvatarLoading();
                            refreshAvatar(null);
                            Snack.error(thisActivity, R.string.profile_activity_avatar_upload_error_snackbar);
                            return;
                        }
                        GetProfileResponse getProfileResponse = new GsonBuilder().disableHtmlEscaping().create().fromJson(response, GetProfileResponse.class);
                        // Only the avatar of the returned user is applied to the local user, which
                        // is then stored in the app; the screen shows the local file path, not the
                        // server value.
                        String newAvatar = getProfileResponse.getUser().getAvatar();

                        user.setAvatar(newAvatar);
                        getApp().setUser(user);
                        refreshAvatar(path);
                        hideAvatarLoading();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        hideAvatarLoading();
                        refreshAvatar(null);
                        Snack.error(thisActivity, R.string.profile_activity_avatar_upload_error_snackbar);
                    }
                });

        // Timeout of 30000 ms with zero retries and a backoff multiplier of 1.0, so a slow upload
        // fails once instead of posting the image again.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        RequestQueueManager.getInstance(appContext).addToRequestQueue(multipartRequest);
    }

    private void refreshAvatar(String path) {
        // A null path means no avatar; any non-null path counts as a photo, and the same value
        // goes on to the avatar layout.
        if (path == null)
            hasPhoto = false;
        else
            hasPhoto = true;

        editProfileAvatarLayout.showLocalAvatar(path);
    }

    private void populateUserInfo() {
        // Ok is hidden only when all three one-time fields are set, since nothing would be left to
        // edit.
        if (user.hasGender() && user.hasBirthDate() && user.hasReferralCode()) {
            btnOk.setVisibility(View.GONE);
        }
        // Either birth date or gender being set hides both badges, as each badge stands for the
        // pair of unfilled fields.
        if (user.hasBirthDate() || user.hasGender()) {
            ivGenderBadge.setVisibility(View.GONE);
            ivBirthdateBadge.setVisibility(View.GONE);
        }
        if (user.hasBirthDate()) {
            String birthDate = user.getBirthDateStr();
            // A saved birth date locks the row (the picker can no longer open) and dims the text
            // to half opacity.
            llChooseBirthDate.setClickable(false);
            tvChooseBirthDate.setVisibility(View.GONE);
            tvBirthDate.setText(birthDate);
            ivBirthdateBadge.setVisibility(View.GONE);
            tvBirthDate.setAlpha(0.5f);
        }
        if (user.hasGender()) {
            String gender = user.getGenderStr();
            spinnerGender.setSaved(gender);
            ivGenderBadge.setVisibility(View.GONE);
        }
        // A saved code swaps the editable field for read-only text and turns the info icon into a
        // check; without one the field stays editable.
        if (user.hasReferralCode()) {
            String referralCode = user.getReferralCode();
            etReferralCode.setVisibility(View.GONE);
            tvReferralCode.setVisibility(View.VISIBLE);
            tvReferralCode.setText(referralCode);
            ivReferenceCodeInfo.setImageResource(R.drawable.ic_okay_dark);
        } else {
            etReferralCode.setVisibility(View.VISIBLE);
            tvReferralCode.setVisibility(View.GONE);
        }
    }

    private void updateCountryInfo() {
        Country country = configManager.getSelectedCountry();
        String countryName = country.getName();
        String countryCode = country.getCode();
        String imageName = "flag_" + countryCode.toLowerCase(Locale.ENGLISH);
        int resId = appContext.getResources().getIdentifier(imageName, "drawable", appContext.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so an unknown country shows no
        // flag instead of failing.
        Drawable drawable = resId != 0 ? ContextCompat.getDrawable(appContext, resId) : null;
        tvUsername.setText(user.getUsername());
        editProfileAvatarLayout.setAvatar(user);
        // Besides the country, this also redraws the username and avatar and hides the referral
        // row once the user has a code.
        if (user.hasReferralCode()) flReference.setVisibility(View.GONE);
        tvCountryName.setText(countryName);
        ivCountryFlag.setImageDrawable(drawable);
    }

    private void updateBalanceInfo() {
        String balanceStr = user.getBalanceStr();
        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        String text;
        // When the currency id is 2 the symbol comes before the amount, otherwise after: with
        // balance 12.50 and symbol S the text gets S 12.50 in the first case and 12.50 S in the
        // second.
        if (currencyId == 2)
            text = getString(R.string.edit_profile_activity_balance_textview, (currencySymbol + " " + balanceStr));
        else text = getString(R.string.edit_profile_activity_balance_textview, (balanceStr + " " + currencySymbol));
        tvBalance.setText(text);
        // The content description gets the bare balance without the currency symbol.
        flBalance.setContentDescription(appContext.getResources()
                .getString(R.string.edit_profile_activity_balance_content_description, balanceStr));
    }

    private void disconnectSocket() {
        socketManager.disconnect();
    }

    private void logout() {
        // Clears stored login state, phone number, verification code, start type and any pending
        // deep link before firing LOG_OUT and opening the splash screen.
        getPreferenceStore().saveLoginState(LoginState.LOGOUT);
        getPreferenceStore().savePhoneNumber(null);
        getPreferenceStore().saveVerificationCode(null);
        getPreferenceStore().saveAppStartType(null);
        getApp().setDeepLink(null);
        trackRequest(ApiMethod.LOG_OUT);
        navigateToSplash();
    }

    private void showAvatarLoading() {
        editProfileAvatarLayout.showProgress();
    }

    private void hideAvatarLoading() {
        editProfileAvatarLayout.hideProgress();
    }

    private void showBirthDatePicker() {
        // Both branches build the same picker; they differ only in the date it opens on.
        KeyboardUtils.hideKeyboard(appContext);
        // After an earlier pick in this session the picker reopens on that date.
        if (birthDateCalendar != null) {
            Calendar calendar = Calendar.getInstance();
            new SpinnerDatePickerDialogBuilder()
                    .context(appContext)
                    .callback(dateSetListener)
                    .spinnerTheme(R.style.NumberPickerStyle)
                    .showTitle(true)
                    .showDaySpinner(true)
                    .defaultDate(birthDateCalendar.get(Calendar.YEAR), birthDateCalendar.get(Calendar.MONTH), birthDateCalendar.get(Calendar.DAY_OF_MONTH))
                    .maxDate(calendar.get(Calendar.YEAR) - 13, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                    .minDate(1900, 0, 1)
                    .build()
                    .show();
        } else {
            Calendar calendar = Calendar.getInstance();
            new SpinnerDatePickerDialogBuilder()
                    .context(appContext)
                    .callback(dateSetListener)
                    .spinnerTheme(R.style.NumberPickerStyle)
                    .showTitle(true)
                    .showDaySpinner(true)
                    .defaultDate(1990, 0, 1)
                    .maxDate(calendar.get(Calendar.YEAR) - 13, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                    .minDate(1900, 0, 1)
                    .build()
                    .show();
        }
    }

    private TextWatcher referralTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing enables Ok; clearing the field disables it only when no gender or birth date
            // is pending, so other edits remain sendable.
            if (!TextUtils.isEmpty(editable.toString())) {
                btnOk.setEnabled(true);
            } else {
                if (TextUtils.isEmpty(gender) && TextUtils.isEmpty(birthDate))
                    btnOk.setEnabled(false);
            }
            // Stored on every change, so clearing the field leaves an empty string here, and
            // sendProfileUpdate leaves it out.
            referralCode = editable.toString();
        }
    };

    private CustomSpinnerLayout.Callback genderCallback = new CustomSpinnerLayout.Callback() {
        @Override
        public void onItemSelected(int position, String text) {
            // Position 0 is taken as no selection: the pending gender is cleared, and only if no
            // birth date or referral text is pending are Ok disabled and the badges shown again.
            if (position == 0) {
                gender = null;
                genderPosition = position;
                if ((TextUtils.isEmpty(birthDate) && (TextUtils.isEmpty(referralCode)))) {
                    btnOk.setEnabled(false);
                    ivGenderBadge.setVisibility(View.VISIBLE);
                    ivBirthdateBadge.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other position stores the shown text as the gender; sendProfileUpdate passes
                // it with the context to the request.
                gender = text;
                ivGenderBadge.setVisibility(View.GONE);
                ivBirthdateBadge.setVisibility(View.GONE);
                btnOk.setEnabled(true);
            }
        }
    };

    private AvatarActionDialog.AvatarActionListener avatarActionCallback = new AvatarActionDialog.AvatarActionListener() {
        @Override
        public void onChooseFromGallery() {
            if (AppUtils.hasPermission(thisActivity)) {
                openImagePicker();
            } else {
                AppUtils.requestPermission(thisActivity, permissionRequestCode);
            }
        }

        @Override
        public void onDelete() {
            if (hasPhoto)
                showDeleteAvatarAlert();
        }
    };

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Calendar and picker both use 0-based months, so the picker values go into the
            // calendar unchanged.
            birthDateCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            // Month is 0-based from the picker and is shifted for the request string, which has no
            // zero padding: picking 1990, 0, 5 gives "1990-1-5". DateUtils.toEpochSeconds later
            // parses this exact form.
            birthDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            // The format gives a four-digit year, a zero-padded month and an unpadded day, so
            // picking 1990, 0, 5 gives 1990-01-5 before DateUtils turns it into display text,
            // which is then upper-cased.
            String dateString = DateUtils.toDisplayDate(String.format("%1$tY-%1$tm-%1$te", birthDateCalendar));
            tvBirthDate.setText(dateString.toUpperCase());
            ivBirthdateBadge.setVisibility(View.GONE);
            ivGenderBadge.setVisibility(View.GONE);
            // A new date always enables Ok and hides both badges, whatever the other fields hold.
            btnOk.setEnabled(true);
        }
    };

    private EditProfileAvatarLayout.AvatarClickCallback avatarCallback = new EditProfileAvatarLayout.AvatarClickCallback() {
        @Override
        public void onAvatarClick() {
            // Any tap on the avatar opens the action dialog; the picker or delete flow starts from
            // there.
            showAvatarActionDialog();
        }
    };

}
