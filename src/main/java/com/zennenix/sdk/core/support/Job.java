/*
 * Contract for running work specs, cancelling by tag, and reporting completion.
 */
package com.zennenix.sdk.core.support;

public interface Job {
    void cancel(String tag);

    void execute(WorkSpec... testJobs);

    boolean isFinished();
}
