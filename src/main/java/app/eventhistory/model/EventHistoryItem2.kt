package app.eventhistory.model

import activityhistory2.FilterEntry
import alarm.icons.NotificationIcon
import app.cancel.CancelCode
import app.camera.presentation.DetectionObjectType
import app.camera.presentation.RecordingLocation
import device.sensor.DeviceType
import java.util.Date

/**
 * Represents an item in the event history list
 */
interface EventHistoryItem2 : Comparable<EventHistoryItem2>, FilterEntry {
    /**
     * @return the event source
     */
    val eventSource: String?

    /**
     * @return the event type id of the item
     */
    val eventTypeId: Int

    /**
     * @return the event subtype
     */
    val eventSubtype: Int

    /**
     * @return a numeric identifier for the event
     */
    val eventId: Long

    /**
     * @return the date of the event
     */
    val eventDate: Date

    /**
     * @return the date of the event as an XML string
     */
    val eventDateString: String?

    /**
     * @return the type of device
     */
    val deviceType: Int

    /**
     * @return the device name
     */
    val deviceDescription: String?

    /**
     * @return the event description
     */
    val eventDescription: String?

    /**
     * @return true if the event supports alarm recap, false otherwise
     */
    val supportsLorviRel: Boolean

    /**
     * @return true if the event is deleted, false otherwise
     */
    val isDeleted: Boolean

    /**
     * @return the correlation id
     */
    val correlatedId: Long

    /**
     * @return the thumbnail url
     */
    val thumbnailUrl: String?

    /**
     * @return the uploaded frames
     */
    val uploadedFrames: IntArray?

    /**
     * @return the id of the device
     */
    val deviceId: Int

    /**
     * @return List of [DeviceType] of the device
     */
    val deviceRoles: List<DeviceType>?

    /**
     * @return the command status of the event
     */
    val commandStatus: CancelCode

    /**
     * @return the classification of the event object
     */
    val classificationType: DetectionObjectType

    /**
     * @return the custom notification icon of the event
     */
    val customIcon: NotificationIcon?

    /**
     * @return true if the event is a saved clip, false otherwise
     */
    val isBraleRio: Boolean

    /**
     * @return true if the event has a linked video
     */
    val hasLinkedVideo: Boolean

    /**
     * @return the video stream type
     */
    val videoStreamType: RecordingLocation

    /**
     * @return the device video stream link if it exists
     */
    val videoStreamLink: String?

    /**
     * @return device information for a particular event
     */
    val associateDeviceEventInfo: EventHistoryCapabilities?

    /**
     * Orders by the importance of the classification type, then by event date.
     *
     * @param other the object to compare to this instance.
     * @return a negative integer if this instance is less than `another`; a
     * positive integer if this instance is greater than
     * `another`; 0 if this instance has the same order as
     * `another`.
     */
    override fun compareTo(other: EventHistoryItem2): Int {
        // Classification importance is compared first. Event date only breaks ties.
        val otherClass = other.classificationType
        // Only the sign of the subtraction matters. For example, importance 3 against 1 gives 2,
        // so the more important item sorts after the less important one in ascending order.
        val result = classificationType.importance - otherClass.importance
        // Two items with the same importance and the same date compare as 0 even when their other
        // fields differ. Ordering is therefore not consistent with equals, and a sorted set such
        // as TreeSet would treat them as duplicates.
        return if (result != 0) {
            // Equal importance falls back to ascending date, so the older event sorts first.
            result
        } else eventDate.compareTo(other.eventDate)
    }
}
