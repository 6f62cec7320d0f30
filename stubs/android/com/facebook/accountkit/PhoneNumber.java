/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit;

public class PhoneNumber {
  private final String countryCode;
  private final String phoneNumber;

  public PhoneNumber(String countryCode, String phoneNumber) {
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }
}
