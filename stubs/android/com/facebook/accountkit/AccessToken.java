/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit;

import java.io.Serializable;

public class AccessToken implements Serializable {
  private final String token;

  public AccessToken(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
