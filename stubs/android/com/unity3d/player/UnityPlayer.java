// Stand-in for the Unity player (com.unity3d.player.UnityPlayer), which no registry serves; the
// Unity engine ships it with each exported game and is not part of this build.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * The view a Unity game renders into. Without the engine there is no game: the view stays a plain
 * black area, and messages sent to game objects are written to the log.
 */
public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Calls method on the game object named gameObject with message as its argument.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + "): no Unity engine in this build");
    }
}
