package activityhistory2

import app.res.DrawableRes
import app.resources2.DrawableResources

/**
 * Each value is the numeric code that fromValue parses; VIDEO and CAMERAS share the same icon.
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
    fun fromValue(value: String): ActivityFilterCategory {
      return if (value.isEmpty()) {
        MISCELLANEOUS
      } else {
        // Empty or unknown codes give MISCELLANEOUS, e.g. "8" gives VIDEO and "99" gives
        // MISCELLANEOUS; a non-numeric string makes toInt throw. The lookup map is rebuilt on
        // every call.
        entries.associateBy(ActivityFilterCategory::value).getOrDefault(value.toInt(), MISCELLANEOUS)
      }
    }
  }
}
