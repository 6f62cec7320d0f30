/*
 * One app entry in a download list. bindItem remembers the app and shows its title and icon,
 * loading the icon through Glide from the app's image address, and the examine button hands the
 * remembered app to an optional callback. hideUnderline removes the separator line.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.StoreAppInstall;

import me.grantland.widget.AutofitTextView;

public class DownloadWinListItemLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.tv_title)
    public AutofitTextView tvTitle;

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;

    @BindView(R.id.btn_examine)
    public Button btnExamine;

    @BindView(R.id.view_underline)
    public View vUnderLine;

    public Context context;
    /**
     * Set by bindItem; a tap before any bindItem passes null to the callback.
     */
    public StoreAppInstall app;
    public ExamineCallback callback;

    public DownloadWinListItemLayout(Context cont, AttributeSet attrs) {
        super(cont, attrs);

        LayoutInflater.from(cont).inflate(R.layout.layout_download_win_list_item, this, true);
        ButterKnife.bind(this);

        context = cont;
        btnExamine.setOnClickListener(this);
    }

    public void bindItem(StoreAppInstall app) {
        this.app = app;

        String title = this.app.getTitle();
        String iconUrl = this.app.getImage();

        tvTitle.setText(title);
        // The icon loads asynchronously; Glide replaces any earlier request made for the same
        // image view.
        Glide.with(context).load(iconUrl).into(ivIcon);
    }

    public void hideUnderline() {
        // GONE also removes the underline's space from the layout; nothing here makes it visible
        // again.
        vUnderLine.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (btnExamine == v) {
            if (callback != null) {
                callback.onExamine(app);
            }
        }
    }

    public void setCallback(ExamineCallback callback) {
        this.callback = callback;
    }

    public interface ExamineCallback {
        void onExamine(StoreAppInstall app);
    }
}
