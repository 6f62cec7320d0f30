package com.zennenix.sdk.core.support;

import com.google.gson.annotations.SerializedName;

public class TypedValue2 {
    /**
     * Gson reads and writes this field under the JSON key "type".
     */
    @SerializedName("type")
    public String type;

    public TypedValue2(String id) {
        this.type = id;
    }
}
