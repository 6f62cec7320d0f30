// Stand-in for Huawei HMS Push (com.huawei.hms.push.HmsMessageService), which no registry serves.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Base of the app's push service. HMS Core, which would deliver pushes, is not in this build; a
 * start intent stands for a delivery: an extra "token" is handed to onNewToken, any other extras
 * are handed to onMessageReceived as the message data.
 */
public abstract class HmsMessageService extends Service {

    public static final String EXTRA_TOKEN = "token";

    public abstract void onNewToken(String token);

    public abstract void onMessageReceived(RemoteMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            if (extras.containsKey(EXTRA_TOKEN)) {
                onNewToken(extras.getString(EXTRA_TOKEN));
            } else if (!extras.isEmpty()) {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
