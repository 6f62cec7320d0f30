/*
 * Checks Long values against a MaxLength constraint: initialize copies the constraint's value and
 * a message built from the field name, then isValid accepts null or anything not above that
 * maximum.
 */
package com.zennenix.sdk.core.support;

public class MaximumValidator implements Validator<MaxLength, Long> {
  public long maximum;
  public String message;

  /**
   * Must run before isValid, because until then maximum is 0 and message is null.
   */
  @Override
  public void initialize(String fieldName, MaxLength constraint) {
    message = ValidationMessages.buildMessage(constraint, fieldName);
    maximum = constraint.value();
  }

  @Override
  public boolean isValid(Long value) {
    // A missing value passes the check.
    return value == null || value.compareTo(maximum) <= 0;
  }

  @Override
  public String getMessage() {
    return message;
  }
}
