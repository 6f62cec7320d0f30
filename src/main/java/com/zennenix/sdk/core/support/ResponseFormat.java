package com.zennenix.sdk.core.support;

/**
 * How a response body is read: parsed as JSON or XML, or kept as raw bytes in a BaseResponse.
 */
public enum ResponseFormat {
    JSON,
    XML,
    BYTE_DATA
}
