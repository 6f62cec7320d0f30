package com.zennenix.sdk.core.support;

/**
 * Constraint controller that counts a {@code false} tracked state as constrained.
 */

public final class NegatedTrackerController extends ConstraintController{

    /**
     * General constructor for a NegatedTrackerController.
     * @param tracker   the ConstraintTracker whose state is watched.
     */
    public NegatedTrackerController(final ConstraintTracker tracker){
        super(tracker);
    }

    /**
     * True if the work spec has the constraint.
     *
     * @param workSpec the work specification to check for this constraint.
     */
    @Override
    public boolean hasConstraint(final WorkSpec workSpec){
        return workSpec.constraints.isNegatedStateRequired();
    }

    /**
     * Checks if the tracked state counts as constrained.
     *
     * @param state the current tracked state.
     */
    @Override
    public boolean isConstrained(final Object state){
        return isStateConstrained((Boolean) state);
    }

    /**
     * Returns true when the tracked state is {@code false}.
     */
    public boolean isStateConstrained(final boolean state){
        return !state;
    }

}
