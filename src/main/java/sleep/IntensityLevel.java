package sleep;

/**
 * Enum values representing an intensity level.
 */
public enum IntensityLevel {
	NONE(0),
	LOW(1),
	MEDIUM(2),
	HIGH(3);

	private final int mValue;

	IntensityLevel(int value) {
		mValue = value;
	}

	/**
	 * Converts an integer value into an IntensityLevel enum.
	 * @param value the int value
	 * @return the intensityLevel
	 */
	public static IntensityLevel fromValue(int value) {
		// Values outside 0 to 3 map to NONE instead of throwing.
		for (IntensityLevel type : IntensityLevel.values()) {
			if (type.getValue() == value) {
				return type;
			}
		}
		return IntensityLevel.NONE;
	}

	public int getValue() {
		return mValue;
	}
}
