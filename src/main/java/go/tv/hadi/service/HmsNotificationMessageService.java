/*
 * Receives Huawei push messages and token updates, and turns data messages into one system
 * notification. onMessageReceived reads the data map, and showNotification plus the badge update
 * run only for a PUSH_NOTIFICATION type arriving when no activity is resumed or none is recorded
 * as active. showNotification builds the title, text, optional picture, tap target and sound from
 * the map. On Android O and later it rotates a lone notification channel before posting under one
 * fixed id. Tokens end up in PreferenceStore2 under "hmsPushToken", either straight from
 * onNewToken or from fetchToken's background request.
 */
package go.tv.hadi.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.BadgeUpdater;
import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.PreferenceStore2;
import com.zennenix.sdk.core.support.ToastUtils;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import androidx.core.app.NotificationCompat;
import com.google.gson.Gson;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import go.tv.hadi.controller.activity.BaseActivity;
import go.tv.hadi.controller.activity.SplashActivity;
import go.tv.hadi.model.constant.NotificationType;

import java.util.List;
import java.util.Map;

public class HmsNotificationMessageService extends HmsMessageService {
    @Override
    public void onNewToken(String s) {

        // A non-empty token is stored at once; an empty one falls through to fetchToken, so a
        // token is still requested from the SDK.
        if (!TextUtils.isEmpty(s)) {
            sendTokenToServer(s);
        } else {
            fetchToken();
        }
    }

    public void fetchToken() {
        // HmsInstanceId.getToken is a blocking call, so it runs on a fresh thread; fetchToken
        // returns before any token is stored.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The app id is read from the AGConnect services config by the key
                    // "client/app_id" and passed with the "HCM" scope.
                    String appId = AGConnectServicesConfig.fromContext(getApplicationContext()).getString("client/app_id");
                    String aaid = HmsInstanceId.getInstance(getApplicationContext()).getToken(appId, "HCM");
                    // An empty result is not written, so an earlier stored token survives.
                    if (!TextUtils.isEmpty(aaid)) {
                        new PreferenceStore2(getApplicationContext()).putString("hmsPushToken", aaid);
                    }
                } catch (ApiException e) {
                    Log.e("hmsPushTokenFail", "get token failed, " + e);
                }
            }
        }.start();
    }

    /**
     * Parses the id as a decimal int and adds one, so "101" gives "102". A non-numeric id such as
     * "abc" logs a warning and yields "101". Plain int arithmetic makes "2147483647" wrap to
     * "-2147483648".
     */
    public final String incrementChannelId(String currentChannelId) {
        try {
            int channelId = Integer.parseInt(currentChannelId);
            return String.valueOf(channelId + 1);
        } catch (NumberFormatException e) {
            DebugLogger.logWarning("NotificationMessageService", "Could not increment channelId: " + e.getMessage());
            return "101";
        }
    }

    /**
     * Writes under the same key fetchToken uses, so whichever of the two runs last wins.
     */
    public final void sendTokenToServer(String token) {
        new PreferenceStore2(getApplicationContext()).putString("hmsPushToken", token);
    }

    /**
     * Any of the keys may be absent; title, imageUrl and notificationSound have explicit
     * fallbacks, and "ul" becomes the URL extra on the tap intent.
     */
    public final void showNotification(Map<String, String> data) {
        final String message = data.get("message"); // the message
        String title = data.get("title");
        String imageUrl = data.get("imageUrl");
        String url = data.get("ul");
        String sound = data.get("notificationSound");

        Intent intent = new Intent(HmsNotificationMessageService.this, SplashActivity.class);
        // A time-based action makes each Intent differ under filterEquals. Without it, getActivity
        // with request code 0 would return an earlier immutable PendingIntent that still carries
        // the old URL extra.
        intent.setAction("" + System.currentTimeMillis());
        intent.putExtra("extra.pushNotificationUrl", url);
        PendingIntent pendingIntent = PendingIntent.getActivity(HmsNotificationMessageService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Starting channel id. On O and later it may be replaced below, which is why setChannelId
        // is called again after the channel is created.
        String channelId = "101";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(HmsNotificationMessageService.this, channelId);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.ic_hms_notification_message_service_1);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);

        builder.setStyle(style);

        // setStyle replaces the BigTextStyle set above, so with an image the expanded view shows
        // the picture and not the long text. bigLargeIcon(null) hides the large icon while
        // expanded.
        if (!TextUtils.isEmpty(imageUrl)) {
            Bitmap bmp = ToastUtils.loadBitmap(imageUrl);
            builder.setLargeIcon(bmp);

            NotificationCompat.BigPictureStyle picStyle = new NotificationCompat.BigPictureStyle();
            picStyle.bigPicture(bmp);
            picStyle.bigLargeIcon(null);

            builder.setStyle(picStyle);
        }

        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        } else {
            builder.setContentTitle(getString(R.string.app_name));
        }

        builder.setContentText(message);
        builder.setAutoCancel(true);

        builder.setLights(Color.BLUE, 500, 500);

        Uri soundUri;
        if (TextUtils.isEmpty(sound)) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } else {
            try {
                final Uri bell_hadi = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/" + sound.replace(".mp3", "").toLowerCase());
                int res = getResources().getIdentifier(sound.replace(".mp3", "").toLowerCase(), "raw", getPackageName());

                if (res == 0) {
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                } else {
                    soundUri = bell_hadi;
                }

            } catch (Exception e) {
                e.printStackTrace();
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }

        }

        builder.setSound(soundUri);
        // The first value is the delay before vibrating; the rest alternate on and off durations
        // in milliseconds.
        builder.setVibrate(new long[]{200, 250, 200, 250});

        builder.setChannelId(channelId);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        // Channel settings such as sound are kept by the platform once a channel exists, so only a
        // freshly created id carries this soundUri. Example: a lone channel "101" is deleted and
        // "102" is created. With no channels, "101" is created; with two or more, nothing is
        // deleted and "101" is passed as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A single existing channel is replaced by a new one with the next id
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            if (channels.size() == 1) {
                NotificationChannel existingChannel = channels.get(0);
                notificationManager.deleteNotificationChannel(existingChannel.getId());
                channelId = incrementChannelId(existingChannel.getId());
            }

            final String AppName = getString(R.string.app_name);

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel channel = new NotificationChannel(channelId, AppName, NotificationManager.IMPORTANCE_HIGH);
            builder.setChannelId(channelId);
            channel.setSound(soundUri, attributes);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed id makes each new notification replace the previous one if it is still shown.
        notificationManager.notify(5390102, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getDataOfMap();
        DebugLogger.log("Notification message received: " + new Gson().toJson(data));

        String typeStr = data.get("type");
        // A missing or empty type is looked up as "1".
        NotificationType notificationType = NotificationType.valueof(TextUtils.isEmpty(typeStr) ? "1" : typeStr);

        final BaseActivity activity = BaseActivity.getActiveActivity();
        final boolean isBackground = !BaseActivity.isAnyActivityResumed() || activity == null;

        // In the foreground nothing is shown or counted here.
        if (isBackground) {
            if (notificationType == NotificationType.PUSH_NOTIFICATION) {
                showNotification(data);
                // Runs after showNotification returns, including when it returned early for a
                // missing NotificationManager.
                BadgeUpdater.updateCount(this, 1);
            }
        }
    }
}
