/*
 * Holds app-wide constants that are computed when the class loads. The static block loads the
 * native library "app" and takes configuration strings from the native getConstants(). The storage
 * path and number format are also fixed at class load, and overrideValue is a settable static
 * string.
 */
package go.tv.hadi;

import android.os.Environment;

import androidx.annotation.Keep;

import go.tv.hadi.model.constant.AppStartType;

import java.text.NumberFormat;

public class Constant {

  /**
   * Resolved once, when the class loads, from the external storage root plus "/Hadi/".
   */
  public static final String hadiDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hadi/";
  /**
   * Uses the default locale in effect when the class loads.
   */
  public static final NumberFormat numberFormat = NumberFormat.getNumberInstance();

  /**
   * Null until setOverrideValue assigns it.
   */
  public static String overrideValue;

  /**
   * The Play billing licence key (the app's base64 public key). None ships with the source, so it
   * is empty, and BillingManager then builds no billing processor: purchases end unpaid.
   */
  public static final String LICENSE_KEY_BILLING = "";

  public static void setAppStartType(AppStartType type) {
  }

  public static String getOverrideValue() {
    return overrideValue;
  }

  public static void setOverrideValue(String value) {
    overrideValue = value;
  }

  @Keep
  public static native String[] getConstants();

  /**
   * Assigned only in the static block, from index 10 of the native array.
   */
  public static final String nativeConfig;

  static {
    // The library must load before getConstants() is called; if loading fails, the class fails to
    // initialize.
    System.loadLibrary("app");
    String nativeDevelopmentConfig;
    String nativeProductionCdnPath;
    String nativeProductionProfilePicturePath;
    String nativeProductionProgramThumbnailPath;
    String nativeProductionSlowConnectionThumbnailPath;
    String nativeDevelopmentCdnPath;
    String nativeDevelopmentProfilePicturePath;
    String nativeDevelopmentProgramThumbnailPath;
    String nativeProductionSlowConnectionVodCdnPath;
    String nativeDevelopmentSlowConnectionVodCdnPath;

    // The native array must have at least 11 entries, or the indexing below throws and class
    // initialization fails.
    String[] tokens = getConstants();
    nativeProductionCdnPath = tokens[0];
    nativeProductionProfilePicturePath = tokens[1];
    nativeProductionProgramThumbnailPath = tokens[2];
    nativeProductionSlowConnectionThumbnailPath = tokens[3];
    nativeDevelopmentCdnPath = tokens[4];
    nativeDevelopmentProfilePicturePath = tokens[5];
    nativeDevelopmentProgramThumbnailPath = tokens[6];
    nativeProductionSlowConnectionVodCdnPath = tokens[7];
    nativeDevelopmentSlowConnectionVodCdnPath = tokens[8];
    nativeDevelopmentConfig = tokens[9];
    nativeConfig = tokens[10];
  }
}
