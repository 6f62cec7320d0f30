/*
 * Shows an info dialog whose icon, title and description are chosen from the StoreLayoutType set
 * through setLayoutType. setProperties fills them in, and eight types are handled. Any other
 * value, or null, leaves whatever the layout file shows. Both close controls dismiss the dialog.
 */
package go.tv.hadi.controller.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.StoreLayoutType;

public class GetInfoDialog extends BaseHadiDialog implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.fl_close)
    public FrameLayout flClose;
    @BindView(R.id.ib_close)
    public ImageButton ibClose;

    /**
     * Must be set before setProperties runs; a later change is not applied to views that are
     * already filled.
     */
    public StoreLayoutType layoutType;

    @Override
    public void setProperties() {
        // Runs the base setup before the per-type content is applied.
        super.setProperties();
        // The joker purchase and invite-friends cases use the same icon but different texts.
        if (layoutType == StoreLayoutType.IN_APP_JOKER_PURCHASE) {
            ivIcon.setImageResource(R.drawable.ic_get_info_dialog_3);
            tvTitle.setText(context.getResources().getString(R.string.get_info_dialog_joker_title_textview));
            tvDesc.setText(context.getResources().getString(R.string.get_info_dialog_joker_desc_textview));
        } else if (layoutType == StoreLayoutType.IN_APP_DIAMOND_PURCHASE) {
            ivIcon.setImageResource(R.drawable.ic_get_info_dialog_5);
            tvTitle.setText(context.getResources().getString(R.string.get_info_dialog_diamond_title_textview));
            tvDesc.setText(context.getResources().getString(R.string.get_info_dialog_diamond_desc_textview));
        } else if (layoutType == StoreLayoutType.DOWNLOAD_APP) {
            ivIcon.setImageResource(R.drawable.ic_get_info_dialog_1);
            tvTitle.setText(context.getResources().getString(R.string.get_info_dialog_download_app_title_textview));
            tvDesc.setText(context.getResources().getString(R.string.get_info_dialog_download_app_desc_textview));
        } else if (layoutType == StoreLayoutType.WATCH_WIN) {
            ivIcon.setImageResource(R.drawable.ic_get_info_dialog_7);
            tvTitle.setText(context.getResources().getString(R.string.get_info_dialog_watch_win_title_textview));
            tvDesc.setText(context.getResources().getString(R.string.get_info_dialog_watch_win_desc_textview));
        } else if (layoutType == StoreLayoutType.FREE_JOKER) {
            ivIcon.setImageResource(R.drawable.ic_get_info_dialog_6);
            tvTitle.setText(context.getResources().getString(R.string.get_info_dialog_free_joker_title_textview));
            tvDesc.setText(context.getResources().getString(R.string.get_info_dialog_free_joker_desc_textview));
        } else if (layoutType == StoreLayoutType.HADI_INFINITY_JOKER) {
            // Replaces the icon's layout params with a fixed 100 by 45 dp box, centred, with an 18
            // dp top margin. The dp values are converted to pixels through ToastUtils.dpToPx.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ToastUtils.dpToPx(100), ToastUtils.dpToPx(45));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, ToastUtils.dpToPx(18), 0, 0);
            ivIcon.setLayoutParams(params);
            ivIcon.setImageResource(R.drawable.ic_get_info_dialog_2);
            tvTitle.setText(context.getResources().getString(R.string.get_info_dialog_infinity_title_textview));
            tvDesc.setText(context.getResources().getString(R.string.get_info_dialog_infinity_desc_textview));
        } else if (layoutType == StoreLayoutType.PO_CAMPAIGN) {
            // The icon spans the full width, with an 18 margin scaled by ToastUtils.dpToPx on left, top and
            // right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(45));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(ToastUtils.dpToPx(18), ToastUtils.dpToPx(18), ToastUtils.dpToPx(18), 0);
            ivIcon.setLayoutParams(params);
            ivIcon.setImageResource(R.drawable.ic_get_info_dialog_4);
            tvTitle.setText(context.getString(R.string.get_info_dialog_po_campaign_title));
            tvDesc.setText(context.getString(R.string.get_info_dialog_po_campaign_desc));
        } else if (layoutType == StoreLayoutType.INVITE_FRIENDS) {
            ivIcon.setImageResource(R.drawable.ic_get_info_dialog_3);
            tvTitle.setText(context.getResources().getString(R.string.get_info_dialog_invite_friends_title));
            // The value from getApp().getReferralJokerCount() is inserted into the description text.
            tvDesc.setText(context.getResources().getString(R.string.get_info_dialog_invite_friends_description, getApp().getReferralJokerCount()));
        }
    }

    @Override
    public void bindEvents() {
        // The outer frame and the close button act the same way, so tapping either one closes the
        // dialog.
        flClose.setOnClickListener(this);
        ibClose.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_get_info;
    }

    public void setLayoutType(StoreLayoutType layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public void onClick(View v) {
        // Both branches use dismissAllowingStateLoss, so a close still works after the host's
        // state has been saved.
        if (flClose == v) {
            dismissAllowingStateLoss();
        } else if (ibClose == v) {
            dismissAllowingStateLoss();
        }
    }
}
