/*
 * Models a device group decoded by Moshi, passing id and customer id up to IdentifiedEntity;
 * absent keys take the defaults shown, such as a countdown of 10 and an empty device list. State,
 * siren flag, countdown and device list are var, and the action sheet presenter flips
 * sirenActivated in place.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.model

import androidx.compose.runtime.internal.StabilityInferred

import app.device2.IdentifiedEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TellaLixDeviceGroup(
    @Json(name = "GroupId") override val id: Int = -1,
    @Json(name = "CustomerId") override val customerId: Int = -1,
    @Json(name = "GroupName") override val name: String = "",
    @Json(name = "GroupState") var groupStatusEnumValue: Int = TellaLixDeviceState.UNKNOWN.value,
    @Json(name = "SirenActivated") var sirenActivated: Boolean = false,
    @Json(name = "CountdownDurationSeconds") var countdownDurationSeconds: Int = 10,
    @Json(name = "DeviceList") var deviceList: List<TellaLixDevice> = ArrayList()
) : IdentifiedEntity(id, customerId)
