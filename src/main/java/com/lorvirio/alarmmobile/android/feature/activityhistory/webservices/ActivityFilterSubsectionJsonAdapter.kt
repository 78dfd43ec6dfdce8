/*
 * Converts ActivityFilterSubsection to and from JSON with Moshi. It parses FilterOptions through a
 * list adapter that in turn relies on the adapter Moshi provides for ActivityFilterOption. Unknown
 * keys are skipped and each key that is present clears a bit in a mask. The mask then decides
 * between the plain constructor and the cached reflective defaults constructor.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityFilterSubsectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityFilterSubsection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "FilterOptions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfActivityFilterOptionAdapter:
      JsonAdapter<List<ActivityFilterOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ActivityFilterOption::class.java), emptySet(), "filterOptions")

  @Volatile
  private var constructorRef: Constructor<ActivityFilterSubsection>? = null

  override fun fromJson(reader: JsonReader): ActivityFilterSubsection {
    // Bit 0 tracks name and bit 1 tracks filterOptions; both fields start as null, which the
    // defaults constructor ignores while their bits are still set.
    var mask0 = -1
    var name: String? = null
    var filterOptions: List<ActivityFilterOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A Name key holding null throws rather than yielding the default empty string.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "Name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          filterOptions = listOfActivityFilterOptionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("filterOptions", "FilterOptions", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an empty JSON object keeps the mask at -1, so the reflective branch builds a
    // subsection with an empty name and no filter options.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ActivityFilterSubsection(
          name = name as String,
          filterOptions = filterOptions as List<ActivityFilterOption>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ActivityFilterSubsection> =
          this.constructorRef ?:
          ActivityFilterSubsection::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments follow the looked-up signature: both fields, then the mask, then null for
      // the marker.
      return localConstructor.newInstance(
          name,
          filterOptions,
          mask0,
          null
      )
    }
  }

  /**
   * Always emits Name then FilterOptions, even when they hold their defaults.
   */
  override fun toJson(writer: JsonWriter, value_: ActivityFilterSubsection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("FilterOptions")
    listOfActivityFilterOptionAdapter.toJson(writer, value_.filterOptions)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivityFilterSubsection").append(')') }
}
