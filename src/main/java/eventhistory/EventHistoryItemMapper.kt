/*
 * Turns one web-service EventHistoryItem into a presentable item. It parses date strings, converts
 * raw values through the fromValue lookups, and reads extra fields from the eventData string map.
 * Missing or non-numeric map entries become 0, false or an empty array instead of failing. The
 * companion helpers hold the rules for the related id, video availability, frame event types and
 * frame numbers, and can be called without an instance.
 */
package eventhistory

import alarm.icons.NotificationIcon
import app.cancel.CancelCode
import app.camera.presentation.DetectionObjectType
import app.camera.presentation.RecordingLocation
import app.eventhistory.model.EventHistoryItemPresentable
import app.dallelio.DalleLioUtils
import app.util2.DateFormatter
import app.util3.Transformer
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.activityhistory.model.presentable.AssociateDeviceEventInfoPresentable
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import device.sensor.DeviceType

class EventHistoryItemMapper : Transformer<EventHistoryItem, EventHistoryItemPresentable> {

    override fun invoke(inputModel: EventHistoryItem): EventHistoryItemPresentable {
        // From eventData, "deleted" and "has_svr" are true only when the value is exactly "1". The
        // keys "es", "svr_id" and "camera_id" are parsed as Int, and a value such as "abc" becomes
        // 0. The recording location is looked up twice, once for mHasLinkedVideo and once for the
        // presentable type.
        return EventHistoryItemPresentable(
            eventDateParsed = DateUtils2.parseGmtXmlDate(inputModel.eventDateString),
            eventId = inputModel.eventId,
            eventDate = inputModel.eventDateString,
            commandStatus = CancelCode.fromValue(inputModel.commandStatusValue),
            eventSource = inputModel.eventSource,
            eventTypeId = inputModel.eventTypeId,
            eventSubtype = inputModel.eventData?.get("es")?.toIntOrNull() ?: 0,
            deviceType = inputModel.deviceType,
            deviceDescription = inputModel.deviceDescription,
            eventDescription = inputModel.eventDescription,
            supportsLorviRel = inputModel.supportsLorviRel,
            isDeleted = inputModel.eventData?.get("deleted") == "1",
            correlatedId = resolveRelatedEventId(inputModel.eventTypeId, inputModel.eventData, inputModel.eventSource),
            thumbnailUrl = inputModel.thumbnailUrl,
            uploadedFrames = parseFrameNumbers(inputModel.eventData, inputModel.frameCountValue),
            deviceId = inputModel.deviceId,
            mDeviceRoles = inputModel.deviceRoleValues?.map { DeviceType.fromValue(it.toInt()) } ?: ArrayList(),
            mClassificationType = DetectionObjectType.fromValue(inputModel.classificationTypeValue),
            mCustomIcon = NotificationIcon.fromValue(inputModel.customIconValue),
            mIsBraleRio = isFrameEventType(inputModel.eventTypeId),
            mHasLinkedVideo = hasVideoStream(
                RecordingLocation.fromValue(inputModel.videoStreamTypeValue),
                inputModel.videoStreamLink,
                inputModel.eventData?.get("has_svr") == "1",
            ),
            mVideoStreamTypePresentable = RecordingLocation.fromValue(inputModel.videoStreamTypeValue),
            hasSvr = (inputModel.eventData?.get("has_svr") == "1"),
            svrId = (inputModel.eventData?.get("svr_id")?.toIntOrNull()) ?: 0,
            cameraId = (inputModel.eventData?.get("camera_id")?.toIntOrNull()) ?: 0,
            videoStreamLink = inputModel.videoStreamLink,
            associateDeviceEventInfo =
                AssociateDeviceEventInfoPresentable(inputModel.associateDeviceEventInfo.isEligibleToBeLinked, inputModel.associateDeviceEventInfo.canBeInformedByVideo, inputModel.associateDeviceEventInfo.isGeneratedByVideoDevice),
            eventTimestampParsed = DateFormatter().parseDateOrNull(inputModel.thumbnailTimestamp),
        )
    }

    companion object {
        /**
         * The event type is checked before the source. Types 99, 71, 76 and 580 read
         * correlated_id, and type 574 reads veid. Any other type with source "I" reads event_id.
         * For example, type 574 with veid "123" gives 123, and with veid "x" it gives 0. Type 71
         * with source "I" still reads correlated_id.
         */
        fun resolveRelatedEventId(
            eventTypeId: Int,
            parsedComment: Map<String, String>?,
            eventSource: String?,
        ): Long {
            return when {
                eventTypeId == 99 || eventTypeId == 71 || eventTypeId == 76 || eventTypeId == 580 -> parsedComment?.get("correlated_id")?.toLongOrNull() ?: 0L
                eventTypeId == 574 -> parsedComment?.get("veid")?.toLongOrNull() ?: 0L
                eventSource == "I" -> parsedComment?.get("event_id")?.toLongOrNull() ?: 0L
                else -> 0L
            }
        }

        /**
         * NONE never has video. OPEN_EYE needs a non-empty link, so an empty string gives false.
         * Every other location depends only on the hasSvr flag.
         */
        fun hasVideoStream(
            videoStreamType: RecordingLocation,
            videoStreamLink: String?,
            hasSvr: Boolean,
        ): Boolean {
            if (videoStreamType == RecordingLocation.NONE) {
                return false
            } else if (videoStreamType == RecordingLocation.OPEN_EYE) {
                return !videoStreamLink.isNullOrEmpty()
            } else {
                return hasSvr
            }
        }

        /**
         * This is true only for 76 and 71, which also take their related id from correlated_id.
         */
        fun isFrameEventType(eventTypeId: Int): Boolean = eventTypeId == 76 || eventTypeId == 71

        /**
         * Returns an empty array when there is no map, no frame_numbers key, or when parseIndices
         * returns null. frameCount is passed through to parseIndices.
         */
        fun parseFrameNumbers(parsedComment: Map<String, String>?, frameCount: Int): IntArray {
            return parsedComment?.get("frame_numbers")?.let { value ->
                DalleLioUtils.parseIndices(value, frameCount) ?: intArrayOf()
            } ?: intArrayOf()
        }
    }
}
