/*
 * Converts Geofence objects to and from flat JSON objects with Moshi, using the companion's key
 * names in both directions. Reading collects each recognised key into a local that starts at a
 * zero or empty default, skips unknown keys, and then builds the Geofence in one builder pass.
 * Writing emits all eight keys in the same order.
 */
package location.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.google.android.gms.location.Geofence

class GeofencingRequestJsonAdapter : JsonAdapter<Geofence>() {
  companion object {
    /**
     * Key names shared by fromJson and toJson, so renaming one changes the JSON format in both
     * directions.
     */
    const val NAME_REQUEST_ID = "requestId"
    const val NAME_TYPES = "transitionTypes"
    const val NAME_EXPIRATION_DURATION = "expirationDuration"
    const val NAME_LATITUDE = "latitude"
    const val NAME_LONGITUDE = "longitude"
    const val NAME_RADIUS = "radius"
    const val NAME_LOITERING_DELAY = "loiteringDelay"
    const val NAME_NOTIFICATION_RESPONSIVENESS = "notificationResponsiveness"
  }

  override fun fromJson(reader: JsonReader): Geofence {
    // A key missing from the JSON leaves its default in place, so a missing radius stays 0.0f and
    // a missing requestId stays an empty string.
    var requestId = ""
    var types = 0
    var expirationDuration = 0L
    var latitude = 0.0
    var longitude = 0.0
    var radius = 0.0f
    var loiteringDelay = 0
    var notificationResponsiveness = 0
    reader.run {
      beginObject()
      while (hasNext()) {
        // Keys may come in any order, and unrecognised keys are skipped so that extra fields don't
        // break parsing.
        when (nextName()) {
          NAME_REQUEST_ID -> requestId = nextString()
          NAME_TYPES -> types = nextInt()
          NAME_EXPIRATION_DURATION -> expirationDuration = nextLong()
          NAME_LATITUDE -> latitude = nextDouble()
          NAME_LONGITUDE -> longitude = nextDouble()
          // The JSON number is read as a Double and narrowed to the Float the builder takes, so
          // 12.5 becomes 12.5f.
          NAME_RADIUS -> radius = nextDouble().toFloat()
          NAME_LOITERING_DELAY -> loiteringDelay = nextInt()
          NAME_NOTIFICATION_RESPONSIVENESS -> notificationResponsiveness = nextInt()
          else -> skipValue()
        }
      }
      // This consumes the closing brace so the reader is positioned after this object for whatever
      // reads next.
      endObject()
    }
    // The builder runs only after the whole object is read, so each setter gets the final parsed
    // value.
    return Geofence.Builder()
            .setRequestId(requestId)
            .setTransitionTypes(types)
            .setExpirationDuration(expirationDuration)
            .setCircularRegion(latitude, longitude, radius)
            .setLoiteringDelay(loiteringDelay)
            .setNotificationResponsiveness(notificationResponsiveness)
            .build()
  }

  override fun toJson(writer: JsonWriter, value: Geofence?) {
    // A null Geofence writes no tokens at all.
    value?.run {
      writer.run {
        beginObject()
        name(NAME_REQUEST_ID).value(requestId)
        name(NAME_TYPES).value(transitionTypes)
        name(NAME_EXPIRATION_DURATION).value(expirationTime)
        name(NAME_LATITUDE).value(latitude)
        name(NAME_LONGITUDE).value(longitude)
        name(NAME_RADIUS).value(radius)
        name(NAME_LOITERING_DELAY).value(loiteringDelay)
        name(NAME_NOTIFICATION_RESPONSIVENESS).value(notificationResponsiveness)
        endObject()
      }
    }
  }
}
