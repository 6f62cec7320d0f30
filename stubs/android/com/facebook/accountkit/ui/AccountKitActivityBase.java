/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit.ui;

import android.app.Activity;

public abstract class AccountKitActivityBase extends Activity {
  public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";
}
