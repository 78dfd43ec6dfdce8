/*
 * Models one event-history record from the web service as a Moshi-deserialized data class. JSON
 * fields are stored raw as strings and ints, and typed enum views convert those ints on each read;
 * the setters write the enum's value back into the raw field. Most other values come from the
 * key/value map that parseEventComment builds from eventComment, and each is parsed lazily and
 * cached on first access. Because of that caching, changing eventComment or eventDateString after
 * a derived value has been read does not refresh it. The same data is exposed through
 * EventHistoryItem2 for the timeline and through FilterEntry for filtering.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import activityhistory2.FilterEntry
import app.camera.presentation.DetectionObjectType
import app.camera.presentation.RecordingLocation
import app.cancel.CancelCode
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.AssociateDeviceEventInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util4.DateUtils2
import device.sensor.DeviceType
import eventhistory.EventHistoryItemMapper
import app.eventhistory.model.EventHistoryItem2
import app.history.events.HistoryEventTitles
import alarm.icons.NotificationIcon
import app.resources2.ColorResources
import app.activityhistory.timeline2.parseEventComment
import java.util.Date

/**
 * The generated adapter uses each constructor default when its key is absent from the JSON, so a
 * missing EventTypeId or DeviceId reads as -1.
 */
@JsonClass(generateAdapter = true)
data class EventHistoryItem(
    @Json(name = "EventDate") override var eventDateString: String? = null,
    @Json(name = "EventTypeId") override var eventTypeId: Int = -1,
    @Json(name = "SupportsLorviRel") override val supportsLorviRel: Boolean = false,
    @Json(name = "EventSource") override var eventSource: String? = null,
    @Json(name = "EventDescription") override var eventDescription: String? = null,
    @Json(name = "DeviceId") override var deviceId: Int = -1,
    @Json(name = "DeviceType") override var deviceType: Int = 0,
    @Json(name = "DeviceDescription") override var deviceDescription: String? = null,
    @Json(name = "DeviceRoleValues") var deviceRoleValues: List<Int>? = null,
    @Json(name = "EventComment") var eventComment: String? = null,
    @Json(name = "VideoStreamType") var videoStreamTypeValue: Int = RecordingLocation.NONE.value,
    @Json(name = "VideoStreamLink") override var videoStreamLink: String? = null,
    @Json(name = "EventId") override var eventId: Long = -1,
    @Json(name = "CancellableCommandStatus") var commandStatusValue: Int = CancelCode.NOT_CANCELABLE.value,
    @Json(name = "ThumbnailUrl") override var thumbnailUrl: String? = null,
    @Json(name = "ThumbnailTimestamp") var thumbnailTimestamp: String? = null,
    @Json(name = "OvClassification") var classificationTypeValue: Int = DetectionObjectType.ANYTHING.value,
    @Json(name = "CustomIcon") var customIconValue: Int = NotificationIcon.NOT_SET.value,
    @Json(name = "AssociateDeviceEventInfo")
    override var associateDeviceEventInfo: AssociateDeviceEventInfo = AssociateDeviceEventInfo(),
) : Comparable<EventHistoryItem2>, EventHistoryItem2, FilterEntry {

    // Reading this forces eventData to parse the comment if that has not happened yet.
    internal val correlatedIdValue: Long by lazy {
        EventHistoryItemMapper.resolveRelatedEventId(eventTypeId, eventData, eventSource)
    }

    internal val eventDateTime: Date by lazy {
        DateUtils2.parseGmtXmlDate(eventDateString)
    }

    internal val thumbnailDate: Date by lazy {
        DateUtils2.parseGmtXmlDate(thumbnailTimestamp)
    }

    // 124 and 127 are the business hour open and close event types
    val businessHourStatus: Int by lazy {
        when (eventTypeId) {
            124 -> ColorResources.business_hour_open
            127 -> ColorResources.business_hour_close
            else -> -1
        }
    }

    // This is set from commandStatusValue once, at construction. The setter keeps both fields in
    // step, but assigning commandStatusValue directly leaves this enum unchanged.
    override var commandStatus: CancelCode = CancelCode.fromValue(commandStatusValue)
        set(enum) {
            field = enum
            commandStatusValue = enum.value
        }

    internal val serverIdValue: Int by lazy {
        // A missing key or a null comment gives 0, while a value that is not an integer makes
        // toInt throw NumberFormatException when this is first read.
        eventData?.get("svr_id")?.toInt() ?: 0
    }

    internal val cameraId: Int by lazy {
        eventData?.get("camera_id")?.toInt() ?: 0
    }

    internal val hasPendingUploadValue: Boolean by lazy {
        // String.toBoolean returns true only for "true", ignoring case, so a "1" here gives false,
        // unlike the flags read through isTrueValue.
        eventData?.get("has_pending_upload")?.toBoolean() ?: false
    }

    override val correlatedId: Long
        get() = correlatedIdValue

    val eventTime: Date
        get() = eventDateTime

    override val eventDate: Date
        get() = eventDateTime

    // This and the next two views are recomputed on every read, not cached, so they reflect the
    // set… methods below.
    override val videoStreamType: RecordingLocation
        get() = RecordingLocation.fromValue(videoStreamTypeValue)

    override val customIcon: NotificationIcon
        get() = NotificationIcon.fromValue(customIconValue)

    override val classificationType: DetectionObjectType
        get() = DetectionObjectType.fromValue(classificationTypeValue)

    fun setClassificationType(enum: DetectionObjectType) {
        classificationTypeValue = enum.value
    }

    fun setCustomIconType(enum: NotificationIcon) {
        customIconValue = enum.value
    }

    fun setVideoStreamType(enum: RecordingLocation) {
        videoStreamTypeValue = enum.value
    }

    fun setDeviceRoles(enums: List<DeviceType>) {
        deviceRoleValues = enums.map { enum -> enum.value }
    }

    // Every eventData-based value depends on this map. A null result makes each of them fall back
    // to its default, such as 0, false or "".
    val eventData: Map<String, String>? by lazy {
        parseEventComment(eventComment)
    }

    val frameCountValue: Int by lazy {
        eventData?.get("frame_count")?.toInt() ?: 0
    }

    val hasSvr: Boolean
        get() = hasSvrValue

    internal val hasSvrValue: Boolean by lazy {
        eventData?.get("has_svr")?.isTrueValue() ?: false
    }

    val hasPendingUpload: Boolean
        get() = hasPendingUploadValue

    // Naming the supertype explicitly selects EventHistoryItem2's compareTo implementation.
    override fun compareTo(other: EventHistoryItem2): Int = super<EventHistoryItem2>.compareTo(other)

    // A new list is built on every read. Null raw roles give an empty list, and [3, 5] maps
    // element by element to two DeviceType values.
    override val deviceRoles: List<DeviceType>
        get() = deviceRoleValues?.map { DeviceType.fromValue(it) } ?: ArrayList()

    override val eventSubtype: Int
        get() = eventSourceIdValue

    override val isBraleRio: Boolean
        get() = EventHistoryItemMapper.isFrameEventType(eventTypeId)

    internal val eventSourceIdValue: Int by lazy {
        eventData?.get("es")?.toInt() ?: 0
    }

    internal val uploadedFramesValue: IntArray by lazy {
        // frameCountValue is resolved first and passed in, so the frame_count entry drives how
        // many frame numbers are read.
        EventHistoryItemMapper.parseFrameNumbers(eventData, frameCountValue)
    }

    override val uploadedFrames: IntArray
        get() = uploadedFramesValue

    internal val deviceDescriptionText: String by lazy {
        // Calling toString on a null String? gives the text "null", so a missing DeviceDescription
        // labels the entry "null", not "".
        deviceDescription.toString()
    }

    internal val eventDescriptionText: String by lazy {
        eventDescription.toString()
    }

    internal val typeCode: Int by lazy {
        // This passes the whole item, so the lookup can read any property. The result is computed
        // once and serves as the FilterEntry position.
        HistoryEventTitles.titleForItem(this)
    }

    override val label: String
        get() = deviceDescriptionText

    override val description: String
        get() = eventDescriptionText

    override val position: Int
        get() = typeCode

    internal val availableValue: Boolean by lazy {
        eventData?.get("available")?.isTrueValue() ?: false
    }

    val available: Boolean
        get() = availableValue

    internal val titleValue: String by lazy {
        eventData?.get("event_description") ?: ""
    }

    // Parsed separately from eventDateTime, but from the same eventDateString, so both hold the same
    // instant.
    override val timestamp: Date by lazy {
        DateUtils2.parseGmtXmlDate(eventDateString)
    }

    internal val deletedValue: Boolean by lazy {
        eventData?.get("deleted")?.isTrueValue() ?: false
    }

    override val isDeleted: Boolean
        get() = deletedValue

    // This combines the stream type, the link and the has_svr flag, so a change to videoStreamType
    // or videoStreamLink is seen here, while has_svr stays cached.
    override val hasLinkedVideo: Boolean
        get() = EventHistoryItemMapper.hasVideoStream(videoStreamType, videoStreamLink, hasSvr)

    // Flags in the event comment are sent as "1" when set
    private fun String.isTrueValue(): Boolean = this == "1"

    companion object
}
