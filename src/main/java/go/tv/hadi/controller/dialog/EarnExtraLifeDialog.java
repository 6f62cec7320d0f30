/*
 * Shows a dialog whose close and continue buttons both just hide it; the layout supplies all its
 * content.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;


import com.zennenix.sdk.R;

public class EarnExtraLifeDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(R.id.btnContinue) public Button btnContinue;

    @Override
    public void onClick(View view) {
        if(ibClose == view) {
            hide();

        } else if(btnContinue == view) {
            hide();
        }
    }

    @Override
    public void bindEvents() {
        ibClose.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_earn_extra_life;
    }
}
