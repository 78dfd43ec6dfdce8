/*
 * Shared playback helpers for whole-hour date shifts between the device zone and another zone,
 * camera identifiers, bundle lookups, permission filtering, speed lookup, live-window and
 * recording tests, and a cell data limit check. The PlaybackUtils object exposes a subset of them
 * as static functions that take the receiver as their first argument. Zone offsets are measured at
 * the current instant, not at the date being converted.
 */
package app.playback

import android.os.Build
import android.os.Bundle
import app.camera.presentation.StreamType
import app.camera.presentation.findByMacAddress
import app.core2.AlarmAppContract
import app.playback.timeline.SelectedCameraInformation
import app.resources2.StringResources
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import video.playback.CellDataLimitCheckResult
import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent
import video.playback.PlaybackSpeedSelection
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The hour difference is the gap between the device zone and DateTimeUtils.defaultTimeZone().
 */
fun Calendar.applyLocalOffset() {
    adjustDayForHourDifference(localOffsetHours())
}

fun Calendar.applyTimeZoneOffset(timeZone: TimeZone) {
    adjustDayForHourDifference(offsetHours(timeZone))
}

/**
 * Moves the date by one day when the hour of day shifted by [hourDifference] falls outside the day.
 */
fun Calendar.adjustDayForHourDifference(hourDifference: Int) {
    // A negative shifted hour moves the date back one day. For example, hour 1 with a
    // difference of 3 gives -2, so one day is subtracted.
    val shiftedHour = get(Calendar.HOUR_OF_DAY) - hourDifference
    // A shifted hour of 24 or more moves the date forward one day. For example, hour 22 with a
    // difference of -3 gives 25. The hour field itself is never changed.
    add(Calendar.DAY_OF_MONTH, if (shiftedHour < 0) -1 else if (shiftedHour >= 24) 1 else 0)
}

private fun localOffsetHours(): Int {
    val currentTimeMillis = System.currentTimeMillis()
    // The result is positive when the device zone is ahead. toHours truncates toward zero, so a
    // gap of -5400000 ms becomes -1.
    return (TimeZone.getDefault().getOffset(currentTimeMillis) - DateTimeUtils.defaultTimeZone().getOffset(currentTimeMillis)).toHours()
}

/**
 * Example: a device at UTC+2 and a unit at UTC-3 give 7200000 - (-10800000) = 18000000 ms, which
 * is 5 hours.
 */
private fun offsetHours(unitTimeZone: TimeZone): Int {
    val currentTimeMillis = System.currentTimeMillis()
    return (TimeZone.getDefault().getOffset(currentTimeMillis) - unitTimeZone.getOffset(currentTimeMillis)).toHours()
}

/**
 * Converts a millisecond value to whole hours.
 */
fun Int.toHours(): Int = this / 3600000

fun ContinuousCamera.cameraIdentifier() = buildIdentifier(deviceId, recordingDeviceType)

/**
 * Both strings begin with the device id. The first ends with the numeric type value, the second
 * with the string form of the StreamType looked up from that value.
 */
fun buildIdentifier(deviceId: Int, recordingDeviceType: StreamType) = Identifier<String>(
    "$deviceId:${recordingDeviceType.value}",
    "$deviceId:${StreamType.fromValue(recordingDeviceType.value)}"
)

/**
 * Camera-list entries come first, then doorbell entries. A missing cached response or list adds
 * nothing, so the result can be empty.
 */
fun AlarmAppContract.getAllCameras(): List<CameraListItem> =
    mutableListOf<CameraListItem>().apply {
        getCachedResponse(GetCameraListResponse::class.java)?.cameraList?.let { addAll(it) }
        getCachedResponse(GetDoorbellCameraListResponse::class.java)?.cameraList?.let { addAll(it) }
    }

/**
 * A null bundle yields -1, and a bundle without the key yields getInt's default of 0. Either value
 * then goes through StreamType.fromValue.
 */
fun Bundle?.getRecordingDeviceType() =
    StreamType.fromValue(this?.getInt("KEY_CAMERA_RECORDING_DEVICE_TYPE_VALUE") ?: -1)

/**
 * A null bundle gives -1, which is DEFAULT_DEVICE_ID, but a bundle lacking the key gives 0.
 */
fun Bundle?.getCameraDeviceId(): Int = this?.getInt("KEY_CAMERA_DEVICE_ID") ?: -1

/**
 * Keeps the input order in a new list. Cameras whose type is neither SVR nor SD are dropped
 * whatever the flags say.
 */
fun List<ContinuousCamera>.filterCameras(hasSvrInfoPermission: Boolean, hasSdInfoPermission: Boolean): MutableList<ContinuousCamera> {
    val filteredCameras: MutableList<ContinuousCamera> = mutableListOf()
    forEach {
        if (it.hasPermission(hasSvrInfoPermission, hasSdInfoPermission)) {
            filteredCameras.add(it)
        }
    }
    return filteredCameras
}

fun List<SupportedPlaybackSpeed>.findSpeed(requiredSpeed: Int) = firstOrNull { it.speed == requiredSpeed }

/**
 * Blanks the names on the selection's own speed objects in place and returns that same list.
 */
fun PlaybackSpeedSelection.resetSpeedNames(): ArrayList<SupportedPlaybackSpeed> =
    supportedSpeeds.apply {
        forEach {
            it.streamName = ""
        }
    }

/**
 * Every status other than SVR, SD included, gets the combined message.
 */
fun SelectedCameraInformation.noPermissionMessage() = when (getSelectedCameraStatus()) {
    StreamType.SVR -> StringResources.video_no_svr_permissions
    else -> StringResources.video_no_svr_sd_permissions
}

