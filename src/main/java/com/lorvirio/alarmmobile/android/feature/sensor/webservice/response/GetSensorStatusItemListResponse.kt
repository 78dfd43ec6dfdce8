/*
 * Holds a sensor status reply made of sensor items and associated partition items. filterSensors
 * splits the open/closed sensors by their security flag, and isEligible reports whether any
 * non-security sensor is present.
 */
package com.lorvirio.alarmmobile.android.feature.sensor.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.dashboard.items.PartitionItem
import eligibility.Eligible

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GetSensorStatusItemListResponse(
    @Json(name = "OpenClosedAndBypassibleSensors")
    var sensors: List<SensorStatusItem> = emptyList(),
    @Json(name = "AssociatedPartitionItems")
    var associatedPartitionItems: List<PartitionItem> = listOf()
) : BaseMwsResponse(), Eligible {

    // Open/closed sensors whose security flag matches the requested kind
    fun filterSensors(shouldGetSecuritySensors: Boolean): List<SensorStatusItem> {
        // Both conditions must hold, so an item failing isOpenClosedAndSAMEnabledSensor is dropped
        // whichever flag is passed; passing false returns the non-security sensors, and an empty
        // list gives an empty result.
        return sensors.filter {
            it.isOpenClosedAndSAMEnabledSensor() && it.isSecuritySensor == shouldGetSecuritySensors
        }
    }

    /**
     * Checks the whole sensors list without the open/closed test that filterSensors applies; an
     * empty list gives false.
     */
    override fun isEligible(): Boolean = sensors.any { !it.isSecuritySensor }
}
