/*
 * Maps an event history entry to a drawable id from IconIds. titleForItem packs an item's fields
 * into HistoryHelperParams and passes them to titleForParams, which checks the event source, then
 * any detection classification, then the event type id, and otherwise keeps the alert icon. Some
 * event types refine the choice through private helpers keyed on device type and roles or on the
 * event subtype, or through eventTypeTitle, which callers can also use directly with a
 * business-hour-card flag.
 */
package app.history.events

import app.camera.presentation.DetectionObjectType
import app.devices2.IconResolver
import app.eventhistory.model.EventHistoryItem2
import app.events.model.EventSubtype
import app.events.model.IconIds
import alarm.icons.NotificationIcon
import device.sensor.DeviceType

/**
 * Holds no state; the JvmStatic annotations let Java callers use the functions without going
 * through INSTANCE.
 */
object HistoryEventTitles {

// An explicit deviceType overrides the one stored on the item.
@JvmStatic @JvmOverloads
fun titleForItem(item: EventHistoryItem2, deviceType: Int? = null): Int {
    return titleForParams(
        HistoryHelperParams(
            item.eventSource,
            item.classificationType,
            item.eventTypeId,
            item.customIcon ?: NotificationIcon.NOT_SET,
            item.eventSubtype,
            deviceType ?: item.deviceType,
            item.deviceRoles ?: listOf()
        )
    )
}

@Suppress("CyclomaticComplexMethod", "LongMethod")
fun titleForParams(params: HistoryHelperParams): Int {
    var imageId = IconIds.alert

    if ("C" == params.eventSource) {
        imageId = IconIds.create
    } else {
        // The let block yields Unit, which is non-null, so run executes only when
        // classificationTitle returns null, as it does for the default ANYTHING.
        classificationTitle(params.classificationCategoryTypeEnum)?.let {
            imageId = it
        } ?: run {
            if ("I" == params.eventSource) {
                imageId = IconIds.image
            }
            else {
                when (params.eventTypeId) {
                    -1,
                    2,
                    42 -> imageId = IconIds.alarmIcon
                    // Event 0 takes its icon from deviceTitle, e.g. device type 2 with a
                    // DRIVEWAY_SENSOR role gives sensorDriveway; event 15 uses the deviceAltTitle
                    // variants instead.
                    0 -> imageId = deviceTitle(params.deviceType, params.deviceRoles)
                    1,
                    655,
                    693,
                    694 -> imageId = IconIds.eventType1Icon
                    3,
                    24,
                    200,
                    220,
                    221 -> imageId = IconIds.eventType3Icon
                    8 -> imageId = IconIds.eventType8Icon
                    9 -> imageId = IconIds.eventType9Icon
                    10 -> imageId = IconIds.eventType10Icon
                    15 -> {
                        imageId = deviceAltTitle(params.deviceType, params.deviceRoles)
                    }

                    17,
                    18,
                    86,
                    201 -> imageId = IconIds.eventType17Icon
                    22,
                    60,
                    202 -> imageId = IconIds.eventType22Icon
                    31 -> imageId = IconIds.eventType31Icon
                    // All of these ids are resolved by eventTypeTitle, here always with the flag
                    // set to false.
                    47,
                    48,
                    122,
                    123,
                    124,
                    125,
                    126,
                    127,
                    177 -> imageId = eventTypeTitle(params.eventTypeId, false)
                    55 -> imageId = IconIds.loginIcon
                    71,
                    76,
                    97 -> imageId = IconIds.eventType71Icon
                    73,
                    172,
                    203 -> imageId = IconIds.eventType73Icon
                    74 -> imageId = IconIds.eventType74Icon
                    // Device type 73 gets its own icon for events 90, 91 and 92; any other device
                    // type takes the general icon.
                    90 -> imageId = if (params.deviceType == 73) {
                        IconIds.eventType90Device73Icon
                    } else {
                        IconIds.eventType90Icon
                    }

                    91 -> imageId = if (params.deviceType == 73) {
                        IconIds.eventType91Device73Icon
                    } else {
                        IconIds.eventType91Icon
                    }

                    92 -> imageId = if (params.deviceType == 73) {
                        IconIds.eventType92Device73Icon
                    } else {
                        IconIds.eventType90Icon
                    }

                    93 -> imageId = IconIds.eventType93Icon
                    94,
                    95,
                    105,
                    120 -> imageId = IconIds.eventType94Icon
                    99 -> imageId = IconIds.image
                    100 -> imageId = IconIds.sensorOpen
                    113 -> imageId = IconIds.freezeDetected
                    136 -> imageId = IconIds.buttonPress
                    137 -> imageId = IconIds.eventType137Icon
                    141 -> imageId = IconIds.locationLeft
                    142 -> imageId = IconIds.vehicleBatteryLow
                    143 -> imageId = IconIds.vehicleBattery
                    144,
                    145,
                    147 -> imageId = IconIds.vehicleEvent
                    146 -> imageId = IconIds.vehicleMaintenance
                    148 -> imageId = IconIds.vehicleUnauthorizedDriver
                    149 -> imageId = IconIds.vehicleSpeed
                    150 -> imageId = IconIds.vehicleAcceleration
                    151 -> imageId = IconIds.vehicleHardbreak
                    152,
                    258 -> imageId = IconIds.waterLeak
                    153 -> imageId = IconIds.waterExtendedAbsence
                    180 -> imageId = IconIds.eventType180Icon
                    181 -> imageId = IconIds.eventType181Icon
                    182 -> imageId = IconIds.eventType182Icon
                    210 -> imageId = IconIds.videoFeed
                    302 -> imageId = IconIds.doorbell
                    307 -> imageId = IconIds.intercom
                    // Events 315 to 317 use the backend-supplied NotificationIcon, 315 as a large
                    // and 316 as a small resource; 317 does so only when the device type is not
                    // 107. Each call builds a new IconResolver.
                    315 -> {
                        imageId = IconResolver().getLargeIconRes(params.backendImagesEnum)
                    }

                    316 -> {
                        imageId = IconResolver().getSmallIconRes(params.backendImagesEnum)
                    }

                    317 -> {
                        imageId = if (params.deviceType == 107) {
                            IconIds.buzzOpen
                        } else {
                            IconResolver().getLargeIconRes(params.backendImagesEnum)
                        }
                    }

                    321,
                    453 -> imageId = IconIds.gunshotDetected
                    // The raw subtype int goes through EventSubtype.findByValue; a subtype with no
                    // case gives alert here, and alarmIcon for the intercom events below.
                    390 -> imageId = propertyStatusTitle(EventSubtype.findByValue(params.eventSubType))
                    546,
                    547,
                    568 -> imageId = videoIntercomTitle(EventSubtype.findByValue(params.eventSubType))
                    574 -> imageId = IconIds.vaUnrecognized
                    592,
                    593 -> imageId = IconIds.vehicleFaultCleared
                    631 -> imageId = IconIds.eventType631Icon
                    632 -> imageId = IconIds.eventType632Icon
                    672,
                    677 -> {
                        imageId = IconIds.temperatureDown
                    }

                    673,
                    678 -> {
                        imageId = IconIds.temperatureUp
                    }

                    674,
                    679 -> {
                        imageId = IconIds.thermostatOff
                    }

                    675,
                    681 -> imageId = IconIds.eventType675Icon
                    676,
                    682 -> imageId = IconIds.eventType676Icon
                }
            }
        }
    }

    return imageId
}

@Suppress("CyclomaticComplexMethod", "LongMethod")
@JvmStatic
fun eventTypeTitle(eventTypeId: Int, onBusinessHourCard: Boolean): Int {
    var imageId = IconIds.alert
    when (eventTypeId) {
        47,
        125,
        126,
        177 ->
            imageId = if (onBusinessHourCard) {
                IconIds.areaComesOnBusinessHourCard
            } else {
                IconIds.areaComesOn
            }
        127 -> imageId = IconIds.bhClosed
        124 -> imageId = IconIds.bhOpen
        48,
        122,
        123 -> {
            imageId =
                if (onBusinessHourCard) {
                    IconIds.enterpriseClosedWarningC
                } else {
                    IconIds.enterpriseClosedWarning
                }
        }
    }

    return imageId
}

/**
 * Device types without a case, including the default 0, fall back to sensorClosed; the role list
 * is only checked for types 1, 2 and 125.
 */
private fun deviceTitle(deviceType: Int, deviceRoles: List<DeviceType>): Int =
    when (deviceType) {
        1 -> {
            if (deviceRoles.contains(DeviceType.PULL_APART_SENSOR)) {
                IconIds.sensorPullapart
            } else {
                IconIds.sensorClosed
            }
        }
        2,
        125 -> {
            if (deviceRoles.contains(DeviceType.DRIVEWAY_SENSOR)) {
                IconIds.sensorDriveway
            } else {
                IconIds.sensorMotion
            }
        }

        19 -> IconIds.device19Icon
        30 -> IconIds.sensorMotion
        36 -> IconIds.device36Icon
        40,
        63 -> IconIds.device40Icon
        46 -> IconIds.device46Icon
        107 -> IconIds.buzzClosed
        115 -> IconIds.device115Icon
        else -> IconIds.sensorClosed
    }

/**
 * Follows the same shape as deviceTitle with alternate icons, adds a case for type 11, and falls
 * back to sensorOpen.
 */
private fun deviceAltTitle(deviceType: Int, deviceRoles: List<DeviceType>) : Int =
    when (deviceType) {
        1 ->
            if (deviceRoles.contains(DeviceType.PULL_APART_SENSOR)) {
                IconIds.sensorPullapartOpen
            } else {
                IconIds.sensorOpen
            }
        2,
        125 ->
            if (deviceRoles.contains(DeviceType.DRIVEWAY_SENSOR)) {
                IconIds.sensorDriveway2
            } else {
                IconIds.sensorMotion2
            }
        11 -> IconIds.sensorMotion2
        19 -> IconIds.device19AltIcon
        30 -> IconIds.sensorMotion2
        36 -> IconIds.device36AltIcon
        40,
        63 -> IconIds.device40AltIcon
        46 -> IconIds.device46AltIcon
        107 -> IconIds.buzzOpen
        115 -> IconIds.device115AltIcon
        else -> IconIds.sensorOpen
    }

private fun propertyStatusTitle(eventSubType: EventSubtype) =
    when (eventSubType) {
        EventSubtype.PROPERTY_STATUS_HOME -> IconIds.systemArmStay
        EventSubtype.PROPERTY_STATUS_AWAY -> IconIds.systemArmAway2
        EventSubtype.PROPERTY_STATUS_SLEEP -> IconIds.systemArmNight
        else -> IconIds.alert
    }

private fun videoIntercomTitle(eventSubType: EventSubtype) =
    when (eventSubType) {
        EventSubtype.VIDEO_INTERCOM_CALL_END_MISSED_CALL -> IconIds.intercomMiss
        EventSubtype.VIDEO_INTERCOM_BUZZ_CALL -> IconIds.intercomBuzz
        EventSubtype.VIDEO_INTERCOM_ACCEPT_CALL -> IconIds.intercomTalk
        else -> IconIds.alarmIcon
    }

/**
 * Returning null instead of a default lets titleForParams go on to the source and event type
 * checks; VEHICLE and DELIVERY_VEHICLE share one icon.
 */
private fun classificationTitle(objectType: DetectionObjectType) =
    when (objectType) {
        DetectionObjectType.PERSON -> IconIds.person
        DetectionObjectType.VEHICLE,
        DetectionObjectType.DELIVERY_VEHICLE -> IconIds.vehicle
        DetectionObjectType.ANIMAL -> IconIds.animal
        DetectionObjectType.UNKNOWN -> IconIds.vaUnrecognized
        else -> null
    }
}
