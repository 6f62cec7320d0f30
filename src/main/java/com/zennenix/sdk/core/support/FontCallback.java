/*
 * Abstract callback that receives either a retrieved Typeface along with a fontWasRequested flag,
 * or an integer failure reason.
 */
package com.zennenix.sdk.core.support;

import android.graphics.Typeface;

public abstract class FontCallback {
  public abstract void onFontRetrieved(Typeface typeface, boolean fontWasRequested);

  public abstract void onFontRetrievalFailed(int reason);
}
