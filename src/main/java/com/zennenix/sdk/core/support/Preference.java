/*
 * Immutable pair of a key and a Long value with value equality, where a boolean is stored as a
 * number.
 */
package com.zennenix.sdk.core.support;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {
    public final String key;

    public final Long value;

    public final String getKey() {
        return this.key;
    }

    public final Long getValue() {
        return this.value;
    }

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    public Preference(String key, boolean bool) {
        // true becomes 1L and false 0L, so Preference(k, true) equals Preference(k, 1L).
        this(key, (long) (bool ? 1 : 0));
    }

    @Override
    public boolean equals(Object other) {
        if ((Preference) this == other) {
            return true;
        }

        if (!(other instanceof Preference)) {
            return false;
        }
        Preference other1 = (Preference) other;

        // Intrinsics.areEqual compares without failing on null, so two null values count as equal.
        if (Intrinsics.areEqual(this.key, other1.key)) {
            if (Intrinsics.areEqual(this.value, other1.value)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the key hash times 31 plus the value hash, with a null value counting as 0;
        // key "a" with value 1L gives 97*31 + 1 = 3008.
        int hash = this.key.hashCode() * 31;
        Long value = this.value;

        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else
            valueHash = value.hashCode();

        return hash + valueHash;
    }

    @Override
    public String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
