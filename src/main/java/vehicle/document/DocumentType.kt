/*
 * Maps integer codes to document types. fromValue turns any unmatched code, such as 9, into
 * UNSUPPORTED instead of failing.
 */
package vehicle.document

enum class DocumentType(val value: Int) {
    UNSUPPORTED(0),
    EXPENSE(1),
    DRIVERS_LICENSE(2),
    INSURANCE_CARD(3),
    VEHICLE_REGISTRATION(4),
    VEHICLE_INSPECTION(5),
    OTHER(6),
    MAINTENANCE_RECORD(7);

    companion object {
        fun fromValue(value: Int): DocumentType =
            entries.find { it.value == value } ?: UNSUPPORTED
    }
}
