/*
 * Holds a server response listing devices and picks out the ones whose MAC address is not already
 * among a given set of installing identifiers. The filter only reads the parsed list and does not
 * change it.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GetDeviceByMacAddressResponse(
    @Json(name = "Devices")
    val devices: List<DeviceModel>
) : BaseMwsResponse() {

    /**
     * Returns the devices that have a MAC address which, lowercased, is not in [currentInstallingIds].
     */
    fun getDevicesExcludingIds(currentInstallingIds: Set<String>): List<DeviceModel> {
        // Null and empty MAC addresses are dropped before the set lookup, so the `!!` is reached
        // only for non-empty values. The match is case-sensitive against the set after lowercasing
        // the device side only: "AA:BB" becomes "aa:bb" and is excluded by a set holding "aa:bb",
        // but not by one holding only "AA:BB".
        return devices.filter { deviceModel ->
            deviceModel.macAddress.isNullOrEmpty().not() && currentInstallingIds.contains(deviceModel.macAddress!!.lowercase(Locale.getDefault())).not()
        }
    }
}
