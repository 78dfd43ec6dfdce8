/*
 * Response with a phone's device name, an optional custom name and a derived display name.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class GetPhoneDeviceNameResponse : BaseMwsResponse() {
    var deviceName: String? = null
    var customName: String? = null

    /**
     * A null or empty custom name falls back to deviceName; if that is null too, the result is the
     * text "null".
     */
    fun getDisplayName(): String {
        return if (customName.isNullOrEmpty()) deviceName.toString() else customName.toString()
    }
}
