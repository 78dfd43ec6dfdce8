package sleep;

/**
 * Enum values representing a bedtime mode.
 */
public enum BedtimeMode {
	NONE(0),
	TOTAL_SLEEP_TIME(1),
	WAKE_UP_TIME(2),
	GO_TO_BED_TIME(3);

	private final int mValue;

	BedtimeMode(int value) {
		mValue = value;
	}

	/**
	 * Converts an integer value into a BedtimeMode value.
	 * @param value the integer value
	 * @return the Bedtime Mode
	 */
	public static BedtimeMode fromValue(int value) {
		// Linear scan over the constants; any unknown value, including negatives, falls back to
		// NONE instead of throwing.
		for (BedtimeMode type : BedtimeMode.values()) {
			if (type.getValue() == value) {
				return type;
			}
		}
		return BedtimeMode.NONE;
	}

	public int getValue() {
		return mValue;
	}


}
