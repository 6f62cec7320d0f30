package com.zennenix.sdk.core.support;

/**
 * How a request object travels: as the JSON body, as URL query parameters, or as form
 * parameters.
 */
public enum RequestType {
    BODY,
    QUERY,
    PARAMETER
}
