package app.siren2

import app.core2.AlarmAppContract
import app.util2.parseUtcCalendar
import app.util2.utcCalendarFromMillis
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.CameraSirenInfoDTO
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.GetAllSirenDeviceResponse
import java.util.Calendar
import sytator.SytaTor

/**
 * Returns the remaining siren time of a camera device, or 0 when the device is
 * not found or its siren is not active.
 */
fun AlarmAppContract.getSirenStatus(deviceId: Int): Int {
    // If no siren response is cached, the result is 0, the same as an inactive siren.
    val response = getResponse(GetAllSirenDeviceResponse::class.java) ?: return 0
    val sirenInfoDto = response.camerasSirenInfo?.firstOrNull {
        it?.deviceId == deviceId
    } ?: return 0

    // toSytaTor throws when an active siren has an empty or unparseable end time.
    return (sirenInfoDto.toSytaTor() as? SytaTor.Active)?.remainingTime ?: 0
}

fun String?.parseExpiration(): Calendar {
    require(!isNullOrEmpty()) {
        "Siren isActive:true but received null or empty timestampEnd!"
    }
    // A numeric string fails the date pattern and is then read as epoch milliseconds. Anything
    // else throws.
    return runCatching {
        // First try to parse it as a "yyyy-MM-dd HH:mm:ss" date/time string
        this@parseExpiration.parseUtcCalendar("yyyy-MM-dd HH:mm:ss")
    }.recoverCatching {
        // Second try to parse it's timestamp milliseconds (string) into date
        this@parseExpiration.toLong().utcCalendarFromMillis()
    }.getOrElse {
        // Third throw, if it failed also second time
        throw IllegalArgumentException("Invalid Siren Expiration date/time format", it)
    }
}

fun CameraSirenInfoDTO.toSytaTor(): SytaTor = if (isActive) {
    SytaTor.Active(
        expiresAt = timestampEndUtc.parseExpiration(),
        canManuallyTriggerSiren = isWarningEnabled()
    )
} else {
    // An inactive siren still reports whether the warning sound or light is enabled.
    SytaTor.Inactive(isWarningEnabled())
}

private fun CameraSirenInfoDTO.isWarningEnabled() = isWarningSoundEnabled || isWarningLightEnabled
