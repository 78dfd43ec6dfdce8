/*
 * Builds one presentable event row from a raw event history item plus the time zones and
 * group-level values supplied by the enterprise history mapper. Most fields are copied straight
 * across. Others are read from the event's string-keyed eventData map, converted through fromValue
 * lookups, or derived by static helpers on EventHistoryItemMapper for related events, frame
 * numbers and video availability. Two time strings are produced: the event time in the selected
 * zone for the row, and, only when the group's zone differs, the time with a zone name in the
 * group's zone. The class keeps no state beyond the Context used to read the 24 hour setting.
 */
package activity.mapping

import android.content.Context
import alarm.icons.NotificationIcon
import app.camera.presentation.DetectionObjectType
import app.camera.presentation.RecordingLocation
import app.cancel.CancelCode
import app.util2.DateFormatter
import app.util2.DateTimeUtils
import app.util3.Transformer
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.feature.activityhistory.model.presentable.AssociateDeviceEventInfoPresentable
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import device.sensor.DeviceType
import eventhistory.EventHistoryItemMapper
import java.util.TimeZone

class SystemGroupEventHistoryItemMapper(private val context: Context) : Transformer<SystemGroupEventHistoryItemMapper.MappingDetails, SystemGroupEventHistoryItemPresentable> {

    /**
     * Carries everything invoke needs in one value, since Transformer takes a single input. The
     * zones, customer id and activity flags come from the enclosing time group, and activityFlags
     * may be null.
     */
    data class MappingDetails(
        val eventItem: EventHistoryItem,
        val timeGroupTimeZone: TimeZone,
        val selectedTimezone: TimeZone,
        val customerId: Int,
        val activityFlags: ActivityFlags?
    )

    override fun invoke(inputModel: MappingDetails): SystemGroupEventHistoryItemPresentable {

        val eventItem = inputModel.eventItem
        val timeGroupTimeZone = inputModel.timeGroupTimeZone
        val selectedTimezone = inputModel.selectedTimezone
        val customerId = inputModel.customerId

        // Video-related fields
        val relatedEventId = EventHistoryItemMapper.resolveRelatedEventId(eventItem.eventTypeId, eventItem.eventData, eventItem.eventSource)
        /**
         * The recording location is kept for the presentable and also passed to hasVideoStream
         * together with the stream link and the SVR flag.
         */
        val videoLocationTypeValue = RecordingLocation.fromValue(eventItem.videoStreamTypeValue)
        val videoStreamLink = eventItem.videoStreamLink
        /**
         * True only for the exact string "1"; a null map, a missing key or any other value gives
         * false.
         */
        val hasVideoSvr = eventItem.eventData?.get("has_svr") == "1"
        /**
         * A null eventData or an absent key gives 0; a present value is parsed with toInt.
         * camera_id follows the same rule.
         */
        val svrId = eventItem.eventData?.get("svr_id")?.toInt() ?: 0
        val cameraId = eventItem.eventData?.get("camera_id")?.toInt() ?: 0
        val commentMap = eventItem.eventData
        /**
         * Parsed once here and reused both for the presentable's date and for the selected-zone
         * time string at the end.
         */
        val eventDate = DateUtils2.parseGmtXmlDate(eventItem.eventDateString)

        /**
         * Example: when the group's zone differs from the selected zone, the event gets its time
         * plus zone name in the group's zone. When the zones compare equal this stays null, and
         * only the plain time is shown.
         */
        val groupHeaderTimezone = if (timeGroupTimeZone != selectedTimezone) {
            DateTimeUtils.formatTimeWithZoneName(
                DateUtils2.parseGmtXmlDate(eventItem.eventDateString), DateUtils2.is24HourFormat(
                    context
                ), timeGroupTimeZone
            )
        } else {
            null
        }

        /**
         * Arguments are positional, so their order must match the presentable's constructor
         * exactly. The "es" value defaults to 0 like svr_id, and the deleted flag uses the same
         * exact "1" test as has_svr. A null deviceRoleValues becomes an empty list, and the
         * thumbnail timestamp parses to null when it cannot be read.
         */
        return SystemGroupEventHistoryItemPresentable(
            eventDate,
            eventItem.eventId,
            eventItem.eventDateString,
            CancelCode.fromValue(eventItem.commandStatusValue),
            eventItem.eventSource,
            eventItem.eventTypeId,
            eventItem.eventData?.get("es")?.toInt() ?: 0,
            eventItem.deviceType,
            eventItem.deviceDescription,
            eventItem.eventDescription,
            eventItem.supportsLorviRel,
            eventItem.eventData?.get("deleted") == "1",
            relatedEventId,
            eventItem.thumbnailUrl,
            EventHistoryItemMapper.parseFrameNumbers(commentMap, eventItem.frameCountValue),
            eventItem.deviceId,
            eventItem.deviceRoleValues?.map { deviceTypeValue ->
                DeviceType.fromValue(deviceTypeValue)
            } ?: arrayListOf(),
            DetectionObjectType.fromValue(eventItem.classificationTypeValue),
            NotificationIcon.fromValue(eventItem.customIconValue),
            EventHistoryItemMapper.isFrameEventType(eventItem.eventTypeId),
            EventHistoryItemMapper.hasVideoStream(videoLocationTypeValue, videoStreamLink, hasVideoSvr),
            videoLocationTypeValue, hasVideoSvr,
            svrId, cameraId,
            videoStreamLink,
            eventItem.associateDeviceEventInfo.let { info ->
                AssociateDeviceEventInfoPresentable(
                    isEligibleToBeLinked = info.isEligibleToBeLinked,
                    canBeInformedByVideo = info.canBeInformedByVideo,
                    isGeneratedByVideoDevice = info.isGeneratedByVideoDevice
                )
            },
            DateFormatter().parseDateOrNull(eventItem.thumbnailTimestamp),
            groupHeaderTimezone,
            StringUtils.getTimeFormatted(eventDate.time, false, DateUtils2.is24HourFormat(context), selectedTimezone),
            customerId,
            inputModel.activityFlags,
            timeGroupTimeZone
        )
    }
}
