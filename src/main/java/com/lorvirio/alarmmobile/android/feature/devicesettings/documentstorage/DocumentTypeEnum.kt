package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage

/**
 * Types of supported Document Storage documents
 */
enum class DocumentTypeEnum(val value: Int) {
    /**
     * Ids must stay unique and unchanged; fromInt maps any unknown id, such as 9, to UNSUPPORTED.
     */
    UNSUPPORTED(0),
    EXPENSE(1),
    DRIVERS_LICENSE(2),
    INSURANCE_CARD(3),
    VEHICLE_REGISTRATION(4),
    VEHICLE_INSPECTION(5),
    OTHER(6),
    MAINTENANCE_RECORD(7);

    companion object {
        /**
         * Helper method to parse document type id to the corresponding [DocumentTypeEnum].
         *
         * @param docTypeId which defines which document type is it.
         * @return The corresponding [DocumentTypeEnum],
         * or [DocumentTypeEnum.UNSUPPORTED] if there's no corresponding Document Type Enum.
         */
        fun fromInt(docTypeId: Int) =
            values().firstOrNull { it.value == docTypeId } ?: UNSUPPORTED
    }
}
