/*
 * Hosts MyPrizesFragment as the only content of its layout, placing it in the parent container
 * when data is initialised.
 */
package go.tv.hadi.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import go.tv.hadi.R;
import go.tv.hadi.controller.fragment.MyPrizesFragment;

public class MyPrizesActivity extends BaseHadiActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, MyPrizesActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_prizes;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // replace removes whatever fragment the container already holds, so repeated calls leave
        // one MyPrizesFragment instead of stacking them.
        FragmentTransaction
                transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_my_prizes_vg_parent, MyPrizesFragment.newInstance());
        transaction.commit();
    }
}
