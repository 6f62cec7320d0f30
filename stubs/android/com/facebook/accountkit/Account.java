/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit;

public class Account {
  private final PhoneNumber phoneNumber;

  public Account(PhoneNumber phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public PhoneNumber getPhoneNumber() {
    return phoneNumber;
  }
}
