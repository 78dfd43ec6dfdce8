package app.camera.presentation

/**
 * Motion detection object type.
 *
 * @property value Backend type identifier.
 * @property importance Ranking for object type prioritization logic.
 */
enum class DetectionObjectType(val value: Int, val importance: Int) {
    /**
     * Several entries share importance 3, so importance alone does not order them. Unmatched
     * backend values fall back to ANYTHING, which has the lowest importance, 0.
     */
    PERSON(0, 4),
    VEHICLE(1, 3),
    UNKNOWN(2, 1),
    ANYTHING(3, 0),
    ANIMAL(101, 2),
    DELIVERY_VEHICLE(102, 3),
    FAMILIAR_VEHICLE(103, 3),
    FAMILIAR_FACE(104, 3),
    UNKNOWN_FACE(105, 1);

    companion object {
        /**
         * Finds the [DetectionObjectType] matching a backend type and returns the entry.
         */
        @JvmStatic
        fun fromValue(value: Int): DetectionObjectType =
            entries.find { it.value == value } ?: ANYTHING
    }
}
