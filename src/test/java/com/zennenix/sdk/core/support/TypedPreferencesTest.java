/*
 * Checks that TypedPreferences, built with its last argument true, gives each key its own value
 * while four threads read two keys 10,000 times in all.
 */
package com.zennenix.sdk.core.support;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedPreferencesTest {
  /** The SDK's threads (Wi-Fi loop, lifecycle calls) share one encrypted store. */
  @Test
  public void encryptedValuesStayTheirKeysUnderConcurrentThreads() throws Exception {
    TypedPreferences prefs = new TypedPreferences(RuntimeEnvironment.getApplication(), "threads", "key", true);
    prefs.put("StateDiscoveryService:token", "session-token");
    prefs.put("Toggles:wifi_updates", true);
    ExecutorService pool = Executors.newFixedThreadPool(4);
    List<Future<String>> token = new ArrayList<>();
    List<Future<Boolean>> toggle = new ArrayList<>();
    // Each of the 5000 rounds submits one read of each key, so the pool interleaves reads of both
    // keys. A value read under the other key, or a default, fails the loop below.
    for (int i = 0; i < 5000; i++) {
      token.add(pool.submit(() -> prefs.get("StateDiscoveryService:token", "")));
      toggle.add(pool.submit(() -> prefs.get("Toggles:wifi_updates", false)));
    }
    // get blocks for each task and rethrows any exception that task raised.
    for (int i = 0; i < 5000; i++) {
      assertEquals("session-token", token.get(i).get());
      assertEquals(true, toggle.get(i).get());
    }
    pool.shutdown();
  }
}
