/*
 * Exposes one logging tag, computed once at class load by WorkLogger.tagWithPrefix on the name
 * ConstraintTracker and checked against null before it is stored.
 */
package com.zennenix.sdk.core.support;

/**
 * The tag for logging constraint tracker messages
 */
public final class ConstraintTrackerTag {
    public static final String tag;

    public static final String getTag() {
        return tag;
    }

    static {
        String value = WorkLogger.tagWithPrefix("ConstraintTracker");
        NullChecks.checkNotNullExpressionValue(value, "tagWithPrefix(\"ConstraintTracker\")");
        tag = value;
    }
}