/**
 * True from 2000 ms before the live time onward. For example, a live time of 10000 accepts 8000
 * and anything later.
 */
fun Long.isWithinLiveWindow(playerLiveDate: Long): Boolean =
    this >= playerLiveDate - 2000
fun isValidDevice(deviceId: Int, recordingDeviceType: StreamType): Boolean = deviceId != DEFAULT_DEVICE_ID && recordingDeviceType != StreamType.UNKNOWN

private const val DEFAULT_DEVICE_ID = -1

/**
 * Both ends of an event count, so 5000 matches an event spanning 1000..5000.
 */
internal fun Long.hasRecordingAt(recordingEvents: ArrayList<ContinuousRecordingEvent>): Boolean = null != recordingEvents.firstOrNull { it.startTimeMillis <= this && this <= it.stopTimeMillis }

/**
 * takeIf keeps true when the flag for the camera's type is set and gives null otherwise, which ?:
 * turns into false.
 */
fun ContinuousCamera.hasPermission(hasSvrInfoPermission: Boolean, hasSdInfoPermission: Boolean) = true.takeIf {
    when(recordingDeviceType) {
        StreamType.SVR -> hasSvrInfoPermission
        StreamType.SD -> hasSdInfoPermission
        else -> false
    }
} ?: false

/**
 * A camera with no MAC match or no cell connector data gives hasReachedLimit false and null
 * connector information.
 */
fun ContinuousCamera.hasReachedCellDataLimit(cameraList: List<CameraListItem>): CellDataLimitCheckResult {
    val cellConnectorInformation = cameraList.findByMacAddress(macAddress)?.cellConnectorInformation
    return CellDataLimitCheckResult(
        hasReachedLimit = cellConnectorInformation?.hasReachedCellDataLimit == true,
        cellConnectorInformation = cellConnectorInformation
    )
}

/**
 * Subtracts the whole-hour zone gap, which toLocalTime adds back. With a 5-hour gap, 12:00 becomes
 * 07:00.
 */
fun Date.toServerTime(unitTimeZone: TimeZone): Date = Calendar.getInstance().run {
    time = this@toServerTime
    add(Calendar.HOUR_OF_DAY, -offsetHours(unitTimeZone))
    time
}

fun Date.toLocalTime(unitTimeZone: TimeZone): Date = Calendar.getInstance().run {
    time = this@toLocalTime
    add(Calendar.HOUR_OF_DAY, offsetHours(unitTimeZone))
    time
}

fun isAndroid13OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * Returns [backupValue] when this value is -1.
 */
fun Int.orDefault(backupValue: Int): Int = takeIf { it != -1 } ?: backupValue

/**
 * Missing keys read as 0. Seconds and milliseconds keep the current instant's values, because set
 * fills only year through minute.
 */
fun Bundle.getCalendar(): Calendar = Calendar.getInstance().apply {
    set(
        getInt("DATE_PICKER_YEAR", 0),
        getInt("DATE_PICKER_MONTH", 0),
        getInt("DATE_PICKER_DAY", 0),
        getInt("TIME_PICKER_HOUR", 0),
        getInt("TIME_PICKER_MINUTE", 0)
    )
}

/**
 * The helpers above under the names that callers qualify with PlaybackUtils, receiver first.
 */
object PlaybackUtils {
    @JvmStatic
    fun cameraIdentifier(camera: ContinuousCamera) = camera.cameraIdentifier()

    @JvmStatic
    fun buildCameraIdentifier(camera: ContinuousCamera) = camera.cameraIdentifier()

    /**
     * Qualified so the call reaches the top-level function instead of recursing into this member
     * of the same signature.
     */
    @JvmStatic
    fun buildIdentifier(deviceId: Int, recordingDeviceType: StreamType) = app.playback.buildIdentifier(deviceId, recordingDeviceType)

    /**
     * Returns the result of hasReachedCellDataLimit.
     */
    @JvmStatic
    fun buildCameraInfo(camera: ContinuousCamera, cameraList: List<CameraListItem>) = camera.hasReachedCellDataLimit(cameraList)

    @JvmStatic
    fun getAllCameras(app: AlarmAppContract) = app.getAllCameras()

    @JvmStatic
    fun getCameraDeviceId(extraData: Bundle?) = extraData.getCameraDeviceId()

    @JvmStatic
    fun getRecordingDeviceType(extraData: Bundle?) = extraData.getRecordingDeviceType()

    @JvmStatic
    fun filterCameras(cameras: List<ContinuousCamera>, canViewSvr: Boolean, canViewSd: Boolean) = cameras.filterCameras(canViewSvr, canViewSd)

    @JvmStatic
    fun hasPermission(camera: ContinuousCamera, canViewSvr: Boolean, canViewSd: Boolean) = camera.hasPermission(canViewSvr, canViewSd)

    @JvmStatic
    fun findSpeed(speeds: List<SupportedPlaybackSpeed>, requiredSpeed: Int) = speeds.findSpeed(requiredSpeed)

    @JvmStatic
    fun isWithinLiveWindow(date: Long, playerLiveDate: Long) = date.isWithinLiveWindow(playerLiveDate)

    @JvmStatic
    fun hasRecordingAt(date: Long, recordingEvents: ArrayList<ContinuousRecordingEvent>) = date.hasRecordingAt(recordingEvents)

    /**
     * Qualified for the same reason as buildIdentifier above, and isAndroid13OrLater below does
     * the same.
     */
    @JvmStatic
    fun isValidDevice(deviceId: Int, recordingDeviceType: StreamType) = app.playback.isValidDevice(deviceId, recordingDeviceType)

    @JvmStatic
    fun isAndroid13OrLater() = app.playback.isAndroid13OrLater()
}
