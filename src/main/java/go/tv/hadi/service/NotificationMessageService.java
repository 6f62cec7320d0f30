/*
 * Receives Firebase Cloud Messaging data messages and, while the app is in the background, shows
 * them as a system notification. onMessageReceived decides whether to show. showNotification then
 * maps the data fields to content, a tap intent opening SplashActivity with the URL extra, a
 * bundled raw sound or the default tone, and a notification channel. On Android O and later a lone
 * existing channel is swapped for one with the next numeric id, and the notification is posted
 * under a fixed id.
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

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.BadgeUpdater;
import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.ToastUtils;
import androidx.core.app.NotificationCompat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import go.tv.hadi.controller.activity.BaseActivity;
import go.tv.hadi.controller.activity.SplashActivity;
import go.tv.hadi.model.constant.NotificationType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NotificationMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        DebugLogger.log("Notification message received: " + new Gson().toJson(data));

        String typeStr = data.get("type");
        // The type defaults to "1" when absent or empty before NotificationType.valueof is called.
        NotificationType notificationType = NotificationType.valueof(TextUtils.isEmpty(typeStr) ? "1" : typeStr);

        final BaseActivity activity = BaseActivity.getActiveActivity();
        // Background means no activity is resumed or none is recorded as active; other message
        // types, and any message in the foreground, are only logged.
        final boolean isBackground = !BaseActivity.isAnyActivityResumed() || activity == null;

        if (isBackground) {
            if (notificationType == NotificationType.PUSH_NOTIFICATION) {
                showNotification(data);
                // The count of 1 is passed even if showNotification returned early.
                BadgeUpdater.updateCount(this, 1);
            }
        }
    }

    /**
     * "105" gives "106". A null or non-numeric id makes parseInt throw NumberFormatException,
     * which logs a warning and returns "101".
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

    public final void showNotification(Map<String, String> data) {
        final String message = data.get("message"); // the message
        String title = data.get("title");
        String imageUrl = data.get("imageUrl");
        String url = data.get("ul");
        String sound = data.get("notificationSound");

        // Map server sound names to the bundled raw resources
        if ("default.mp3".equals(sound))
            sound = "default_hadi.mp3";

        // The rename above compares case-sensitively, so only "default.mp3" matches. This one
        // ignores case, so "OPEN_QUESTION.mp3" also maps, and the null check leaves a missing
        // sound on the default-tone path.
        if (sound != null && sound.equalsIgnoreCase("open_question.mp3"))
            sound = "first_question.mp3";

        Intent intent = new Intent(NotificationMessageService.this, SplashActivity.class);
        // Distinct actions stop PendingIntent.getActivity from handing back an earlier immutable
        // intent with the previous message's URL.
        intent.setAction("" + System.currentTimeMillis());
        intent.putExtra("extra.pushNotificationUrl", url);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        String channelId = "101";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(NotificationMessageService.this, channelId);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.ic_hms_notification_message_service_1);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);

        builder.setStyle(style);

        // With an image, the picture style replaces the text style, and the large icon is hidden
        // in the expanded view.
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
                // Locale.ROOT keeps lowercasing independent of the device language. For example, a
                // Turkish default locale would turn "I" into a dotless "ı", and the resource name
                // would not match.
                final Uri bell_hadi = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/" + sound.replace(".mp3", "").toLowerCase(Locale.ROOT));
                int res = getResources().getIdentifier(sound.replace(".mp3", "").toLowerCase(Locale.ROOT), "raw", getPackageName());

                // getIdentifier returns 0 when no raw resource has that name, for example "chime"
                // with no bundled chime file.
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
        builder.setVibrate(new long[]{200, 250, 200, 250});

        builder.setChannelId(channelId);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        // Exactly one existing channel triggers the swap, e.g. "101" to "102". With zero channels
        // "101" is created, and with several none is deleted.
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
            // The builder was created with "101"; this points it at the id actually created, such
            // as "102".
            builder.setChannelId(channelId);
            channel.setSound(soundUri, attributes);
            notificationManager.createNotificationChannel(channel);
        }

        // The same id on every post replaces any earlier notification from this service still on
        // screen.
        notificationManager.notify(5390102, builder.build());
    }

}
