/*
 * Carries the inputs that decide an event history icon, with defaults that match no special case.
 */
package app.history.events

import app.camera.presentation.DetectionObjectType
import app.events.model.EventSubtype
import alarm.icons.NotificationIcon
import device.sensor.DeviceType

/**
 * With every default, titleForParams finds no classification icon and sees event type -1, so it
 * returns alarmIcon.
 */
data class HistoryHelperParams(
    val eventSource: String? = null,
    val classificationCategoryTypeEnum: DetectionObjectType = DetectionObjectType.ANYTHING,
    val eventTypeId: Int = -1,
    val backendImagesEnum: NotificationIcon = NotificationIcon.NOT_SET,
    val eventSubType: Int = EventSubtype.NO_SUBTYPE.value,
    val deviceType: Int = 0,
    val deviceRoles: List<DeviceType> = listOf()
)
