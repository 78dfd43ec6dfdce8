/*
 * Converts Android Location objects to and from flat JSON with Moshi. fromJson reads recognised
 * keys into locals with zero defaults and skips the rest, then creates a Location from the
 * provider and applies every other value through its setters. toJson writes the same keys. Fields
 * that exist only on newer Android versions are read and written only when DeviceInfo reports a
 * new enough OS, so the JSON written varies with the device.
 */
package location.json

import android.location.Location
import app.util4.DeviceInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LocationJsonAdapter : JsonAdapter<Location>() {
  /**
   * Key names shared by fromJson and toJson, so renaming one changes the JSON format in both
   * directions.
   */
  companion object {
    const val NAME_PROVIDER = "provider"
    const val NAME_LATITUDE = "latitude"
    const val NAME_LONGITUDE = "longitude"
    const val NAME_ALTITUDE = "altitude"
    const val NAME_ACCURACY = "accuracy"
    const val NAME_BEARING = "bearing"
    const val NAME_SPEED = "speed"
    const val NAME_TIME = "time"
    const val NAME_VERTICAL_ACCURACY_METERS = "verticalAccuracyMeters"
    const val NAME_BEARING_ACCURACY_DEGREES = "bearingAccuracyDegrees"
    const val NAME_SPEED_ACCURACY_METERS_PER_SECOND = "speedAccuracyMetersPerSecond"
    const val NAME_ELAPSED_REALTIME_NANOS = "elapsedRealtimeNanos"
    const val NAME_ELAPSED_REALTIME_UNCERTAINTY_NANOS = "elapsedRealtimeUncertaintyNanos"
  }

  override fun fromJson(reader: JsonReader): Location {
    // Stays null when the provider key is absent and is passed unchanged to the Location
    // constructor.
    var provider: String? = null
    // Missing numeric keys keep zero, so JSON without an accuracy key yields accuracy 0.0f.
    var latitude = 0.0
    var longitude = 0.0
    var altitude = 0.0
    var accuracy = 0.0f
    var bearing = 0.0f
    var speed = 0.0f
    var time = 0L
    var verticalAccuracyMeters = 0.0f
    var bearingAccuracyDegrees = 0.0f
    var speedAccuracyMetersPerSecond = 0.0f
    var elapsedRealtimeNanos = 0L
    // Kept as a Double because the uncertainty setter takes a double, unlike the Float accuracy
    // fields.
    var elapsedRealtimeUncertaintyNanos = 0.0
    reader.run {
      beginObject()
      while (hasNext()) {
        when (nextName()) {
          NAME_PROVIDER -> provider = nextString()
          NAME_LATITUDE -> latitude = nextDouble()
          NAME_LONGITUDE -> longitude = nextDouble()
          NAME_ALTITUDE -> altitude = nextDouble()
          // The JSON number is read as a Double and narrowed to Float to match the setter, so 3.7
          // becomes 3.7f.
          NAME_ACCURACY -> accuracy = nextDouble().toFloat()
          NAME_BEARING -> bearing = nextDouble().toFloat()
          NAME_SPEED -> speed = nextDouble().toFloat()
          NAME_TIME -> time = nextLong()
          NAME_VERTICAL_ACCURACY_METERS -> verticalAccuracyMeters = nextDouble().toFloat()
          NAME_BEARING_ACCURACY_DEGREES -> bearingAccuracyDegrees = nextDouble().toFloat()
          NAME_SPEED_ACCURACY_METERS_PER_SECOND -> speedAccuracyMetersPerSecond = nextDouble().toFloat()
          NAME_ELAPSED_REALTIME_NANOS -> elapsedRealtimeNanos = nextLong()
          NAME_ELAPSED_REALTIME_UNCERTAINTY_NANOS -> elapsedRealtimeUncertaintyNanos = nextDouble()
          else -> skipValue()
        }
      }
      endObject()
    }
    // The constructor takes only the provider, so every other value is applied with setters after
    // parsing has finished.
    return Location(provider).apply {
      setLatitude(latitude)
      setLongitude(longitude)
      setAltitude(altitude)
      setAccuracy(accuracy)
      setBearing(bearing)
      setSpeed(speed)
      setTime(time)
      // These three setters exist only from Android 8, so on older devices the parsed values are
      // dropped.
      if (DeviceInfo.isAtLeastAndroid8()) {
        setVerticalAccuracyMeters(verticalAccuracyMeters)
        setBearingAccuracyDegrees(bearingAccuracyDegrees)
        setSpeedAccuracyMetersPerSecond(speedAccuracyMetersPerSecond)
      }
      setElapsedRealtimeNanos(elapsedRealtimeNanos)
      // This setter exists only from Android 10, so older devices ignore the parsed uncertainty.
      if (DeviceInfo.isAtLeastAndroid10()) {
        setElapsedRealtimeUncertaintyNanos(elapsedRealtimeUncertaintyNanos)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    // A null Location writes no tokens at all.
    value?.run {
      writer.run {
        beginObject()
        name(NAME_PROVIDER).value(provider)
        name(NAME_LATITUDE).value(latitude)
        name(NAME_LONGITUDE).value(longitude)
        name(NAME_ALTITUDE).value(altitude)
        name(NAME_ACCURACY).value(accuracy)
        name(NAME_BEARING).value(bearing)
        name(NAME_SPEED).value(speed)
        name(NAME_TIME).value(time)
        // On devices below Android 8 these keys are omitted, and reading such JSON leaves them at
        // 0.0f.
        if (DeviceInfo.isAtLeastAndroid8()) {
          name(NAME_VERTICAL_ACCURACY_METERS).value(verticalAccuracyMeters)
          name(NAME_BEARING_ACCURACY_DEGREES).value(bearingAccuracyDegrees)
          name(NAME_SPEED_ACCURACY_METERS_PER_SECOND).value(speedAccuracyMetersPerSecond)
        }
        name(NAME_ELAPSED_REALTIME_NANOS).value(elapsedRealtimeNanos)
        // Written only on Android 10 and newer, matching the version check in fromJson.
        if (DeviceInfo.isAtLeastAndroid10()) {
          name(NAME_ELAPSED_REALTIME_UNCERTAINTY_NANOS).value(elapsedRealtimeUncertaintyNanos)
        }
        endObject()
      }
    }
  }
}
