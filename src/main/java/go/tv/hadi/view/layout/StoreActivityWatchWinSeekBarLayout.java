/*
 * Draws progress as a row of fixed-size segments in llRoot, filled segments first and empty ones
 * after, with a small spacer between neighbours. Each setProgress call removes and rebuilds all
 * the views.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.ToastUtils;
import go.tv.hadi.R;

public class StoreActivityWatchWinSeekBarLayout extends FrameLayout {

    @BindView(R.id.llRoot)
    public LinearLayout llRoot;

    /**
     * Segment count, 5 by default.
     */
    public int max;
    public int progress;

    public Context context;

    public StoreActivityWatchWinSeekBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_watch_win_seek_bar, this, true);
        ButterKnife.bind(this);

        this.context = context;
        this.max = 5;
        this.progress = 0;

        rebuildSegments();
    }

    public final void rebuildSegments() {
        this.llRoot.removeAllViews();

        // Example: max 5 and progress 2 give filled, gap, filled, gap, empty, gap, empty, gap,
        // empty, which is nine children with no spacer after the last segment.
        for(int i=0; i<this.max; i++) {
            FrameLayout segment = new FrameLayout(this.context);
            LayoutParams segmentParams = new LayoutParams(ToastUtils.dpToPx(28), ToastUtils.dpToPx(7));
            // A progress above max fills every segment, and zero or a negative value leaves all of
            // them empty.
            if(i<this.progress) {
                segment.setBackgroundResource(R.drawable.ic_store_activity_watch_win_seek_bar_layout_2);
            }
            else {
                segment.setBackgroundResource(R.drawable.ic_store_activity_watch_win_seek_bar_layout_1);
            }
            segment.setLayoutParams(segmentParams);
            llRoot.addView(segment);

            if(i!=this.max-1) {
                View padding = new FrameLayout(this.context);
                LayoutParams params = new LayoutParams(ToastUtils.dpToPx(6), ToastUtils.dpToPx(1), Gravity.CENTER);
                padding.setLayoutParams(params);
                llRoot.addView(padding);
            }
        }

    }

    /**
     * Stores max without rebuilding, so the new segment count appears on the next setProgress.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {

        this.progress = progress;
        rebuildSegments();

    }
}
