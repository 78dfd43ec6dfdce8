package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import kotlinx.parcelize.Parcelize

/**
 * Readiness update of the commissioning session.
 *
 * @param ipAddress Reported IP address, empty if none
 */
@Parcelize
data class ReadinessMessage(
    private val ipAddress: String = ""
) : CommissioningSessionMessage() {

    /**
     * [isEquivalentTo] checks whether [other] is a [ReadinessMessage] carrying an IP address.
     *
     * @param other [CommissioningSessionMessage] to compare with.
     * @return true if [other] is a [ReadinessMessage] whose [ipAddress] is not blank
     */
    override fun isEquivalentTo(other: CommissioningSessionMessage?): Boolean {
        return if (other !is ReadinessMessage) {
            false
        } else {
            // Only other's address is checked and this message's own address is ignored: an empty
            // or whitespace-only address never counts as equivalent.
            !other.ipAddress.isBlank()
        }
    }
}
