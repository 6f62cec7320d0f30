/*
 * A TimedMessage whose constructor only forwards a duration and message text to the superclass.
 */
package com.zennenix.sdk.core.support;

public class DurationMessage extends TimedMessage {

  public DurationMessage(long duration, String message) {
    super(duration, message);
  }

}
