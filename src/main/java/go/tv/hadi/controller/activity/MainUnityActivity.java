/*
 * Hosts the Unity player and passes user details from the launching intent into the Unity scene.
 * It also logs platform start and exit events to Firebase under a session id. onCreate sets up the
 * Unity layer first, then makes a session id, reads the extras, sends user info and balance, and
 * logs the start. Quit and unload callbacks log an exit and then switch to a fresh session id.
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.company.product.OverrideUnityActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import java.util.UUID;

public class MainUnityActivity extends OverrideUnityActivity {

    public String username;
    public String userId;
    public String balance;
    /**
     * Empty until onCreate assigns a random UUID; replaced after every exit event.
     */
    public String sessionId = "";
    public String userToken;

    public void readIntentExtras(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            username = intent.getStringExtra("extra.username");
            userId = intent.getStringExtra("extra.userid");
            balance = intent.getStringExtra("extra.balance");
            userToken = intent.getStringExtra("extra.userToken");

            // A doQuit extra finishes the activity, but only once the Unity player exists.
            if (intent.getExtras().containsKey("doQuit")){
                if (mUnityPlayer != null){
                    finish();
                }
            }
        }
    }

    public final void trackPlatformExit() {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("session_id", sessionId);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("evg_platform_exit", bundle);

        // A new id after each exit means a later start is logged under a different session.
        sessionId = UUID.randomUUID().toString();
    }

    public final void trackPlatformStart() {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("session_id", sessionId);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("evg_platform_start", bundle);
    }

    public final void sendBalance(){
        UnityPlayer.UnitySendMessage("InitManager", "OnAvaxBalance", balance);
    }

    public final void sendUserInfo(){
        // Send user info
        UnityPlayer.UnitySendMessage("InitManager", "OnMessageGet", userId + "," + username + "," + userToken);
    }

    public void onPlatformExit(String reason) {
        trackPlatformExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // Call the super onCreate to setup the unity layer
        super.onCreate(savedInstanceState);

        // The session id is made before trackPlatformStart, so the start event carries it.
        sessionId = UUID.randomUUID().toString();
        // Process the received intent
        readIntentExtras(intent);

        sendUserInfo();
        sendBalance();
        trackPlatformStart();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Process the newly received intent
        readIntentExtras(intent);

        setIntent(intent);
    }

    @Override
    public void onUnityPlayerQuitted() {
        // Quit and unload both log an exit; the reason argument is not read by onPlatformExit.
        onPlatformExit("");
    }

    @Override
    public void onUnityPlayerUnloaded() {
        onPlatformExit("");
    }

}
