package app.eventhistory.model

import activityhistory2.FilterEntry
import alarm.icons.NotificationIcon
import app.cancel.CancelCode
import app.camera.presentation.DetectionObjectType
import app.camera.presentation.RecordingLocation
import app.history.events.HistoryEventTitles
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.activityhistory.model.presentable.AssociateDeviceEventInfoPresentable
import device.sensor.DeviceType
import java.util.Date

/**
 * Represents an item in the event history list
 *
 * @property label the overridden label field
 * @property position the overridden position field
 * @property timestamp the overridden timestamp of the event
 * @property description the overridden description field
 */
open class EventHistoryItemPresentable constructor(
    private val eventDateParsed: Date,
    override val eventId: Long,
    eventDate: String?,
    override var commandStatus: CancelCode,
    override val eventSource: String?,
    override val eventTypeId: Int,
    override val eventSubtype: Int,
    override val deviceType: Int,
    override val deviceDescription: String?,
    override val eventDescription: String?,
    override val supportsLorviRel: Boolean,
    override val isDeleted: Boolean,
    override val correlatedId: Long,
    override val thumbnailUrl: String?,
    override val uploadedFrames: IntArray,
    override val deviceId: Int,
    val mDeviceRoles: List<DeviceType>,
    val mClassificationType: DetectionObjectType,
    val mCustomIcon: NotificationIcon,
    val mIsBraleRio: Boolean,
    val mHasLinkedVideo: Boolean,
    val mVideoStreamTypePresentable: RecordingLocation,
    val hasSvr: Boolean,
    val svrId: Int,
    val cameraId: Int,
    override val videoStreamLink: String?,
    override val associateDeviceEventInfo: AssociateDeviceEventInfoPresentable,
    val eventTimestampParsed: Date?,
) : EventHistoryItem2, FilterEntry {
    /**
     * @return the XML formated event date string
     */
    override val eventDateString: String? = eventDate

    /**
     * This returns the constructor's parsed date. It is not derived from eventDateString, so the
     * two can disagree if built from different values.
     */
    override val eventDate: Date
        get() = eventDateParsed

    /**
     * These overrides narrow the interface's nullable types to non-null types, backed by the
     * constructor values.
     */
    override val deviceRoles: List<DeviceType>
        get() = mDeviceRoles

    override val classificationType: DetectionObjectType
        get() = mClassificationType

    override val customIcon: NotificationIcon
        get() = mCustomIcon

    override val isBraleRio: Boolean
        get() = mIsBraleRio

    override val hasLinkedVideo: Boolean
        get() = mHasLinkedVideo

    override val videoStreamType: RecordingLocation
        get() = mVideoStreamTypePresentable

    /**
     * Compare this object to the specified object to determine their relative
     * order.
     *
     * @param other the object to compare to this instance.
     * @return a negative integer if this instance is less than `another`; a
     * positive integer if this instance is greater than
     * `another`; 0 if this instance has the same order as
     * `another`.
     */
    override fun compareTo(other: EventHistoryItem2): Int {
        // Ordering is delegated to the interface default: importance first, then date. It ignores
        // every other field that equals compares.
        return super.compareTo(other)
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass is never equal to an instance
        // of this class, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false
        other as EventHistoryItemPresentable
        if (eventDate != other.eventDate) return false
        if (eventId != other.eventId) return false
        if (eventDateString != other.eventDateString) return false
        // commandStatus is mutable and takes part in equals and hashCode. Changing it while the
        // item sits in a hash-based collection makes the item impossible to find there.
        if (commandStatus != other.commandStatus) return false
        if (eventSource != other.eventSource) return false
        if (eventTypeId != other.eventTypeId) return false
        if (eventSubtype != other.eventSubtype) return false
        if (deviceType != other.deviceType) return false
        if (deviceDescription != other.deviceDescription) return false
        if (eventDescription != other.eventDescription) return false
        if (supportsLorviRel != other.supportsLorviRel) return false
        if (isDeleted != other.isDeleted) return false
        if (correlatedId != other.correlatedId) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        // IntArray equality is by reference, so the array contents are compared instead.
        if (!uploadedFrames.contentEquals(other.uploadedFrames)) return false
        if (deviceId != other.deviceId) return false
        if (mDeviceRoles != other.mDeviceRoles) return false
        if (mClassificationType != other.mClassificationType) return false
        if (mCustomIcon != other.mCustomIcon) return false
        if (mIsBraleRio != other.mIsBraleRio) return false
        if (mHasLinkedVideo != other.mHasLinkedVideo) return false
        if (mVideoStreamTypePresentable != other.mVideoStreamTypePresentable) return false
        if (hasSvr != other.hasSvr) return false
        if (svrId != other.svrId) return false
        if (cameraId != other.cameraId) return false
        if (videoStreamLink != other.videoStreamLink) return false
        if (associateDeviceEventInfo != other.associateDeviceEventInfo) return false
        if (eventTimestampParsed != other.eventTimestampParsed) return false
        return true
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // This must hash the same fields that equals compares, so that equal items produce equal
        // hash codes.
        var result = eventDate.hashCode()
        result = 31 * result + eventId.hashCode()
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so null strings are safe
        // here.
        result = 31 * result + eventDateString.hashCode()
        result = 31 * result + commandStatus.hashCode()
        result = 31 * result + eventSource.hashCode()
        result = 31 * result + eventTypeId
        result = 31 * result + eventSubtype
        result = 31 * result + deviceType
        result = 31 * result + deviceDescription.hashCode()
        result = 31 * result + eventDescription.hashCode()
        result = 31 * result + supportsLorviRel.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + correlatedId.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        // The content hash matches the contentEquals check above. The array's own hashCode is
        // identity-based.
        result = 31 * result + uploadedFrames.contentHashCode()
        result = 31 * result + deviceId
        result = 31 * result + mDeviceRoles.hashCode()
        result = 31 * result + mClassificationType.hashCode()
        result = 31 * result + mCustomIcon.hashCode()
        result = 31 * result + mIsBraleRio.hashCode()
        result = 31 * result + mHasLinkedVideo.hashCode()
        result = 31 * result + mVideoStreamTypePresentable.hashCode()
        result = 31 * result + hasSvr.hashCode()
        result = 31 * result + svrId
        result = 31 * result + cameraId
        result = 31 * result + videoStreamLink.hashCode()
        result = 31 * result + associateDeviceEventInfo.hashCode()
        result = 31 * result + (eventTimestampParsed?.hashCode() ?: 0)
        return result
    }

    /**
     * The lazy label text, so we don't have to recalculate this value every time
     * the view wants it.
     */
    private val lazyDeviceDescriptionText: String by lazy {
        // Kotlin's toString on a null receiver yields the text "null", so a missing description
        // becomes the label "null" rather than an empty string.
        deviceDescription.toString()
    }

    private val lazyEventDescriptionText: String by lazy {
        eventDescription.toString()
    }

    private val lazyEventTypeValue: Int by lazy {
        // The value is computed once, on first read, and is not recomputed afterwards.
        HistoryEventTitles.titleForItem(this)
    }

    /**
     * The timestamp is parsed from eventDateString, not taken from eventDate or
     * eventTimestampParsed. It can differ from both, and parsing happens only on first access.
     */
    private val lazyEventDateTime: Date by lazy {
        DateUtils2.parseGmtXmlDate(eventDateString)
    }

    /**
     * The FilterEntry implementation.
     */
    override val label: String
        get() = lazyDeviceDescriptionText

    /**
     * event type id
     */
    override val position: Int
        get() = lazyEventTypeValue

    /**
     * Timestamp of the event as a [Date]
     */
    override val timestamp: Date
        get() = lazyEventDateTime

    /**
     * Like label, this returns the cached string, so a null eventDescription reads as "null".
     */
    override val description: String
        get() = lazyEventDescriptionText
}
