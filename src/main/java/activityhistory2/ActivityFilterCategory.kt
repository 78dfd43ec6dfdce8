/*
 * Reads filter chips and headers out of a FilterCategory's subsections by event category, and maps
 * numeric category values to ActivityFilterCategory entries with their icons. Each public property
 * calls one of two private lookups. Chips come from findSubsectionItems, which matches subsections
 * by type when the DVR flag is on and by a fixed name otherwise. Headers come from
 * findSubsectionHeader, which always matches by type. A missing subsection yields an empty list or
 * empty text, not null.
 */
package activityhistory2

import app.ui.UiText
import app.ui.emptyText
import app.util2.FeatureFlags
import detection.types.EventCategory
import detection.types.EventCategory.EVENT_TYPES
import detection.types.EventCategory.GLOBAL_DEVICE_IDS
import detection.types.EventCategory.LOCATIONS
import detection.types.EventCategory.OTHER_DETECTION
import detection.types.EventCategory.PERSON_DETECTION
import detection.types.EventCategory.USERS
import detection.types.EventCategory.VEHICLE_DETECTION
import app.res.DrawableRes
import app.resources2.DrawableResources

val FilterCategory.users: List<FilterChip>
  get() = findSubsectionItems(USERS)

val FilterCategory.globalDeviceIds: List<FilterChip>
  get() = findSubsectionItems(GLOBAL_DEVICE_IDS)

val FilterCategory.eventTypes: List<FilterChip>
  get() = findSubsectionItems(EVENT_TYPES)

val FilterCategory.eventTypesHeader: UiText
  get() = findSubsectionHeader(EVENT_TYPES)

/**
 * Returns the filters of the first matching subsection, or an empty list when none matches.
 */
private fun FilterCategory.findSubsectionItems(subsectionEnum: EventCategory): List<FilterChip> {
  return if (FeatureFlags.isDvrFeatureEnabled()) {
    subsections.firstOrNull { it.type == subsectionEnum }?.filters ?: emptyList()
  } else {
    // Without the flag, subsections are matched by their name instead of their type
    subsections.firstOrNull {
      // Only four categories have a name here; all others, such as PERSON_DETECTION or
      // VEHICLE_DETECTION, map to "unknown". With the flag off, personDetections is therefore
      // empty unless a subsection has that name.
      val lowerCaseName = when (subsectionEnum) {
        EVENT_TYPES -> "evtTypes"
        GLOBAL_DEVICE_IDS -> "globalDeviceIds"
        USERS -> "users"
        LOCATIONS -> "locations"
        else -> "unknown"
      }
      it.name == UiText.Text(lowerCaseName)
    }?.filters ?: emptyList()
  }
}

/**
 * Matches by type whatever the DVR flag says, and returns emptyText() when no subsection has that
 * type.
 */
private fun FilterCategory.findSubsectionHeader(subsectionEnum: EventCategory): UiText {
  return subsections.firstOrNull { it.type == subsectionEnum }?.name ?: emptyText()
}

val FilterCategory.globalDeviceIdsHeader: UiText
  get() = findSubsectionHeader(GLOBAL_DEVICE_IDS)

val FilterCategory.locations: List<FilterChip>
  get() = findSubsectionItems(LOCATIONS)

val FilterCategory.locationsHeader: UiText
  get() = findSubsectionHeader(LOCATIONS)

val FilterCategory.otherDetections: List<FilterChip>
  get() = findSubsectionItems(OTHER_DETECTION)

val FilterCategory.otherDetectionsHeader: UiText
  get() = findSubsectionHeader(OTHER_DETECTION)

val FilterCategory.personDetections: List<FilterChip>
  get() = findSubsectionItems(PERSON_DETECTION)

val FilterCategory.personDetectionsHeader: UiText
  get() = findSubsectionHeader(PERSON_DETECTION)

val FilterCategory.usersHeader: UiText
  get() = findSubsectionHeader(USERS)

val FilterCategory.vehicleDetections: List<FilterChip>
  get() = findSubsectionItems(VEHICLE_DETECTION)

val FilterCategory.vehicleDetectionsHeader: UiText
  get() = findSubsectionHeader(VEHICLE_DETECTION)

/**
 * Each entry pairs the numeric value that fromValue looks up with a drawable icon. VIDEO and
 * CAMERAS share the same video icon.
 */
enum class ActivityFilterCategory(val value: Int, val iconResource: Int) {
  SECURITY_SYSTEM(0, DrawableResources.icn_feature_system),
  LOCATION_OPEN_CLOSE(1, DrawableResources.icn_enterprise_open),
  ACCESS_CONTROL(2, DrawableResources.icn_user_control_closed),
  SENSORS(3, DrawableResources.icn_sensor_open),
  SHOOTER_DETECTION_SENSORS(4, DrawableResources.icn_gunshot_detector),
  IMAGE_SENSORS(5, DrawableResources.icn_feature_images),
  LOCKS(6, DrawableResources.icn_feature_locks),
  GARAGE_DOORS(7, DrawableResources.icn_feature_garage),
  VIDEO(8, DrawableRes.icn_feature_video),
  CARS(9, DrawableResources.icn_feature_car),
  LIGHTS(10, DrawableResources.icn_feature_lights),
  THERMOSTAT(11, DrawableResources.icn_feature_thermostat),
  WATER(12, DrawableResources.icn_feature_water),
  USERS(13, DrawableResources.icn_feature_users),
  MISCELLANEOUS(14, DrawableResources.icn_activity_event),
  LOCATIONS(15, DrawableResources.icn_enterprise_group),
  ACCESS_POINTS(16, DrawableResources.icn_wifi),
  BUSINESS_ACTIVITY_ANALYTICS(17, DrawableResources.icn_va_person),
  FLEX_IO(18, DrawableResources.icn_gate_closed),
  TEMPERATURE_SENSORS(19, DrawableResources.icn_remote_temperature),
  CAMERAS(20, DrawableRes.icn_feature_video),
  OBJECT_DETECTION(21, DrawableResources.icn_va_generic),
  ADDITIONAL_ANALYTICS_TRIGGERS(22, DrawableResources.icn_video_pantilt),
  CLIP_TRIGGER(23, DrawableResources.icn_video_record),
  USER_TYPES(24, DrawableResources.icn_group);

  companion object {
    /**
     * An empty string gives MISCELLANEOUS. A numeric string is looked up by value, so "3" gives
     * SENSORS and "99" falls back to MISCELLANEOUS. A non-numeric string makes toInt() throw
     * NumberFormatException.
     */
    fun fromValue(value: String): ActivityFilterCategory {
      return if (value.isEmpty()) {
        MISCELLANEOUS
      } else {
        // The value-to-entry map is rebuilt on every call.
        entries.associateBy(ActivityFilterCategory::value).getOrDefault(value.toInt(), MISCELLANEOUS)
      }
    }
  }
}
