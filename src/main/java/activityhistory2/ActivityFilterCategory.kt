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

val FilterCategory.users: List<FilterChip>
  get() = findSubsectionItems(USERS)

val FilterCategory.globalDeviceIds: List<FilterChip>
  get() = findSubsectionItems(GLOBAL_DEVICE_IDS)

val FilterCategory.eventTypes: List<FilterChip>
  get() = findSubsectionItems(EVENT_TYPES)

val FilterCategory.eventTypesHeader: UiText
  get() = findSubsectionHeader(EVENT_TYPES)

/**
 * With the DVR flag on, subsections match by type; with it off, by their plain name.
 */
private fun FilterCategory.findSubsectionItems(subsectionEnum: EventCategory): List<FilterChip> {
  return if (FeatureFlags.isDvrFeatureEnabled()) {
    // The first subsection of that type wins; none found gives an empty list.
    subsections.firstOrNull { it.type == subsectionEnum }?.filters ?: emptyList()
  } else {
    // Without the flag, subsections are matched by their name instead of their type
    subsections.firstOrNull {
      // OTHER_DETECTION, PERSON_DETECTION and VEHICLE_DETECTION map to "unknown", so with the flag
      // off they match only a subsection literally named so.
      val lowerCaseName = when (subsectionEnum) {
        EVENT_TYPES -> "evtTypes"
        GLOBAL_DEVICE_IDS -> "globalDeviceIds"
        USERS -> "users"
        LOCATIONS -> "locations"
        else -> "unknown"
      }
      // Names must match exactly, case included, e.g. "evtTypes", not "eventTypes".
      it.name == UiText.Plain(lowerCaseName)
    }?.filters ?: emptyList()
  }
}

/**
 * Headers always match by type, regardless of the flag; a missing subsection gives empty text.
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
