/*
 * Immutable holder pairing an int index with a float weight and scale, all fixed at construction.
 */
package com.zennenix.sdk.core.support;

public class WeightedIndex {
    public final int index;

    public final float weight;

    public final float scale;

    public WeightedIndex(int index, float weight, float scale) {
        this.index = index;
        this.weight = weight;
        this.scale = scale;
    }
}
