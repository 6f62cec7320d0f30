package com.zennenix.sdk.core.support;

import java.util.concurrent.TimeUnit;

/**
 * Time constants.
 */

public final class TimeConstants{

    /**
     * A constant specifying how many milliseconds make up a day.
     */
    public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Same as {@link #DAY_MILLIS} but as a getter.
     */
    public static final long getDayMillis(){
        return DAY_MILLIS;
    }

}
