/*
 * Holds a payload state, which is UNKNOWN until set, and two byte blocks. Every block getter and
 * setter passes the array through ByteArrays.copy rather than handing over the field itself.
 */
package com.zennenix.sdk.core.support;

public class EncryptedPayload {

    public PayloadState state = PayloadState.UNKNOWN;
    public byte[] secondBlock;
    public byte[] firstBlock;

    public PayloadState getState() {
        return state;
    }

    public byte[] getSecondBlock() {
        return ByteArrays.copy(secondBlock);
    }

    public byte[] getFirstBlock() {
        return ByteArrays.copy(firstBlock);
    }

    public void setState(PayloadState state) {
        this.state = state;
    }

    public void setSecondBlock(byte []secondBlock) {
        this.secondBlock = ByteArrays.copy(secondBlock);
    }

    public void setFirstBlock(byte []firstBlock) {
        this.firstBlock = ByteArrays.copy(firstBlock);
    }
}
