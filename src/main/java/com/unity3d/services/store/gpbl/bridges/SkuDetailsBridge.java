/*
 * Wraps a billing-library object for the base bridge, registering its no-argument getOriginalJson
 * method and naming SkuDetails as the target class.
 */
package com.unity3d.services.store.gpbl.bridges;

import java.util.HashMap;

public class SkuDetailsBridge extends CommonJsonResponseBridge {
  public SkuDetailsBridge(Object object) {
    super(
        object,
        new HashMap<String, Class<?>[]>() {
          {
            // An empty Class array means the method is looked up with no parameters.
            put("getOriginalJson", new Class<?>[0]);
          }
        });
  }

  @Override
  public String getClassName() {
    return "com.android.billingclient.api.SkuDetails";
  }
}
