/*
 * A footer row whose title toggles between collapse and expand texts on each tap and reports the
 * new state to an optional callback. It starts expanded, so the constructor shows the collapse
 * text to match the initial flag.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;

public class DownloadWinFooterItemLayout extends RelativeLayout implements View.OnClickListener{

    public Context context;
    public ToggleCallback callback;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * True pairs with the collapse text and false with the expand text; only taps on the title
     * flip it.
     */
    public boolean expanded = true;

    public DownloadWinFooterItemLayout(Context cont, AttributeSet attrs) {
        super(cont, attrs);

        LayoutInflater.from(cont).inflate(R.layout.layout_download_win_footer_item, this, true);
        ButterKnife.bind(this);

        context = cont;
        tvTitle.setOnClickListener(this);
        tvTitle.setText(context.getResources().getString(R.string.txt_collapse));
    }

    @Override
    public void onClick(View v) {
        if (tvTitle == v) {
            expanded = !expanded;
            if (expanded) {
                tvTitle.setText(context.getResources().getString(R.string.txt_collapse));
            } else {
                tvTitle.setText(context.getResources().getString(R.string.txt_expand));
            }

            // The state still flips when no callback is set; a callback set later is not told the
            // current state.
            if (callback != null) {
                callback.onToggled(expanded);
            }
        }
    }

    public void setCallback(ToggleCallback callback) {
        this.callback = callback;
    }

    public interface ToggleCallback {
        void onToggled(boolean expanded);
    }
}
