/*
 * Maps a reminder-update reply with a success flag and a message, and converts it into an
 * `UpdateDocumentReminderResponse`.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.UpdateDocumentReminderResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexReminderResponse : BaseTeldeZoResponse() {

    /**
     * Defaulting to true if there is no success attribute.
     */
    var success: Boolean = true

    var message: String? = null

    fun toUpdateReminderResponse(): UpdateDocumentReminderResponse {
        return UpdateDocumentReminderResponse().apply {
            // Constant result: neither `success` nor `message` is consulted, so the reminder is
            // always reported as disabled.
            this.reminderEnabled = false
        }
    }

}
