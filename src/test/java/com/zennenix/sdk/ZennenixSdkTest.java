/*
 * Checks that the campaign SDK reports both a start the server refuses and a second start made
 * while the first is pending, and that it is not left started. setUp points the SDK at a
 * LocalServer through the manifest meta-data and records every report of the global callback.
 * tearDown clears that callback, stops the SDK and stops the server.
 */
package com.zennenix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;

import com.zennenix.sdk.core.Zennenix;
import com.zennenix.sdk.core.models.ApplicationUser;
import com.zennenix.sdk.core.models.SdkConfiguration;
import com.zennenix.sdk.core.models.SdkStartState;

import go.tv.hadi.LocalServer;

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
  private LocalServer server;
  private final List<SdkStartState> states = new CopyOnWriteArrayList<>();

  @Before
  public void setUp() throws Exception {
    // Unknown paths answer 404 with no body, and each test adds the replies it needs.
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
    // The global callback is set through a static setter, so it is cleared here and only the next
    // test's list is filled.
    ZennenixSdk.setOnSdkStartCompleted(null);
    ZennenixSdk.stop();
    server.stop();
  }

  @Test
  public void aRefusedOrOverlappingStartIsReportedAndLeavesTheSdkStopped() throws Exception {
    // A negative status makes LocalServer hold the reply 3 s and then answer 401, so the second
    // start below comes while the first is still waiting.
    server.reply("/sdk/start", -401, "{\"errorCode\":\"BadKey\",\"errorDetail\":\"unknown key\"}");
    Application app = RuntimeEnvironment.getApplication();
    // the user allowed location, which no location service here can give
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    ZennenixSdk.configure(app, new SdkConfiguration(false, true));

    ApplicationUser user = new ApplicationUser.Builder().userId("u1").build();
    ZennenixSdk.start(user, states::add);
    ZennenixSdk.start(user, states::add);

    // Waits up to 10 s on the main looper for two reports from each start, and the 3 s hold fits
    // within that.
    assertTrue(LocalServer.settle(() -> states.size() == 4));
    // each start reports to its own callback and to the global one
    assertEquals(List.of(SdkStartState.SKIPPED, SdkStartState.SKIPPED, SdkStartState.FAILURE,
        SdkStartState.FAILURE), states);
    assertFalse(Zennenix.INSTANCE.isStarted());
    // Only one request arrives, because the skipped start never reached the server.
    assertEquals(1, server.requests.size());
  }
}
