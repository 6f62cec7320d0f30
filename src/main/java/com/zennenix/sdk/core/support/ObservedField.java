/*
 * Field annotation kept at runtime and marked as a ValidationConstraint; it declares no elements.
 */
package com.zennenix.sdk.core.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidationConstraint
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ObservedField {
}
