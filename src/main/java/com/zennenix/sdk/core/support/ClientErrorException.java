/*
 * Exception whose message is paired with the fixed code 1001.
 */
package com.zennenix.sdk.core.support;

public class ClientErrorException extends TimedMessage {
    public ClientErrorException(String message) {
        super(1001L, message);
    }
}
