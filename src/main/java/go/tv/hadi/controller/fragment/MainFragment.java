/*
 * Drives the main profile screen: username, extra lives, balance with currency code, weekly rank
 * and avatar, all read from the shared user field. That field is reloaded from the app instance on
 * resume, on authentication and on the extra-life event, and it is replaced by the avatar upload
 * response. Changing the avatar follows a fixed chain: permission request 125, the single-image
 * picker started with 124, a square crop returning 203, a 300 by 300 resize, and a multipart
 * upload whose reply updates the image. Taps open the leaderboard, the balance screen or a share,
 * and most of them log the same action title to both analytics trackers.
 */
package go.tv.hadi.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.AppUtils;
import com.zennenix.sdk.core.support.MultipartBuilder;
import com.zennenix.sdk.core.support.RequestQueueManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AppShareHelper;
import com.zennenix.sdk.core.support.ToastUtils;
import com.esafirm.imagepicker.features.ReturnMode;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import me.grantland.widget.AutofitHelper;
import com.esafirm.imagepicker.model.Image;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.manager.api.MultipartRequest;
import go.tv.hadi.R;
import go.tv.hadi.controller.activity.BalanceActivity;
import go.tv.hadi.controller.activity.LeaderboardActivity;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.BalanceTransitionTypeSelectionDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.ChangeAvatarResponse;
import go.tv.hadi.model.response.GetProfileResponse;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

public class MainFragment extends BaseFragment implements View.OnClickListener {
  /**
   * Set in initData, like firebaseAnalytics, currency and configManager; click handlers and the
   * upload reply use it without null checks.
   */
  public GoogleAnalyticsEventManager eventTracker;

  public FirebaseAnalytics firebaseAnalytics;

  /**
   * Read by updateProfileViews for the code appended to the balance, so initData must have run
   * first.
   */
  public ConfigCurrency currency;

  public ConfigManager configManager;

  @BindView(R.id.tvUsername)
  public AutofitTextView tvUsername;

  @BindView(R.id.tvRank)
  public TextView tvRank;

  @BindView(R.id.tvBalance)
  public TextView tvBalance;

  @BindView(R.id.tvExtraLives)
  public TextView tvExtraLives;

  @BindView(R.id.ivAvatar)
  public CircleImageView ivAvatar;

  @BindView(R.id.ivUserUpdateBadge)
  public ImageView ivUserUpdateBadge;

  @BindView(R.id.pbAvatar)
  public ProgressBar pbAvatar;

  @BindView(R.id.vAvatarProgressDim)
  public View vAvatarProgressDim;

  @BindView(R.id.flExtraLife)
  public FrameLayout flExtraLife;

  @BindView(R.id.btnShare)
  public Button btnShare;

  @BindView(R.id.btnLeaderTable)
  public Button btnLeaderTable;

  @BindView(R.id.btnEarnLife)
  public Button btnEarnLife;

  /**
   * Current user shown on screen; may come from the app instance, the preference store or an
   * upload response.
   */
  public User user;

  @Override
  public void setupViewModel() {
    // Starts with the progress overlay hidden and the update badge hidden; updateProfileViews
    // decides later whether the badge shows.
    hideAvatarProgress();
    AutofitHelper.create(tvBalance);
    AutofitHelper.create(tvExtraLives);
    AutofitHelper.create(tvRank);

    ivUserUpdateBadge.setVisibility(View.GONE);
  }

