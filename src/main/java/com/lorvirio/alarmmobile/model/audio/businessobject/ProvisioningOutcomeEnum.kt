/*
 * Turns integer provisioning result codes into outcome constants through a lazily built map from
 * each code to its entry.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject

enum class ProvisioningOutcomeEnum
private constructor(private val value: Int)
{
    UNKNOWN(0),
    FAIL_INVALID_MAC(1),
    FAIL_DUPLICATE_MAC(2),
    FAIL_UNEXPECTED_MESSAGE(3),
    IN_PROGRESS(4),
    SUCCESS(5);

    companion object
    {
        private val map by lazy {
            entries.associateBy { it.value }
        }

        @JvmStatic
        fun fromInt(value: Int): ProvisioningOutcomeEnum
        {
            // Codes outside 0 to 5, such as 9, map to UNKNOWN.
            return map.getOrDefault(value, UNKNOWN)
        }
    }
}
