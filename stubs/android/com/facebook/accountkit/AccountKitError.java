/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit;

public class AccountKitError {
  private final String message;

  public AccountKitError(String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    return message;
  }
}
