package detection.types

/**
 * The type of a subsection of an activity filter category, as the server's SubsectionType code.
 */
enum class EventCategory(val value: Int) {
    UNKNOWN(-1),
    EVENT_TYPES(0),
    GLOBAL_DEVICE_IDS(1),
    USERS(2),
    LOCATIONS(3),
    PERSON_DETECTION(4),
    VEHICLE_DETECTION(5),
    OTHER_DETECTION(6);

    companion object {
        fun fromValue(value: Int): EventCategory = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
