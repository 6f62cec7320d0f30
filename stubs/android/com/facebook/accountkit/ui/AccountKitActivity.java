/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit.ui;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;

/** The login screen: the service is gone, so it ends at once with an error result. */
public final class AccountKitActivity extends AccountKitActivityBase {
  public enum ResponseType {
    CODE,
    TOKEN
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent data = new Intent();
    data.putExtra("account_kit_log_in_result",
        new AccountKitLoginResult(null, new AccountKitError("Account Kit is not available"), false));
    setResult(RESULT_CANCELED, data);
    finish();
  }
}
