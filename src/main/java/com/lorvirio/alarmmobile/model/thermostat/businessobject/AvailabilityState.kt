/*
 * Maps integer availability codes to three states; the lookup scans every entry for a matching
 * code.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

enum class AvailabilityState(val value: Int) {
    Unavailable(0),
    Disabled(1),
    Enabled(2);

    companion object StateLookup {
        // Unknown values fall back to Unavailable
        fun fromValue(value: Int) = AvailabilityState.entries.find { it.value == value } ?: Unavailable
    }
}
