/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit.ui;

import java.io.Serializable;

public class AccountKitConfiguration implements Serializable {
  private final LoginType loginType;
  private final AccountKitActivity.ResponseType responseType;
  private final UIManager uiManager;

  AccountKitConfiguration(LoginType loginType, AccountKitActivity.ResponseType responseType, UIManager uiManager) {
    this.loginType = loginType;
    this.responseType = responseType;
    this.uiManager = uiManager;
  }

  public static class AccountKitConfigurationBuilder {
    private final LoginType loginType;
    private final AccountKitActivity.ResponseType responseType;
    private UIManager uiManager;

    public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
      this.loginType = loginType;
      this.responseType = responseType;
    }

    public AccountKitConfigurationBuilder setUIManager(UIManager uiManager) {
      this.uiManager = uiManager;
      return this;
    }

    public AccountKitConfiguration build() {
      return new AccountKitConfiguration(loginType, responseType, uiManager);
    }
  }
}
