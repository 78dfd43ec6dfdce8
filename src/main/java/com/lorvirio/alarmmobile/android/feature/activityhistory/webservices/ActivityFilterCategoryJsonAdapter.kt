/*
 * Converts ActivityFilterCategory to and from JSON with Moshi. It delegates the int, string and
 * subsection-list values to adapters that it takes from the Moshi instance once, at construction.
 * fromJson reads keys in any order, skips unknown ones and records in a bitmask which of the
 * defaulted fields appeared. If both appeared it calls the normal constructor; otherwise it calls
 * the Kotlin synthetic defaults constructor through reflection and caches that constructor in
 * constructorRef. toJson always writes all three keys.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityFilterCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityFilterCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CategoryType",
      "Name", "Subsections")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "categoryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfActivityFilterSubsectionAdapter:
      JsonAdapter<List<ActivityFilterSubsection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ActivityFilterSubsection::class.java), emptySet(), "subsections")

  @Volatile
  private var constructorRef: Constructor<ActivityFilterCategory>? = null

  override fun fromJson(reader: JsonReader): ActivityFilterCategory {
    // Each set bit means use the default: bit 0 is categoryType and bit 2 is subsections, while
    // bit 1 stays set because name has no default.
    var mask0 = -1
    // Placeholder for the primitive slot; if the key is absent, bit 0 stays set and the defaults
    // constructor replaces this value with -1.
    var categoryType: Int? = 0
    var name: String? = null
    var subsections: List<ActivityFilterSubsection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          categoryType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryType",
              "CategoryType", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "Name", reader)
        2 -> {
          subsections = listOfActivityFilterSubsectionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("subsections", "Subsections", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a JSON object with only Name leaves the mask at -1, so the reflective path runs and
    // gives categoryType -1 and empty subsections; with all three keys the mask is 0xfffffffa and
    // the direct call runs. A missing Name throws on either path.
    if (mask0 == 0xfffffffa.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ActivityFilterCategory(
          categoryType = categoryType as Int,
          name = name ?: throw Util.missingProperty("name", "Name", reader),
          subsections = subsections as List<ActivityFilterSubsection>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ActivityFilterCategory> =
          this.constructorRef ?:
          ActivityFilterCategory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          categoryType,
          name ?: throw Util.missingProperty("name", "Name", reader),
          subsections,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivityFilterCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CategoryType")
    intAdapter.toJson(writer, value_.categoryType)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Subsections")
    listOfActivityFilterSubsectionAdapter.toJson(writer, value_.subsections)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ActivityFilterCategory").append(')') }
}
