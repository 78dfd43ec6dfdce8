/*
 * Holds the care receivers and the devices tied to none of them, given directly or copied from a
 * GetDashboardResponse. Both lookups scan ambientGartaNiaItems in order and return the first
 * match, so with duplicates the earlier entry wins. equals and hashCode compare only the two
 * lists, not inherited fields such as tokenStatus.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import app.ambient5.AmbientDeviceItem
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class GetTalsaRenParticipantsResponse(
    var ambientGartaNiaItems: List <AmbientGartaNiaItem> = emptyList(),
    var unassociatedAmbientDevices: List<AmbientDeviceItem> = emptyList()
) : BaseMwsResponse() {

    /**
     * Null lists from the dashboard become empty lists; its ambient devices fill
     * unassociatedAmbientDevices.
     */
    constructor(dashboardResponse: GetDashboardResponse) :
            this(dashboardResponse.ambientReceivers ?: emptyList(),
                dashboardResponse.ambientDevices ?: emptyList()
                ) {
        // The primary constructor sets only the two lists, so tokenStatus has to be copied from
        // the dashboard reply here.
        tokenStatus = dashboardResponse.tokenStatus
    }

    /**
     * Returns the matching AmbientGartaNiaItem from the list of GartaNia items.
     */
    fun findAmbientGartaNia(gartaNiaId: Int): AmbientGartaNiaItem? {
        for (receiver in ambientGartaNiaItems) {
            if (receiver.gartaNiaId == gartaNiaId) {
                return receiver
            }
        }
        // no match, return null
        return null
    }

    /**
     * Returns the AmbientGartaNiaItem for the client, or null if not found
     */
    fun findUnassociatedGartaNia(): AmbientGartaNiaItem? {
        for (receiver in ambientGartaNiaItems) {
            // Picks the first item flagged isClient; with no such item, or an empty list, the loop
            // ends and null comes back.
            if (receiver.isClient) {
                return receiver
            }
        }
        // no match, return null
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as GetTalsaRenParticipantsResponse

        if (ambientGartaNiaItems != other.ambientGartaNiaItems) return false
        if (unassociatedAmbientDevices != other.unassociatedAmbientDevices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ambientGartaNiaItems.hashCode()
        // Mixes the two list hashes with multiplier 31 to match what equals compares; list hashes
        // 1 and 2 give 31*1+2 = 33.
        result = 31 * result + unassociatedAmbientDevices.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetTalsaRenParticipantsResponse(ambientGartaNiaItems=$ambientGartaNiaItems, unassociatedAmbientDevices=$unassociatedAmbientDevices)"
    }


}
