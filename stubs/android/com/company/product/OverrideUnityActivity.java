// Stand-in for OverrideUnityActivity of the Unity "as a Library" export (com.company.product), which no registry serves.
package com.company.product;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * An activity that hosts the Unity player full screen. When the activity is destroyed the player
 * quits, and onUnityPlayerQuitted() is called; onUnityPlayerUnloaded() is the hook for a player
 * unloaded while the activity stays.
 */
public abstract class OverrideUnityActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override
    protected void onDestroy() {
        if (mUnityPlayer != null) {
            mUnityPlayer = null;
            onUnityPlayerQuitted();
        }
        super.onDestroy();
    }

    protected abstract void onUnityPlayerUnloaded();

    protected abstract void onUnityPlayerQuitted();
}
