/*
 * A plain holder for one device's data: its numeric type, imei, description, circle permissions,
 * fences, location tile, feature list and property list, with mutable fields that all default to
 * empty or neutral values.
 */
package app.ambient5

import ambient.device.AmbientDevicePropertyItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions

data class AmbientDeviceItem(
    var type: Int = 0,
    var imei:String = "",
    var description:String = "",
    var myCirclePermissions: AmbientGartaNiaPermissions = AmbientGartaNiaPermissions(),
    var fences: List<AmbientFenceInfo> = emptyList(),
    var locationTileItem: AmbientLocationTileItem = AmbientLocationTileItem(),
    var features: List<AmbientFeatureItem> = emptyList(),
    var properties: List<AmbientDevicePropertyItem> = emptyList()
) {
}
