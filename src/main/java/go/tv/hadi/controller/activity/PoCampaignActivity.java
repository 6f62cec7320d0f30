/*
 * Hosts a PoCampaignFragment and passes it a per-unit price. start puts the price into the launch
 * intent. initData reads it back, using 0 if it is absent, and places a new fragment built with
 * that price into main_content.
 */
package go.tv.hadi.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import go.tv.hadi.R;
import go.tv.hadi.controller.fragment.PoCampaignFragment;

public class PoCampaignActivity extends BaseHadiActivity {

    public static void start(Context context, double pricePerPo) {
        Intent intent = new Intent(context, PoCampaignActivity.class);
        intent.putExtra("extra.price", pricePerPo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_po_campaign;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = getIntent();
        double pricePerPo = intent.getDoubleExtra("extra.price", 0);

        // replace removes any fragment already in main_content before adding the new one, so only
        // one campaign fragment sits there.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_content, PoCampaignFragment.newInstance(pricePerPo));
        transaction.commit();
    }
}
