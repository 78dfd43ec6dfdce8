/*
 * Settings list response with one extra flag, reminderEnabled, which is true unless set otherwise.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse

class UpdateDocumentReminderResponse : GetBaseDeviceSettingsListResponse() {
    var reminderEnabled = true
}
