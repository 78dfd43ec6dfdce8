/*
 * Models an elevator device and its FloorItem floors, mapped from JSON keys such as ReaderState
 * and Floors, and passes deviceId and customerId to IdentifiedEntity when constructed.
 */
package com.lorvirio.alarmmobile.model.elevators.businessobject

import app.device2.IdentifiedEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElevatorItem(
    @Json(name = "ReaderState")
    var status: Int = 0,
    @Json(name = "CustomerId")
    override var customerId: Int = -1,
    @Json(name = "DeviceId")
    var deviceId: Int = -1,
    @Json(name = "DeviceName")
    var deviceName: String = "",
    @Json(name = "Floors")
    var floors: List<FloorItem> = emptyList()
) : IdentifiedEntity(deviceId, customerId) {

    /**
     * Computed from deviceId on each read, so it follows later changes to that var.
     */
    override val id: Int
        get() = deviceId

    override val name: String
        get() = deviceName
}
