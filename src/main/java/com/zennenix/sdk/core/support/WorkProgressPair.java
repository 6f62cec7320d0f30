/*
 * Immutable pairing of a work spec id with its progress WorkData; the constructor checks both
 * arguments against null before storing them.
 */
package com.zennenix.sdk.core.support;

/**
 * Pairs a work spec id with its progress {@link WorkData}.
 **/
public final class WorkProgressPair {
    public final String workSpecId;
    public final WorkData progress;

    public WorkProgressPair(String workSpecId, WorkData progress) {
        NullChecks.checkNotNullParameter(workSpecId, "workSpecId");
        NullChecks.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }

    public final WorkData getProgress() {
        return this.progress;
    }

    public final String getWorkSpecId() {
        return this.workSpecId;
    }
}
