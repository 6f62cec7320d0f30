/*
 * Checks that an Integer is at least the annotation's bound; a null value always passes.
 */
package com.zennenix.sdk.core.support;

public class MinValueValidator implements Validator<MinValue, Integer> {
    public String message;
    public long value;

    @Override
    public void initialize(String field, MinValue constraintAnnotation) {
        this.message = ValidationMessages.getMessage(constraintAnnotation, field);
        this.value = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Integer value) {
        if (value == null) {
            return true;
        }

        // Any bound at or above Integer.MAX_VALUE rejects every non-null value; otherwise a bound
        // of 5 accepts 5 but rejects 4.
        if (this.value >= Integer.MAX_VALUE) {
            return false;
        }

        return value.compareTo(Integer.parseInt("" + this.value)) >= 0;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
