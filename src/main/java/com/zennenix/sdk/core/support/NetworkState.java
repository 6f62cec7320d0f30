/*
 * Immutable value holding four connectivity flags. Two instances are equal when all four flags
 * match, and hashCode is built from the same four flags, so the two methods agree.
 */
package com.zennenix.sdk.core.support;

public final class NetworkState {


    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean isConnected() {
        return this.isConnected;
    }

    public final boolean isValidated() {
        return this.isValidated;
    }

    public final boolean isMetered() {
        return this.isMetered;
    }

    public final boolean isNotRoaming() {
        return this.isNotRoaming;
    }


    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof NetworkState)) {
            return false;
        } else {
            NetworkState other = (NetworkState)o;
            // The flags are compared in declaration order, and the method returns false at the
            // first one that differs.
            if(this.isConnected != other.isConnected) {
                return false;
            } else if(this.isValidated != other.isValidated) {
                return false;
            } else if(this.isMetered != other.isMetered) {
                return false;
            } else {
                return this.isNotRoaming == other.isNotRoaming;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, folded in with a factor of 31: all true gives
        // ((1·31+1)·31+1)·31+1 = 30784, and all false gives 0.
        int result = this.isConnected ? 1 : 0;
        result = result * 31 + (this.isValidated ? 1 : 0);
        result = result * 31 + (this.isMetered ? 1 : 0);
        return result * 31 + (this.isNotRoaming ? 1 : 0);
    }

    @Override
    public String toString() {
        // Produces, for example, "NetworkState(isConnected=true, isValidated=false,
        // isMetered=false, isNotRoaming=true)".
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
    }
}
