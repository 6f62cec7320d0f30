/*
 * Each constant carries the media type string for a Content-Type header, set once by the
 * constructor and returned by getTypeName.
 */
package com.zennenix.sdk.core.support;

/**
 * Content-Type header values sent with a request.
 */
public enum ContentType {
    APPLICATION_JSON("application/json"),
    TEXT_HTML("text/html"),
    MULTIPART_FORM_DATA("multipart/form-data");

    public String mTypeName;

    ContentType(String typeName) {
        mTypeName = typeName;
    }

    public String getTypeName() {
        return mTypeName;
    }
}
