/*
 * Entry point for deep links: it takes the incoming intent's data URI as a string and restarts the
 * app at SplashActivity in a fresh task, passing that string as "extra.deepLink".
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.os.Bundle;

public class DeepLinkActivity extends BaseHadiActivity
{

    public final void openSplash(String deepLink){
        Intent intent = new Intent(appContext, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes any existing activities in the task, so the
        // splash screen becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra.deepLink", deepLink);
        startActivity(intent);
        this.finish();
    }


    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        finish();
        String extraDeepLink = getIntent().getDataString();
        openSplash(extraDeepLink);
    }
}
