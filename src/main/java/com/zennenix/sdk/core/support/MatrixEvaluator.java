/*
 * Animator evaluator that interpolates each of the nine matrix values on its own, in a straight
 * line.
 */
package com.zennenix.sdk.core.support;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    /**
     * The buffers and result are reused, so every call returns the same Matrix instance; callers
     * that keep it must copy it first.
     */
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix result = new Matrix();


    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);

        for(int i = 0; i < 9; i ++){
            // For example, start 0, end 8 and fraction 0.25 give 0 + 8 × 0.25 = 2.
            float diff = endValues[i] - startValues[i];
            endValues[i] = startValues[i] + (diff * fraction);
        }

        result.setValues(endValues);
        return result;

    }

}
