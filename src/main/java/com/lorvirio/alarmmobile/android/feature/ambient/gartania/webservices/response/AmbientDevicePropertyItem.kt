/*
 * Pairs one device property, Unknown by default, with its string value; both fields are mutable so
 * they can be set after construction.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.businessonject.AmbientDevicePropertyEnum

data class AmbientDevicePropertyItem(
    var property: AmbientDevicePropertyEnum = AmbientDevicePropertyEnum.Unknown,
    var value: String = ""
) {

    companion object
}
