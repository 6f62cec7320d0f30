/*
 * Store widget that shows a campaign's title and image and passes "learn more" and "buy" taps to a
 * PoCampaignCallback. init inflates and binds the views, then wires both clicks to the callback
 * without a null check, so setCallback must run before either can be tapped. setPoCampaignData
 * sets the title and loads the image through Glide, but only when the device is connected.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.Transformation;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.PoCampaign;

public class StorePoCampaignWidget extends LinearLayout {

    @BindView(R.id.po_campaign_buy)
    public Button buttonBuy;
    @BindView(R.id.po_campaign_image)
    public ImageView imageView;
    @BindView(R.id.po_campaign_learn_more)
    public TextView textViewLearnMore;
    @BindView(R.id.po_campaign_title)
    public TextView textViewTitle;

    public PoCampaignCallback callback;

    public StorePoCampaignWidget(Context context) {
        super(context);
        init(context);
    }

    public StorePoCampaignWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        inflate(context, R.layout.widget_po_campaign, this);
        ButterKnife.bind(this);

        textViewLearnMore.setOnClickListener(view -> callback.onLearnMoreClick());
        buttonBuy.setOnClickListener(view -> callback.onBuyClick());
    }

    public void setCallback(PoCampaignCallback callback) {
        this.callback = callback;
    }

    public void setPoCampaignData(PoCampaign poCampaignData) {
        textViewTitle.setText(poCampaignData.getName());

        // With no connection, no request is made and imageView keeps whatever it showed before,
        // such as an earlier campaign's image or the layout's default.
        if (ConnectivityUtils.isConnected(getContext())) {
            Glide
                    .with(this)
                    .load(poCampaignData.getImage())
                    .apply(new RequestOptions().transform(new Transformation[]{new CircleCrop(), new RoundedCorners(24)}))
                    .into(imageView);
        }
    }

    public interface PoCampaignCallback {

        void onLearnMoreClick();

        void onBuyClick();
    }
}
