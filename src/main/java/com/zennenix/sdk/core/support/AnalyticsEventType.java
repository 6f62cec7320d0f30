package com.zennenix.sdk.core.support;

public enum AnalyticsEventType {

	HIANALYTICS_OPERATION(0),

	HIANALYTICS_MAINTENANCE(1),

	/**
	 * Codes are not consecutive (DIFF is 3), so never derive them from ordinal().
	 */
	HIANALYTICS_DIFF(3);

	public final int code;

	/**
	 * Constructor of {@link AnalyticsEventType}
	 *
	 * @param code the event type code.
	 */
	AnalyticsEventType(int code) {
		this.code = code;
	}

	/**
	 * @return int the event type code.
	 */
	public int getCode() {
		return code;
	}
}
