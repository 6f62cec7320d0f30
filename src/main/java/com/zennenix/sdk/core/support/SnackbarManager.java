/*
 * Coordinates at most one shown snackbar (currentSnackbar) and one queued snackbar (nextSnackbar),
 * with lock guarding both slots. Each record holds its Callback weakly, so a collected callback
 * cannot be shown or dismissed. The main-thread handler posts timeout messages with the record as
 * both obj and token, so removeCallbacksAndMessages(record) cancels that record's pending timeout.
 * Showing a new snackbar first dismisses the current one, and the queued one appears only when
 * onDismissed reports that the current one is gone.
 */
package com.zennenix.sdk.core.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {

  /**
   * Created lazily on the first getInstance call and then reused.
   */
  public static SnackbarManager instance;
  public final Object lock = new Object();
  public final Handler handler =
      new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
          switch (message.what) {
            // what 0 is the only message type this handler posts, from scheduleTimeout, with the
            // record in obj.
            case 0:
              handleTimeout((SnackbarRecord) message.obj);
              return true;
            default:
              return false;
          }
        }
      });
  public SnackbarRecord currentSnackbar;
  public SnackbarRecord nextSnackbar;

  public static SnackbarManager getInstance() {
    if (instance == null) {
      instance = new SnackbarManager();
    }
    return instance;
  }

  /**
   * Returns false without cancelling anything when the weak callback has been collected, and show
   * relies on that result to decide whether it must wait for a dismissal.
   */
  public final boolean dispatchDismiss(SnackbarRecord record, int event) {
    final Callback callback = record.callbackRef.get();
    if (callback != null) {
      handler.removeCallbacksAndMessages(record);
      callback.onDismissed(event);
      return true;
    }
    return false;
  }

  public interface Callback {

    void show();

    void onDismissed(int event);
  }

  public void dismiss(Callback callback, int event) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        dispatchDismiss(currentSnackbar, event);
      } else if (isNext(callback)) {
        dispatchDismiss(nextSnackbar, event);
      }
    }
  }

  /**
   * A record that was replaced before its delay ran out matches neither slot, so its stale timeout
   * does nothing.
   */
  public void handleTimeout(SnackbarRecord record) {
    synchronized (lock) {
      if (currentSnackbar == record || nextSnackbar == record) {
        // 2: dismissed because the duration ran out
        dispatchDismiss(record, 2);
      }
    }
  }

  public boolean isCurrentOrNext(Callback callback) {
    synchronized (lock) {
      return isCurrent(callback) || isNext(callback);
    }
  }

  public final boolean isCurrent(Callback callback) {
    return currentSnackbar != null && currentSnackbar.matches(callback);
  }

  public final boolean isNext(Callback callback) {
    return nextSnackbar != null && nextSnackbar.matches(callback);
  }

  /**
   * Only the current callback clears its slot, and the queued record is then promoted at once.
   */
  public void onDismissed(Callback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        currentSnackbar = null;
        if (nextSnackbar != null) {
          showNext();
        }
      }
    }
  }

  /**
   * Reschedules the current record's timeout from its full duration, replacing any pending one.
   */
  public void restoreTimeout(Callback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        scheduleTimeout(currentSnackbar);
      }
    }
  }

  public void pauseTimeout(Callback callback) {
    synchronized (lock) {
      if (isCurrent(callback) && !currentSnackbar.paused) {
        currentSnackbar.paused = true;
        handler.removeCallbacksAndMessages(currentSnackbar);
      }
    }
  }

  public void resumeTimeout(Callback callback) {
    synchronized (lock) {
      if (isCurrent(callback) && currentSnackbar.paused) {
        currentSnackbar.paused = false;
        scheduleTimeout(currentSnackbar);
      }
    }
  }

  /**
   * Delay selection: duration 4000 gives 4000 ms, -1 gives 1500 ms, and 0 or any other value at or
   * below zero except -1 and -2 gives 2750 ms.
   */
  public final void scheduleTimeout(SnackbarRecord r) {
    // -2 means the record stays until it is dismissed explicitly
    if (r.duration == -2) {
      return;
    }
    int durationMs = 2750;
    if (r.duration > 0) {
      durationMs = r.duration;
    } else if (r.duration == -1) {
      durationMs = 1500;
    }
    handler.removeCallbacksAndMessages(r);
    handler.sendMessageDelayed(Message.obtain(handler, 0, r), durationMs);
  }

  /**
   * Weak reference lets a record outlive its view without keeping it alive; paused is changed only
   * by pauseTimeout and resumeTimeout.
   */
  public static class SnackbarRecord {

    public final WeakReference<Callback> callbackRef;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, Callback callback) {
      this.callbackRef = new WeakReference<>(callback);
      this.duration = duration;
    }

    /**
     * A null callback never matches, not even a record whose referent was collected.
     */
    public boolean matches(Callback callback) {
      return callback != null && callbackRef.get() == callback;
    }
  }

  /**
   * If the caller is already current, only its duration and timeout change. Otherwise it becomes,
   * or updates, the queued record, replacing any different queued one.
   */
  public void show(int duration, Callback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        currentSnackbar.duration = duration;
        handler.removeCallbacksAndMessages(currentSnackbar);
        scheduleTimeout(currentSnackbar);
        return;
      } else if (isNext(callback)) {
        nextSnackbar.duration = duration;
      } else {
        nextSnackbar = new SnackbarRecord(duration, callback);
      }
      // 4: dismissed because another one is shown next
      if (currentSnackbar != null
          && dispatchDismiss(currentSnackbar, 4)) {
        return;
      }
      currentSnackbar = null;
      showNext();
    }
  }

  /**
   * Does not schedule a timeout itself. If the promoted callback was collected, both slots end up
   * empty.
   */
  public final void showNext() {
    if (nextSnackbar != null) {
      currentSnackbar = nextSnackbar;
      nextSnackbar = null;
      final Callback callback = currentSnackbar.callbackRef.get();
      if (callback != null) {
        callback.show();
      } else {
        currentSnackbar = null;
      }
    }
  }
}
