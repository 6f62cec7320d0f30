/*
 * Field annotation marked with Constraint and kept at runtime, so it can be read by reflection; it
 * holds a length range whose min defaults to 0 and whose max must be supplied.
 */
package com.zennenix.sdk.core.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LengthRange {
  int min() default 0;

  int max();
}
