package com.zennenix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.zennenix.sdk.core.Zennenix;
import com.zennenix.sdk.core.models.ApplicationUser;
import com.zennenix.sdk.core.models.SdkConfiguration;
import com.zennenix.sdk.core.models.SdkStartState;

import go.tv.hadi.LocalServer;
import go.tv.hadi.StoreScreen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The campaign SDK against a local server, its base URL and secret key set as the manifest
 * meta-data the SDK reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ZennenixSdkTest {
  static final String START = "{\"token\":\"tok-1\",\"payload\":{\"horizontalAccuracy\":250,"
      + "\"locationFreshness\":600,\"reInitDurationAsSeconds\":0,\"bundleListEnabled\":false,"
      + "\"localNotificationRenderingEnabled\":true,\"geofenceEnabled\":false,\"locationUpdatesEnabled\":false,"
      + "\"locationUpdatePeriodInSeconds\":0,\"wifiUpdatesEnabled\":false,\"wifiUpdatePeriodInSeconds\":0},"
      + "\"nearbyGeofences\":[]}";

  private LocalServer server;
  private final List<SdkStartState> states = new CopyOnWriteArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = LocalServer.start(404, "");
    Application app = RuntimeEnvironment.getApplication();
    Bundle meta = new Bundle();
    meta.putString("com.zennenix.sdk.secretKey", "test-secret");
    meta.putString("com.zennenix.sdk.baseUrl", server.url(""));
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData = meta;
    ZennenixSdk.setOnSdkStartCompleted(states::add);
  }

  @After
  public void tearDown() {
    ZennenixSdk.setOnSdkStartCompleted(null);
    ZennenixSdk.stop();
    server.stop();
  }

  @Test
  public void aSignInThatEnablesTheSdkStartsItsSessionWithTheUser() throws Exception {
    server.reply("/sdk/start", 200, START);

    StoreScreen.signIn("{\"token\":\"tk\",\"isZennenixSDKEnabled\":true,\"user\":{\"userId\":\"u1\"}}");

    assertTrue(LocalServer.settle(() -> !states.isEmpty()));
    assertEquals(List.of(SdkStartState.SUCCESS), states);
    assertTrue(Zennenix.INSTANCE.isStarted());
    assertEquals(1, server.requests.size());
    String start = server.requests.get(0);
    assertTrue(start, start.startsWith("POST /sdk/start auth=null key=test-secret type=application/json"));
    assertTrue(start, start.contains("\"userId\":\"u1\""));
  }

  @Test
  public void aRefusedOrOverlappingStartIsReportedAndLeavesTheSdkStopped() throws Exception {
    server.reply("/sdk/start", -401, "{\"errorCode\":\"BadKey\",\"errorDetail\":\"unknown key\"}");
    Application app = RuntimeEnvironment.getApplication();
    ZennenixSdk.configure(app, new SdkConfiguration(false, true));

    ApplicationUser user = new ApplicationUser.Builder().userId("u1").build();
    ZennenixSdk.start(user, states::add);
    ZennenixSdk.start(user, states::add);

    assertTrue(LocalServer.settle(() -> states.size() == 4));
    // each start reports to its own callback and to the global one
    assertEquals(List.of(SdkStartState.SKIPPED, SdkStartState.SKIPPED, SdkStartState.FAILURE,
        SdkStartState.FAILURE), states);
    assertFalse(Zennenix.INSTANCE.isStarted());
    assertEquals(1, server.requests.size());
  }
}
