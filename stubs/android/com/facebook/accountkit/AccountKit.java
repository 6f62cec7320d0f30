/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

public final class AccountKit {
  private AccountKit() {
  }

  /** No one is ever logged in here: the callback always gets an error, on the main thread. */
  public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onError(new AccountKitError("No Account Kit account")));
  }
}
