/*
 * Describes one escalated event, declaring a default for every property so that an instance can be
 * built when keys are missing (EscalatedEventJsonAdapter relies on this). Its computed members
 * derive values from stored fields on each read: resolvedEventId gives 0 when both eventId and
 * refId are null, and deviceTypeCode maps the device type string to a number.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice

import com.squareup.moshi.JsonClass
import app.image.ImageUrl
import app.irrigation.actions.ActionRequestFactory

@JsonClass(generateAdapter = true)
data class EscalatedEvent(
    val id: String                      = "",
    val unitId: Int                     = 0,
    val originalEventId: Long           = 0L,
    val refId: Long?                    = null,
    val eventId: Long?                  = null,
    val eventTypeId: Int                = -1,
    val escalatedEventDateUtc: String   = "",
    val deviceId: Int                   = 0,
    val deviceType: String              = "Unknown",
    val thumbnailUrl: String            = "",
    val eventDescription: String        = "",
    val deviceDescription: String?      = "",
    val ovClassification: String        = "Unknown",
    val isOnDemand: Boolean             = false
) {

    companion object

    // Prefers the event id and falls back to the reference id
    val resolvedEventId: Long
        get() = eventId ?: refId ?: 0L

    /**
     * Matching is exact and case-sensitive, so "camera" and the default "Unknown" both give 0.
     */
    val deviceTypeCode: Int
        get() = when (deviceType) {
            "Camera" -> 11
            "Doorbell" -> 37
            else -> 0
        }

    /**
     * Returns null without touching urlBuilder when thumbnailUrl is empty, which is also its
     * default.
     */
    fun buildThumbnailRequest(
        customerId: Int,
        urlBuilder: ActionRequestFactory
    ): ImageUrl? =
        if (thumbnailUrl.isNotEmpty()) {
            urlBuilder.createActionRequest(
                customerId,
                thumbnailUrl,
                false
            )
        } else {
            null
        }
}
