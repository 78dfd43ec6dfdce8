/*
 * Command response for deleting a notification; it adds nothing to BaseCommandResponse beyond a
 * generated Moshi adapter.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteNotificationResponse : BaseCommandResponse()
