/*
 * Hosts a paged carousel with an examine button. The constructor inflates and binds the views,
 * builds a StoreLayoutAdapter from the same context and attaches it to viewPager. Clicks on
 * btnExamine go to the ExamineCallback given through setCallback, and are dropped while none is
 * set.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.StoreLayoutAdapter;
import com.rd.PageIndicatorView2;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class StoreActivityHadiClubLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.btnExamine) public FontButton btnExamine;
    @BindView(R.id.viewPager) public ViewPager2 viewPager;
    @BindView(R.id.pageIndicator) public PageIndicatorView2 pageIndicator;

    public Context context;
    public StoreLayoutAdapter pagerAdapter;
    public ExamineCallback examineCallback;

    public StoreActivityHadiClubLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_hadi_club, this, true);
        ButterKnife.bind(this);

        this.context = context;

        // One adapter per view instance, kept in pagerAdapter for as long as the view lives.
        pagerAdapter = new StoreLayoutAdapter(context);
        btnExamine.setOnClickListener(this);

        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View view) {
        // Compares identity with btnExamine; a click from any other view passed in does nothing.
        if (btnExamine == view) {
            if (examineCallback != null) {
                examineCallback.onExamine();
            }
        }
    }

    public void setCallback(ExamineCallback callback) {
        this.examineCallback = callback;
    }

    public interface ExamineCallback {
        void onExamine();
    }
}
