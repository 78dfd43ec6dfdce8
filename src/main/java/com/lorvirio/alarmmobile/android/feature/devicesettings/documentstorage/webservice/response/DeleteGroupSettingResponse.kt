/*
 * Settings list response with one extra flag, deleteGroupEnabled, which is true unless set
 * otherwise.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse

class DeleteGroupSettingResponse : GetBaseDeviceSettingsListResponse() {
    var deleteGroupEnabled = true

    companion object
}
