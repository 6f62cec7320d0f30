package com.zennenix.sdk.core.support;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/**
 * Default implementation of {@link DataSource#getResponseHeaders()}: an empty map.
 */
public final class DataSourceDefaults {
    /**
     * The dataSource argument is ignored, and every call returns the same immutable empty map.
     */
    public static Map getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
