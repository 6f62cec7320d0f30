/*
 * Lookup contract keyed by entry id, with known and allowed checks, a value list and listener
 * registration.
 */
package com.zennenix.sdk.core.support;

import java.util.List;

public interface RemoteStore {

    void addListener(RemoteStoreListener listener);

    boolean isKnown(String entryId);

    List<String> lookupValues(String entryId);

    boolean isAllowed(String entryId);
}
