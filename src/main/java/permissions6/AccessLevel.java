package permissions6;

public enum AccessLevel {
    NONE(0),
    READ(1),
    READ_WRITE(2);

    /**
     * Numeric code, 0 to 2, rising with access.
     */
    private final int value;

    AccessLevel(int value) {
        this.value = value;
    }

    /**
     * Linear scan for a matching code; unknown codes such as 5 or -1 fall back to NONE.
     */
    public static AccessLevel fromValue(int value) {
        for (AccessLevel a : values()) {
            if (a.getValue() == value) {
                return a;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
