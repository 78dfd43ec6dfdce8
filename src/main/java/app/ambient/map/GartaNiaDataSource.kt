/*
 * Reads web responses cached on the application by class and returns their fields. A missing
 * response or a null field becomes an empty list for the fence lookups and null for the receiver,
 * location and feature lookups. getPrimaryFeatures reads through getReceiverItem.
 */
package app.ambient.map

import app.core2.AlarmAppContract
import app.geofence.GeoFenceItem
import app.ambient5.AmbientFeatureItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaFenceListResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.LocationUpdateEvent
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse

class GartaNiaDataSource(private val application: AlarmAppContract) {

    fun getFenceInfos() : List<AmbientFenceInfo> {
        return application.getResponse(GetAmbientGartaNiaFenceListResponse::class.java)
            ?.fences
            ?: listOf()
    }

    fun getReceiverItem() : AmbientGartaNiaItem? {
        return application
            .getResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)
            ?.gartaNia
    }

    fun getGeoFences() : List<GeoFenceItem> {
        return application
            .getResponse(GetAllFencesForCustomerResponse::class.java)
            ?.fences
            ?: listOf()
    }

    /**
     * Returned as is; null when no such response is held.
     */
    fun getLocationUpdate() : LocationUpdateEvent? {
        return application.getResponse(LocationUpdateEvent::class.java)
    }

    fun getPrimaryFeatures() : List<AmbientFeatureItem>? {
        // Null when there is no receiver item, no device list or an empty one; only the first
        // device's features count.
        return getReceiverItem()?.devices?.firstOrNull()?.features
    }
}
