/*
 * Wraps a billing-library object for the base bridge, registering its no-argument getOriginalJson
 * method and naming PurchaseHistoryRecord as the target class.
 */
package com.unity3d.services.store.gpbl.bridges;

import java.util.HashMap;

public class PurchaseHistoryRecordBridge extends CommonJsonResponseBridge {
  public PurchaseHistoryRecordBridge(Object object) {
    super(
        object,
        new HashMap<String, Class<?>[]>() {
          {
            // An empty Class array means the method takes no parameters.
            put("getOriginalJson", new Class<?>[0]);
          }
        });
  }

  @Override
  public String getClassName() {
    return "com.android.billingclient.api.PurchaseHistoryRecord";
  }
}
