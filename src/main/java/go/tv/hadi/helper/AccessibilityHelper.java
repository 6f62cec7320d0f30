/*
 * Sends a delayed accessibility event for a view, either focus or focus-cleared, but only when the
 * system accessibility service is enabled. Both methods use one pattern: wrap the event in a
 * Runnable, run it once 500 ms later on a throwaway single-thread executor, then shut that
 * executor down.
 */
package go.tv.hadi.helper;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AccessibilityHelper {

    public static void focusView(Context context, final View view) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            };
            // Calling shutdown right after schedule still lets the queued delayed task run,
            // because by default delayed tasks are kept after shutdown; the executor's thread then
            // ends once the event has been sent.
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.schedule(runnable, 500, TimeUnit.MILLISECONDS);
            executor.shutdown();
        }
    }

    public static void clearFocusOnView(Context context, final View view) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                }
            };
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.schedule(runnable, 500, TimeUnit.MILLISECONDS);
            executor.shutdown();
        }
    }
}
