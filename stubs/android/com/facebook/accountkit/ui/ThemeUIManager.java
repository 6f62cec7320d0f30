/* Stand-in for Facebook Account Kit, whose service has been shut down and whose served AAR needs the
 * pre-AndroidX support library. Only what the app calls. */
package com.facebook.accountkit.ui;

public class ThemeUIManager implements UIManager {
  public ThemeUIManager(int themeId) {
  }
}
