/*
 * Response model holding a list of ambient receiver items and a list of unassociated ambient
 * devices, filled either through its setters or by copying from a dashboard response. Equality and
 * hashing depend only on these two lists.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import app.ambient5.AmbientDeviceItem
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class GetCareReceiversListResponse() : BaseMwsResponse() {

    /**
     * Copies tokenStatus and both lists from the dashboard response; a null list there becomes an
     * empty list, so this path never leaves a null in either property.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this() {
        tokenStatus = dashboardResponse.tokenStatus
        ambientGartaNiaItems = dashboardResponse.ambientReceivers ?: emptyList()
        unassociatedAmbientDevices = dashboardResponse.ambientDevices ?: emptyList()
    }

    var ambientGartaNiaItems: List<AmbientGartaNiaItem> = emptyList()
    var unassociatedAmbientDevices: List<AmbientDeviceItem> = emptyList()

    /**
     * Compares only the two list properties; tokenStatus and other state inherited from
     * BaseMwsResponse are not checked, so responses that differ only there are equal. javaClass
     * must match exactly, so subclass instances never equal this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as GetCareReceiversListResponse

        if (ambientGartaNiaItems != other.ambientGartaNiaItems) {
            return false
        }
        if (unassociatedAmbientDevices != other.unassociatedAmbientDevices) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = ambientGartaNiaItems.hashCode()
        // Combines the same two lists that equals compares, using the usual factor 31, so equal
        // objects get equal hashes.
        result = 31 * result + unassociatedAmbientDevices.hashCode()
        return result
    }

}