  @Override
  public void onRequestSuccess(ApiMethod api, BaseResponse data) {
    // After authentication the app instance may have no user yet, so the stored user from
    // preferences is used as a fallback.
    if (ApiMethod.AUTHENTICATE == api) {
      user = getAppInstance().getCurrentUser();
      if (user == null) {
        user = getPreferenceStore().getUser();
      }

      user.hasAvatar();

      updateProfileViews();
    } else if (ApiMethod.UPDATE_PROFILE == api) {
      user = getAppInstance().getCurrentUser();
    } else if (ApiMethod.DELETE_AVATAR == api) {
      eventTracker.sendEvent(context.getString(R.string.Ga_Category), context.getString(R.string.Ga_Action),
          AnalyticsActionTitle.MAIN_SCREEN_REMOVE_PHOTO.getApiValue());
      firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_REMOVE_PHOTO.getApiValue(), null);

      // After deletion the avatar goes back to the placeholder with no border, and a success toast
      // is shown.
      user = getAppInstance().getCurrentUser();
      setAvatarImage(null);

      showToastWithFlag(context.getString(R.string.my_profile_remove_photo_successfully_message),
          1, context.getResources().getColor(R.color.success));
    }
  }

  @Override
  public void onRequestError(ApiMethod api, ErrorResponse error) {
    // Only avatar deletion errors are surfaced here; errors from other API methods are ignored by
    // this fragment.
    if (ApiMethod.DELETE_AVATAR == api) {
      showSnackbar(error.getMessage());
      hideAvatarProgress();
    }
  }

  @Override
  public void onRequestFinish(ApiMethod api) {
    // Hides the progress overlay whether the deletion succeeded or failed.
    if (ApiMethod.DELETE_AVATAR == api) {
      hideAvatarProgress();
    }
  }

  @Override
  public void onEvent(String name, Object... data) {
    // Only the extra-lives text is refreshed for this event; the other profile views keep their
    // values.
    if (name.equals("EVENT_MAIN_FRAGMENT_USER_EXTRA_LIVE_CHANGED")) {
      user = getAppInstance().getCurrentUser();
      tvExtraLives.setText("" + user.getExtraLives());
    }
  }

  /**
   * Loads the user's avatar URL into the circular image, with the progress overlay shown until
   * Glide reports success or failure. The placeholder covers both the loading and the error state.
   */
  public final void loadAvatar() {
    showAvatarProgress();

    RequestOptions options = new RequestOptions().placeholder(R.drawable.profile_placeholder).error(R.drawable.profile_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);

    Glide.with(context).load(user.getAvatar()).listener(new RequestListener<Drawable>() {
      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
          DataSource dataSource, boolean isFirstResource) {
        // A loaded image gets the 3 dp border. Returning false lets Glide still place the drawable
        // into ivAvatar itself.
        highlightAvatarBorder();
        hideAvatarProgress();
        return false;
      }

      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
          boolean isFirstResource) {
        // On failure the placeholder from the options stays and the border is left unchanged.
        hideAvatarProgress();
        return false;
      }
    }).apply(options).into(ivAvatar);
  }

  /**
   * Fills every profile view from the user field and the configured currency. It also sets the
   * content descriptions, so screen readers get formatted text rather than the bare numbers.
   */
  public final void updateProfileViews() {
    String code = currency.getCode();

    tvUsername.setText(user.getUsername());
    tvExtraLives.setText("" + user.getExtraLives());
    flExtraLife.setContentDescription(getString(R.string.Static_Content_Description_Extra_Life,
        "" + user.getExtraLives()));
    tvBalance.setText(getString(R.string.balance_with_currency_code_value, user.getBalanceStr())
        + " " + code);
    tvBalance.setContentDescription(
        getString(R.string.Static_Content_Description_Balance, user.getBalanceStr()));

    int rank = user.getWeeklyRank();
    // A rank of 0 or below means no weekly rank. For example, a rank of 0 shows "-" both as text
    // and as description, while a rank of 12 shows "12".
    if (rank > 0) {
      tvRank.setText("" + rank);
      tvRank.setContentDescription(getString(R.string.Static_Content_Description_Rank, "" + rank));
    } else {
      tvRank.setText("-");
      tvRank.setContentDescription("-");
    }

    // The badge appears only when both gender and birth date are missing; having either one hides
    // it.
    if (!user.hasGender() && !user.hasBirthDate()) ivUserUpdateBadge.setVisibility(View.VISIBLE);
    else ivUserUpdateBadge.setVisibility(View.GONE);

    // An empty avatar URL skips Glide and shows the placeholder directly.
    if (TextUtils.isEmpty(user.getAvatar())) {
      ivAvatar.setImageResource(R.drawable.profile_placeholder);
    } else {
      loadAvatar();
    }
  }

  @Override
  public void initListeners() {
    // Seven views get this fragment as their listener, and onClick tells them apart by identity.
    ivAvatar.setOnClickListener(this);
    flExtraLife.setOnClickListener(this);
    btnShare.setOnClickListener(this);
    btnLeaderTable.setOnClickListener(this);
    btnEarnLife.setOnClickListener(this);
    tvRank.setOnClickListener(this);
    tvBalance.setOnClickListener(this);
  }

  @Override
  public void initData() {
    // All four helpers are fetched here, and the rest of the fragment assumes they are non-null.
    eventTracker = GoogleAnalyticsEventManager.getInstance(context);
    configManager = ConfigManager.getInstance(context);
    currency = configManager.getCurrency();
    firebaseAnalytics = FirebaseAnalytics.getInstance(context);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_main;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // 125 is the code also passed to openAppSettings in the rationale dialog. When permission is
    // granted the picker opens; when AppUtils.shouldShowRationale is false, the settings dialog is
    // shown instead.
    if (125 == requestCode) {
      if (AppUtils.hasPermission(activity)) openImagePicker();
      else if (!AppUtils.shouldShowRationale(activity)) showPermissionRationale();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 124 is the request code passed to start(124) in openImagePicker. Only the first picked image is
    // cropped.
    if (requestCode == 124 && resultCode == Activity.RESULT_OK && data != null) {
      List<Image> images = ImagePicker.getImages(data);
      if (!images.isEmpty()) {
        String path = images.get(0).getPath();
        CropImage
            .activity(Uri.fromFile(new File(path)))
            .setAspectRatio(1, 1)
            .start(context, this);
      }
    } else if (requestCode == 203) {
      CropImageView.CropResult result = CropImage.getActivityResult(data);
      if (resultCode == Activity.RESULT_OK) {
        // The cropped file is shrunk with a 300 by 300 limit, and the path AppUtils.resizeImage
        // returns is what gets uploaded.
        String fileName = result.getUri().getPath();
        String resizedPathName = AppUtils.resizeImage(fileName, 300, 300);
        uploadAvatar(resizedPathName);
      } else if (resultCode == 204) {
        showSnackbar(R.string.camera_failed_to_edit_photo_error_message);
      }
    }
  }

  /**
   * A null path resets the avatar to the placeholder with no border. Otherwise the file is decoded
   * straight into the view and given the 3 dp border.
   */
  public final void setAvatarImage(String pathName) {
    if (pathName == null) {
      ivAvatar.setImageResource(R.drawable.profile_placeholder);
      clearAvatarBorder();
    } else {
      Bitmap bm = BitmapFactory.decodeFile(pathName);
      ivAvatar.setImageBitmap(bm);
      highlightAvatarBorder();
    }
  }

  public final void showAvatarProgress() {
    vAvatarProgressDim.setVisibility(View.VISIBLE);
    pbAvatar.setVisibility(View.VISIBLE);
  }

  public final void showPermissionRationale() {
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(getString(R.string.main_profile_photo_settings_message));
    dialog.setPositiveText(getString(R.string.settings));
    dialog.setNegativeText(getString(R.string.leaderboard_intro_cancel));
    // The listener is attached after show. A positive tap opens the app settings with request code
    // 125, which is handled again in onRequestPermissionsResult.
    dialog.show(getFragmentManager(), null);
    dialog.setListener(new AlertDialog.AlertDialogListener() {
      @Override
      public void onPositiveClick() {
        AppNavigator.openAppSettings(activity, 125);
      }
    });
  }

  public final void hideAvatarProgress() {
    vAvatarProgressDim.setVisibility(View.GONE);
    pbAvatar.setVisibility(View.GONE);
  }

  public final void highlightAvatarBorder() {
    // The border width is converted from dp, so 3 dp gives a different pixel width on different
    // screen densities.
    ivAvatar.setBorderWidth(ToastUtils.dpToPx(3));
  }

  public final void clearAvatarBorder() {
    ivAvatar.setBorderWidth(ToastUtils.dpToPx(0));
  }

  public final void openBalance() {
    Intent intent = new Intent(context, BalanceActivity.class);
    startActivity(intent);
  }

  public final void openLeaderboard() {
    Intent intent = new Intent(context, LeaderboardActivity.class);
    startActivity(intent);
  }

  /**
   * Starts a single-image picker in folder mode. Its result arrives in onActivityResult under
   * request code 124.
   */
  public final void openImagePicker() {
    ImagePicker.create(this)
        .toolbarFolderTitle(getString(R.string.image_picker_msg_storage_rationale_message))
        .toolbarImageTitle(getString(R.string.image_picker_settings))
        .single()
        .returnMode(ReturnMode.ALL)
        .folderMode(true)
        .theme(R.style.ImagePickerTheme)
        .imageDirectory(getString(com.zennenix.sdk.R.string.app_name))
        .start(124);
  }

  /**
   * Uploads the image at filePath as a multipart part named "file", labelled profile.png with type
   * image/png. The progress overlay stays up until a reply, an error or a failure to open the
   * file.
   */
  public final void uploadAvatar(String filePath) {
    showAvatarProgress();

    MultipartBuilder mb = new MultipartBuilder();
    try {
      File file = new File(filePath);
      mb.addFile("file", new FileInputStream(file), "profile.png", "image/png");
    } catch (Exception e) {
      e.printStackTrace();
      hideAvatarProgress();
      showSnackbar(R.string.camera_failed_to_resize_photo_error_message);
      return;
    }

    Map<String, String> myHeaders = new HashMap<>();
    // Only the authorization header is copied from the API manager's headers, and no-cache is
    // added to it.
    String accessToken = getApiManager().getHeaders().get("authorization");
    myHeaders.put("authorization", accessToken);
    myHeaders.put("cache-control", "no-cache");

    Request<String> request = new MultipartRequest(ApiMethod.CHANGE_AVATAR, mb, myHeaders, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        DebugLogger.log(ApiMethod.CHANGE_AVATAR.name() + ":" + response);

        GetProfileResponse setProfileResponse = new GsonBuilder().disableHtmlEscaping().create().fromJson(response,
            GetProfileResponse.class);

        // This check reads the user from before the upload, because the field is replaced further
        // down. An empty old avatar logs an add, otherwise an update.
        if (TextUtils.isEmpty(user.getAvatar())) {
          eventTracker.sendEvent(context.getString(R.string.Ga_Category),
              context.getString(R.string.Ga_Action), AnalyticsActionTitle.MAIN_SCREEN_ADD_PHOTO.getApiValue());
          firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_ADD_PHOTO.getApiValue(), null);
        } else {
          eventTracker.sendEvent(context.getString(R.string.Ga_Category),
              context.getString(R.string.Ga_Action), AnalyticsActionTitle.MAIN_SCREEN_UPDATE_PHOTO.getApiValue());
          firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_UPDATE_PHOTO.getApiValue(), null);
        }

        // The same reply is parsed a second time, as ChangeAvatarResponse, only to read its error
        // flag.
        ChangeAvatarResponse baseResponse = new GsonBuilder().disableHtmlEscaping().create().fromJson(response,
            ChangeAvatarResponse.class);

        hideAvatarProgress();
        if (baseResponse.isError()) {
          // Clears the avatar back to the placeholder.
          setAvatarImage(null);
          showSnackbar(R.string.camera_failed_to_resize_photo_error_message);
          return;
        }

        // The new user is stored in the app instance only after the error flag above is checked.
        user = setProfileResponse.getUser();
        getAppInstance().setUser(user);

        // The local resized file is shown directly, so the screen updates without downloading the
        // new avatar URL.
        setAvatarImage(filePath);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // A network or server error resets the avatar to the placeholder and shows the same
        // failure message as an error reply.
        hideAvatarProgress();

        setAvatarImage(null);
        showSnackbar(R.string.camera_failed_to_resize_photo_error_message);
      }
    });

    // Volley's policy with a 30000 ms timeout and 0 retries: the upload is attempted exactly once.
    request.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    RequestQueueManager.getInstance(context).addToRequestQueue(request);
  }

  @Override
  public void onClick(View v) {
    // Taps do nothing until the app instance reports an authenticated user.
    if (!getAppInstance().isAuthenticated()) return;

    if (ivAvatar == v) {
      // Tapping the avatar only logs the action; no screen is opened from this branch.
      eventTracker.sendEvent(context.getString(R.string.Ga_Category),
          context.getString(R.string.Ga_Action), AnalyticsActionTitle.MAIN_SCREEN_PROFILE_FROM_AVATAR.getApiValue());
      firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_PROFILE_FROM_AVATAR.getApiValue(), null);
    } else if (btnShare == v) {
      eventTracker.sendEvent(context.getString(R.string.Ga_Category),
          context.getString(R.string.Ga_Action), AnalyticsActionTitle.MAIN_SCREEN_INVITE.getApiValue());
      firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_INVITE.getApiValue(), null);
      // The share button stays unclickable until onResumed turns it back on, so repeated taps
      // before returning to this screen start no extra shares.
      btnShare.setClickable(false);
      shareInvite();
    } else if (btnLeaderTable == v) {
      eventTracker.sendEvent(context.getString(R.string.Ga_Category),
          context.getString(R.string.Ga_Action), AnalyticsActionTitle.MAIN_SCREEN_LEADERBOARD.getApiValue());
      firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_LEADERBOARD.getApiValue(), null);
      openLeaderboard();
    } else if (tvBalance == v) {
      // With the payment gateway enabled, a selection dialog is shown instead of opening the
      // balance screen directly. This branch logs no analytics.
      if (getAppInstance().isPaymentGatewayEnabled()) {
        BalanceTransitionTypeSelectionDialog dialog = new BalanceTransitionTypeSelectionDialog();
        dialog.show(getFragmentManager(), null);
      } else {
        openBalance();
      }
    } else if (tvRank == v) {
      eventTracker.sendEvent(context.getString(R.string.Ga_Category),
          context.getString(R.string.Ga_Action), AnalyticsActionTitle.MAIN_SCREEN_LEADERBOARD_FROM_RANKING.getApiValue());
      firebaseAnalytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_LEADERBOARD_FROM_RANKING.getApiValue(), null);
      openLeaderboard();
    }
  }

  public final void shareInvite() {
    // Reads the user from the app instance rather than the field, so it reflects the latest stored
    // user.
    String username = getAppInstance().getCurrentUser().getUsername();
    String avatarUrl = getAppInstance().getCurrentUser().getAvatar();
    AppShareHelper.share(context, username, avatarUrl);
  }

  @Override
  public void onResumed() {
    // Re-enables the share button that onClick disabled before sharing.
    if (!btnShare.isClickable()) btnShare.setClickable(true);

    // Reloads the user each time the fragment resumes, falling back to preferences as in the
    // authentication case, and then redraws every profile view.
    user = getAppInstance().getCurrentUser();
    if (user == null) {
      user = getPreferenceStore().getUser();
    }

    updateProfileViews();
  }
}
