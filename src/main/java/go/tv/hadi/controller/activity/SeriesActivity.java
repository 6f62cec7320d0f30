/*
 * Hosts a SeriesFragment for one series inside a bare fragment container. launch puts the series
 * id into the intent under the same key that initData reads. initData then commits a transaction
 * that replaces the container's content with the fragment for that id.
 */
package go.tv.hadi.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import androidx.fragment.app.FragmentTransaction;

import com.zennenix.sdk.R;
import go.tv.hadi.controller.fragment.SeriesFragment;

public class SeriesActivity extends BaseHadiActivity {
    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_for_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // If the extra is missing this yields 0, which is passed on to the fragment unchanged.
        int seriesId = getIntent().getIntExtra("extra.seriesId", 0);
        
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, SeriesFragment.newInstance(seriesId));
        transaction.commit();
    }

    public static void launch(Context context, int seriesId) {
        Intent intent = new Intent(context, SeriesActivity.class);
        intent.putExtra("extra.seriesId", seriesId);
        context.startActivity(intent);
    }
}
