/*
 * Reads and writes SolarDataPoint as a JSON object with YValue and XValue keys, using Moshi.
 * fromJson records which keys were present in a bit mask. It then calls the constructor directly
 * when both keys were seen. Otherwise it calls a reflected Kotlin defaults constructor, cached in
 * constructorRef, so that missing keys take their declared defaults. toJson writes both keys in
 * the same order they are read.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response

import com.lorvirio.alarmmobile.model.solar.webservices.response.SolarDataPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SolarDataPointJsonAdapter(moshi: Moshi) : JsonAdapter<SolarDataPoint>() {
  /**
   * A name's index in this list is the branch taken in fromJson and the mask bit that branch
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("YValue", "XValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "yValue")

  @Volatile
  private var constructorRef: Constructor<SolarDataPoint>? = null

  override fun fromJson(reader: JsonReader): SolarDataPoint {
    // Every bit starts at 1, meaning "use the default"; bit 0 stands for YValue and bit 1 for
    // XValue.
    var mask0 = -1
    reader.beginObject()
    var yValue: String? = null
    var xValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          yValue = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          xValue = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc. If only YValue arrived, the mask is
    // 0xfffffffe, and the set bit 1 tells the defaults constructor to use XValue's default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SolarDataPoint(
          yValue = yValue,
          xValue = xValue
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<SolarDataPoint> = this.constructorRef ?:
        SolarDataPoint::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the marker parameter that only the synthetic defaults constructor
    // has.
    return localConstructor.newInstance(
        yValue,
        xValue,
        mask0,
        null
    )
  }

  /**
   * Null is rejected here; nullable values need this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SolarDataPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("YValue")
    stringAdapter.toJson(writer, value_.yValue)
    writer.name("XValue")
    stringAdapter.toJson(writer, value_.xValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SolarDataPoint").append(')')
      }
}
