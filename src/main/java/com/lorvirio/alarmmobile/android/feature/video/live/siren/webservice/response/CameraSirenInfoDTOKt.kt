/*
 * Turns siren info from the web service into a siren status and reads a device's remaining siren
 * time from the cached response. An active siren must carry an end time, which parseSirenTime
 * reads either as a formatted date or as epoch milliseconds. getSirenExpiry finds the device,
 * converts it, and asks an active status for its expiry.
 */
@file:JvmName("CameraSirenInfoDTOKt")

package com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.live.siren.model.CameraSirenStatus
import com.lorvirio.alarmmobile.android.feature.video.live.siren.model.CameraSirenStatus.Active
import com.lorvirio.alarmmobile.android.feature.video.live.siren.model.CameraSirenStatus.Inactive
import com.lorvirio.alarmmobile.android.util.toCalendar
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import java.util.Calendar

internal fun CameraSirenInfoDTO.toStatus(): CameraSirenStatus {
    return if (isActive) {
        Active(timestampEndUtc.parseSirenTime())
    } else {
        Inactive
    }
}

/**
 * Null or empty input throws at once, before either parse is tried.
 */
internal fun String?.parseSirenTime(): Calendar {
    if (isNullOrEmpty()) {
        throw IllegalArgumentException("Siren isActive:true but received null or empty timestampEnd!")
    }

    // Accepts either a formatted date/time or epoch milliseconds.
    return try {
        this.toCalendar("yyyy-MM-dd HH:mm:ss")
    } catch (e: Throwable) {
        try {
            // Reached only when the pattern parse throws; text such as "1700000000000" then goes
            // through toLong, and non-numeric text lands in the wrapping exception below.
            this.toLong().toCalendar()
        } catch (e: Throwable) {
            throw IllegalArgumentException("Invalid Siren Expiration date/time format", e)
        }
    }
}

/**
 * Returns 0 when nothing is cached, no entry matches the device id, or the siren is inactive. An
 * active siren with a missing or bad end time throws instead.
 */
internal fun AlarmApplication.getSirenExpiry(deviceId: Int): Int {
    val cachedResponse = getCachedResponse(GetAllSirenDeviceResponse::class.java)
    val location = cachedResponse?.camerasSirenInfo?.firstOrNull { it?.deviceId == deviceId }
    val status = location?.toStatus()
    return (status as? Active)?.expiresIn() ?: 0
}
