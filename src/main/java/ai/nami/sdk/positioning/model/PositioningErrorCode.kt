package ai.nami.sdk.positioning.model

/**
 * [code] represents error code of the positioning exception
 * [code] = 1 - cannot init positioning error
 * [code] = 2 - no place keys error
 * [code] = 3 - cannot connect to device error
 * [code] = 4 - step of interaction is wrong.
 * [code] = 99 - unknown error code
 */
public enum class PositioningErrorCode(val code: Int) {
    CannotInitPositioning(1),
    NoPlaceKeys(2),
    CannotConnectToDevice(3),
    IncorrectStep(4),
    Unknown(99);

    public companion object {
        /**
         * Rebuilds the lookup map on every call. Unlisted codes, e.g. from(5) or from(0), return
         * Unknown, never null.
         */
        public fun from(code: Int): PositioningErrorCode =
            values().associateBy(PositioningErrorCode::code)[code] ?: Unknown
    }
}
