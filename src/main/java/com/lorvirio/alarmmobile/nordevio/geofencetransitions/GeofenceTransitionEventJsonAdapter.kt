/*
 * Converts GeofenceTransitionEvent to and from a JSON object with four named fields. Each value is
 * delegated to adapters obtained from the given Moshi instance, which must be able to supply
 * adapters for Geofence and Location. Reading accepts the fields in any order, skips unknown names
 * and requires both integer fields. Writing emits all four names in a fixed order.
 */
package com.lorvirio.alarmmobile.nordevio.geofencetransitions

import android.location.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.google.android.gms.location.Geofence
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GeofenceTransitionEventJsonAdapter(moshi: Moshi) : JsonAdapter<GeofenceTransitionEvent>() {
  /**
   * Option indices 0 to 3 correspond to the branches in fromJson, so reordering these names would
   * route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "geofenceTransition",
      "triggeringGeofences", "triggeringLocation")

  /**
   * This single Int adapter serves both errorCode and geofenceTransition.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val triggeringGeofencesAdapter: JsonAdapter<List<Geofence>> =
      moshi.adapter<List<Geofence>>(Types.newParameterizedType(List::class.java, Geofence::class.java),
      emptySet(), "triggeringGeofences")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter<Location>(Location::class.java,
      emptySet(), "triggeringLocation")

  override fun fromJson(reader: JsonReader): GeofenceTransitionEvent {
    // These nullable locals record which fields were seen, so a null after the loop means that
    // name never appeared in the object.
    var errorCode: Int? = null
    var geofenceTransition: Int? = null
    var triggeringGeofences: List<Geofence>? = null
    var triggeringLocation: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not listed in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for either integer field throws, whereas the two optional fields
        // may be null.
        0 -> errorCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("errorCode",
            "errorCode", reader)
        1 -> geofenceTransition = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "geofenceTransition", "geofenceTransition", reader)
        2 -> triggeringGeofences = triggeringGeofencesAdapter.fromJson(reader)
        3 -> triggeringLocation = locationAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"geofenceTransition":1} throws missingProperty for errorCode, while a missing
    // triggeringLocation simply stays null.
    return GeofenceTransitionEvent(
        errorCode = errorCode ?: throw missingProperty("errorCode", "errorCode", reader),
        geofenceTransition = geofenceTransition ?: throw missingProperty("geofenceTransition",
            "geofenceTransition", reader),
        triggeringGeofences = triggeringGeofences,
        triggeringLocation = triggeringLocation
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeofenceTransitionEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("geofenceTransition")
    intAdapter.toJson(writer, value_.geofenceTransition)
    writer.name("triggeringGeofences")
    triggeringGeofencesAdapter.toJson(writer, value_.triggeringGeofences)
    writer.name("triggeringLocation")
    locationAdapter.toJson(writer, value_.triggeringLocation)
    writer.endObject()
  }

  /**
   * The 45 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GeofenceTransitionEvent").append(')')
    }
}
