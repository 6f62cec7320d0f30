/*
 * Spaces RecyclerView items with 12dp side insets, a 4dp top inset on all but the first item, and
 * a 12dp bottom inset on the last item (4dp on the others).
 */
package go.tv.hadi.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenix.sdk.core.support.ToastUtils;

public class NewArrivalItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With three items, item 0 gets no top and 4dp bottom, item 1 gets 4dp on both, and item 2
        // gets 4dp top and 12dp bottom, so neighbours sit 8dp apart.
        int customItemPosition = parent.getChildAdapterPosition(view);

        if (customItemPosition != 0) {
            outRect.top = ToastUtils.dpToPx(4);
        }

        if (customItemPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = ToastUtils.dpToPx(12);
        } else {
            outRect.bottom = ToastUtils.dpToPx(4);
        }

        outRect.left = ToastUtils.dpToPx(12);
        outRect.right = ToastUtils.dpToPx(12);
    }
}
