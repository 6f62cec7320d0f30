/*
 * Shows a popup chosen by an int status code. For the late and eliminated cases, the popup can be
 * replaced by an advertisement read through AdvertisementPopUpHelper. setProperties picks the
 * texts and schedules a delayed message on handler whose arrival hides the dialog;
 * showAdvertisement, the close button, the continue-watching text and cancellation each remove
 * that message. When an advertisement carries a button URL, the continue button keeps it as its
 * tag, and a tap opens it in a browser and finishes the host activity. Otherwise the tap goes to
 * Listener.onContinue.
 */
package go.tv.hadi.controller.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.helper.AdvertisementPopUpHelper;
import com.zennenix.sdk.core.support.TypefaceHelper;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.model.constant.AdvertisementType;
import go.tv.hadi.model.entity.AdvertisementPopUpData;

/**
 * Status popup that closes itself after 10 seconds unless an advertisement replaces its content.
 * status must be set before setProperties.
 */
public class CompetitionStatusDialog extends BaseHadiDialog implements View.OnClickListener {
  @BindView(R.id.btn_continue)
  public Button btnContinue;

  @BindView(R.id.ib_close)
  public ImageButton ibClose;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  @BindView(R.id.tv_desc)
  public TextView tvDesc;

  @BindView(R.id.tv_continue_watching)
  public TextView tvContinueWatching;

  @BindView(R.id.iv_icon)
  public ImageView ivIcon;

  /**
   * Created in defineObjects. The status 1 and 2 branches of setProperties use it, so it must
   * exist by then.
   */
  public AdvertisementPopUpHelper popUpHelper;

  public Listener listener;
  public int status;

  /**
   * Set when an advertisement filled the dialog; onClick then looks for a URL in the button tag.
   */
  public boolean hasAdvertisement;
  // Dismisses the dialog when the delayed message arrives
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // msg.what is not checked, so any message that arrives hides the dialog.
      hide();
    }
  };

  public CompetitionStatusDialog() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_competition_status;
  }

  @Override
  public void onResumed() {
    super.onResumed();

    TypefaceHelper.apply(context, tvDesc);
  }

  @Override
  public void setProperties() {
    tvContinueWatching.setVisibility(View.GONE);

    // Scheduled before the status branches, so showAdvertisement can remove it in the
    // advertisement cases.
    handler.sendEmptyMessageDelayed(0, 10000);

    // Status codes: 0 extra life, 1 late, 2 eliminated, 3 welcome. Any other value leaves the
    // layout's own texts. Among the plain-text cases, only 0 relabels the button.
    if (0 == status) {
      tvTitle.setText(R.string.competition_dialog_title_extra_life);
      tvDesc.setText(R.string.competition_dialog_desc_extra_life);
      btnContinue.setText(R.string.competition_dialog_desc_button_extra_life);
    } else if (1 == status) {
      if (popUpHelper.isHasLatePopUpAdvertisement()) {
        AdvertisementPopUpData data = popUpHelper.getAdvertisementPopUpDataToPreference(AdvertisementType.LATE);

        showAdvertisement(data);
        hasAdvertisement = true;
      } else {
        tvTitle.setText(R.string.competition_dialog_title_late);
        tvDesc.setText(R.string.competition_dialog_desc_late);
      }
    } else if (2 == status) {
      if (popUpHelper.isHasEliminatedPopUpAdvertisement()) {
        AdvertisementPopUpData data = popUpHelper.getAdvertisementPopUpDataToPreference(AdvertisementType.ELIMINATED);
        showAdvertisement(data);
        hasAdvertisement = true;
      } else {
        tvTitle.setText(R.string.competition_dialog_title_eliminated);
        tvDesc.setText(R.string.competition_dialog_desc_eliminated);
      }
    } else if (3 == status) {
      tvTitle.setText(R.string.competition_dialog_title_welcome);
      tvDesc.setText(R.string.competition_dialog_desc_welcome);
    }
  }

  public int getStatus() {
    return status;
  }

  public final void openUrl(String url) {
    if (!TextUtils.isEmpty(url)) {
      if (!url.startsWith("http://")
          && !url.startsWith("https://"))
        url = "http://" + url;

      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      startActivity(browserIntent);

      // The static flag is raised before the host activity is finished, and this dialog is then
      // hidden.
      BottomNavigationActivity.sIsStartupRedirectPending = true;
      getActivity().finish();
      hide();
    }
  }

  public final void showAdvertisement(AdvertisementPopUpData data) {
    String title = data.getTitle();
    String desc = data.getDescription();
    String url = data.getButtonUrl();
    String iconUrl = data.getIcon();
    String btnTitle = data.getButtonTitle();

    // The button is restyled and given the URL only when both a title and a URL exist. Otherwise
    // its tag stays unset, and a tap falls back to onContinue.
    if (!TextUtils.isEmpty(btnTitle) && !TextUtils.isEmpty(url)) {
      tvContinueWatching.setVisibility(View.VISIBLE);

      btnContinue.setBackground(context.getResources().getDrawable(R.drawable.ic_competition_status_dialog_2));
      btnContinue.setTextColor(context.getResources().getColor(R.color.primary_light_text));
      btnContinue.setTag(url);
      btnContinue.setText(btnTitle);
    }

    handler.removeMessages(0);

    tvTitle.setText(title);
    tvDesc.setText(desc);

    // A remote icon shows the placeholder drawable while loading and on error. Without an icon
    // URL, a fixed drawable is used.
    if (!TextUtils.isEmpty(iconUrl)) {
      RequestOptions requestOptions = new RequestOptions()
          .placeholder(R.drawable.ic_competition_status_dialog_3)
          .error(R.drawable.ic_competition_status_dialog_3);
      Glide.with(context).load(iconUrl).apply(requestOptions).into(ivIcon);
    } else {
      ivIcon.setImageResource(R.drawable.ic_competition_status_dialog_1);
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  @Override
  public void onClick(View view) {
    if (btnContinue == view) {
      if (hasAdvertisement) {
        // The tag is null when showAdvertisement did not set it, and TextUtils.isEmpty treats null
        // as empty.
        String url = (String)view.getTag();

        if (!TextUtils.isEmpty(url)) {
          openUrl(url);
        } else {
          // listener is called without a null check here and below, so setListener must run before
          // the button can be pressed.
          listener.onContinue();
          hide();
        }
      } else {
        listener.onContinue();
        hide();
      }
    } else if (ibClose == view) {
      // Close and continue-watching cancel the auto-hide and hide the dialog without telling the
      // listener.
      handler.removeMessages(0);
      hide();
    } else if (tvContinueWatching == view) {
      handler.removeMessages(0);
      hide();
    }

  }

  @Override
  public void bindEvents() {
    btnContinue.setOnClickListener(this);
    ibClose.setOnClickListener(this);
    tvContinueWatching.setOnClickListener(this);
  }

  @Override
  public void defineObjects() {
    super.defineObjects();

    popUpHelper = new AdvertisementPopUpHelper(context);
  }

  @Override
  public void onCancelled() {
    // Cancellation only removes the pending auto-hide message; the listener is not told.
    handler.removeMessages(0);
  }

  public interface Listener {
    void onContinue();
  }
}
