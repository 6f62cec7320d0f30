/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitLoginResult implements Parcelable {
  private final AccessToken accessToken;
  private final AccountKitError error;
  private final boolean cancelled;

  public AccountKitLoginResult(AccessToken accessToken, AccountKitError error, boolean cancelled) {
    this.accessToken = accessToken;
    this.error = error;
    this.cancelled = cancelled;
  }

  public AccessToken getAccessToken() {
    return accessToken;
  }

  public AccountKitError getError() {
    return error;
  }

  public boolean wasCancelled() {
    return cancelled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(accessToken == null ? null : accessToken.getToken());
    dest.writeString(error == null ? null : error.toString());
    dest.writeInt(cancelled ? 1 : 0);
  }

  public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
    @Override
    public AccountKitLoginResult createFromParcel(Parcel in) {
      String token = in.readString();
      String error = in.readString();
      return new AccountKitLoginResult(token == null ? null : new AccessToken(token),
          error == null ? null : new AccountKitError(error), in.readInt() == 1);
    }

    @Override
    public AccountKitLoginResult[] newArray(int size) {
      return new AccountKitLoginResult[size];
    }
  };
}
