/*
 * Wraps a SeekBar whose max and progress callers set. setMax must come before setProgress, which
 * does nothing while the stored max is 0.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;

public class RegisterFlowTopBarLayout extends FrameLayout {

    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    public int max;

    public RegisterFlowTopBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_register_flow_top_bar, this, true);
        ButterKnife.bind(this);
        // Clears the SeekBar's default padding so the track reaches its edges.
        seekBar.setPadding(0, 0, 0, 0);
    }

    public void setMax(int max) {
        seekBar.setMax(max);
        this.max = max;
    }

    /**
     * For example, setProgress(3) before any setMax is dropped; after setMax(5) it shows 3 of 5.
     */
    public void setProgress(int progress) {
        if (max == 0) {
            return;
        } else {
            seekBar.setProgress(progress);
        }
    }
}
