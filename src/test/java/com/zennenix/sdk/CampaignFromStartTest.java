package com.zennenix.sdk;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.zennenix.sdk.core.ui.activities.NotificationActivity;
import com.zennenix.sdk.core.ui.activities.ViewCollectionActivity;

import go.tv.hadi.Screens;
import go.tv.hadi.controller.activity.SplashActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;

/**
 * The campaign SDK as the app turns it on: a user signs in through the launcher, the SDK starts
 * with the manifest's key against the stand-in's campaign backend, and its campaign is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignFromStartTest {
  private Screens screens;

  @Before
  public void setUp() throws Exception {
    screens = new Screens();
    // one access point in view (Robolectric's Wi-Fi has no scan results until they are set)
    WifiManager wifi = (WifiManager) screens.app.getSystemService(Context.WIFI_SERVICE);
    shadowOf(wifi).setScanResults(List.of(ShadowScanResult.newInstance("studio", "02:00:00:00:00:01", "", -50, 2412)));
  }

  @After
  public void tearDown() {
    screens.close();
  }

  @Test
  public void aSignedInUsersCampaignNotificationOpensItsViewsAndReportsToTheBackend() throws Exception {
    screens.signIn();
    NotificationManager notifications = (NotificationManager) screens.app.getSystemService(Context.NOTIFICATION_SERVICE);
    waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 15000);
    assertTrue(calls().toString(), has("start key hadi-android-campaign-key trigger Manual campaign c1"));
    Notification shown = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("Tonight's quiz", shadowOf(shown).getContentTitle().toString());

    // a tap on the notification
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    Activity opener = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
    Intent views = shadowOf(opener).getNextStartedActivity();
    assertEquals(ViewCollectionActivity.class.getName(), views.getComponent().getClassName());
    Activity collection = screens.show(ViewCollectionActivity.class, views);
    waitFor(() -> has("display c1 c1-view"), 10000);
    // a change of the phone's settings (its language, dark mode) builds the screen again from its saved state
    ActivityController<ViewCollectionActivity> changed = Robolectric.buildActivity(ViewCollectionActivity.class, views).setup();
    waitFor(() -> changed.get().findViewById("c1-image".hashCode()) != null, 5000);
    changed.recreate();
    waitFor(() -> changed.get().findViewById("c1-image".hashCode()) != null, 5000);
    assertNotNull(changed.get().findViewById("c1-image".hashCode()));
    changed.pause().stop().destroy();
    collection.findViewById("c1-image".hashCode()).performClick();
    waitFor(() -> has("interaction c1 c1-view c1-image close"), 5000);
    assertTrue(collection.isFinishing());
    // every call came with the session's token, in order, for the signed-in user
    for (String state : new String[] {"received", "displayed", "launched"}) {
      assertTrue(calls().toString(), has("lifecycle c1 c1-notification " + state));
    }
    assertTrue(calls().toString(), calls().stream().allMatch(c -> c.endsWith("(user " + screens.app.getCurrentUser().getUserId() + ")")));

    // the Wi-Fi updates repeat until the SDK stops
    waitFor(() -> wifiUpdates() >= 2, 8000);
    assertTrue(calls().toString(), wifiUpdates() >= 2);
    ZennenixSdk.stop();
    long stoppedAt = wifiUpdates();
    settle(6000);
    assertEquals(stoppedAt, wifiUpdates());

    // the next start (a new process) gets the next campaign, whose notification is swiped away
    screens.app.zennenixConfigured = false;
    screens.show(SplashActivity.class, Screens.launcher());
    waitFor(() -> shadowOf(notifications).getNotification("c2-notification".hashCode()) != null, 15000);
    Notification swiped = shadowOf(notifications).getNotification("c2-notification".hashCode());
    Robolectric.buildActivity(NotificationActivity.class, shadowOf(swiped.deleteIntent).getSavedIntent()).setup();
    waitFor(() -> has("lifecycle c2 c2-notification discardedBySubscriber"), 5000);
    assertTrue(calls().toString(), has("lifecycle c2 c2-notification discardedBySubscriber"));
  }

  private List<String> calls() {
    return screens.server.getCampaignCalls();
  }

  private boolean has(String call) {
    return calls().stream().anyMatch(c -> c.startsWith(call + " "));
  }

  private long wifiUpdates() {
    return calls().stream().filter(c -> c.startsWith("wifi 1 access points")).count();
  }
}
