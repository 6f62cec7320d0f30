/*
 * Supplies a fragment whose root frame can be given a fixed pixel height at runtime, with its
 * width always matching the parent.
 */
package go.tv.hadi.controller.fragment;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennenix.sdk.core.support.BaseFragment;

import go.tv.hadi.R;

public class AntiCommentFragment extends BaseFragment {

    @BindView(R.id.fl_root)
    public FrameLayout flRoot;

    /**
     * Sets brand-new layout params instead of editing the current ones, so the width resets to
     * MATCH_PARENT, and flRoot must already be bound.
     */
    public void setPanelHeight(int height){
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        flRoot.setLayoutParams(layoutParams);
        flRoot.requestLayout();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_anti_comment;
    }
}
