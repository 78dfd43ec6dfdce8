/*
 * Enumerates the bottom-button actions, each tied to a fixed integer code.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting

enum class BottomButtonAction(val value: Int){
    NOT_SET(value = 0),
    DELETE_GROUP(value = 1),
    UPDATE_GROUP(value = 2),
    SET_DOCUMENT_UPDATE_REMINDER(value = 3),
    VIEW_MAINTENANCE_RECORDS(value = 4);

    companion object {
        /**
         * Scans the entries in order; any code with no match, such as 7 or -1, returns NOT_SET.
         */
        fun fromValue(value: Int): BottomButtonAction =
            entries.firstOrNull { it.value == value } ?: NOT_SET
    }
}
