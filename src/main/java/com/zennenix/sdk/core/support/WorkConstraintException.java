/*
 * Exception that passes its message straight to BaseException with nothing added.
 */
package com.zennenix.sdk.core.support;

public class WorkConstraintException extends BaseException {
    public WorkConstraintException(String message) {
        super(message);
    }
}
