/*
 * Tracks one constraint value and tells a callback whether the work specs that depend on it are
 * currently constrained. Subclasses decide which specs depend on the tracker through hasConstraint
 * and which values count as constraining through isConstrained. setWorkSpecs picks the matching
 * specs and subscribes to the tracker only while any exist. Each tracker change arrives through
 * onConstraintChanged, which stores the value and notifies the callback.
 */
package com.zennenix.sdk.core.support;

import java.util.ArrayList;
import java.util.List;

public abstract class ConstraintController<T> implements ConstraintListener<T> {

    public final ConstraintTracker<T> tracker;

    /**
     * Latest value from the tracker; it stays null until the first change, and null counts as not
     * constrained.
     */
    public T value;

    public final List<WorkSpec> matchingWorkSpecs = new ArrayList<>();
    public final List<String> matchingWorkSpecIds = new ArrayList<>();

    public ConstraintCallback callback = null;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public final boolean isWorkSpecConstrained(String id) {
        return value != null && isConstrained(value) && matchingWorkSpecIds.contains(id);
    }

    public final void setWorkSpecs(Iterable<WorkSpec> workSpecs) {
        matchingWorkSpecs.clear();
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecs.add(workSpec);
            }
        }
        for (WorkSpec workSpec : matchingWorkSpecs) {
            matchingWorkSpecIds.add(workSpec.id);
        }
        // only listen to the tracker while some work spec depends on it
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Reports the new set against the last known value at once, without waiting for the
        // tracker to change.
        notifyCallback(callback, value);
    }

    public final void reset() {
        if (!matchingWorkSpecs.isEmpty()) {
            matchingWorkSpecs.clear();
            tracker.removeListener(this);
        }
    }

    public final void setCallback(ConstraintCallback callback) {
        // Setting the same callback again does nothing, so it is not notified twice.
        if (this.callback != callback) {
            this.callback = callback;
            notifyCallback(callback, value);
        }
    }

    public final void notifyCallback(ConstraintCallback callback, T value) {
        // There is nothing to report when no spec matches or no callback is set.
        if (matchingWorkSpecs.isEmpty() || callback == null) {
            return;
        }
        if (value != null && isConstrained(value)) {
            callback.onConstrained(matchingWorkSpecs);
        } else {
            callback.onNotConstrained(matchingWorkSpecs);
        }
    }

    @Override
    public void onConstraintChanged(T newValue) {
        value = newValue;
        notifyCallback(callback, value);
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);

    public interface ConstraintCallback {

        void onConstrained(List<WorkSpec> workSpecs);

        void onNotConstrained(List<WorkSpec> workSpecs);
    }
}
