/*
 * Settings list response that adds nothing to its base class except an empty companion object.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse

class GetAvailableDocumentSettingsResponse : GetBaseDeviceSettingsListResponse() {
    companion object
}
