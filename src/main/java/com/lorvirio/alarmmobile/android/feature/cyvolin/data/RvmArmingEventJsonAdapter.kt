/*
 * Converts RvmArmingEvent to and from JSON, reading the three keys into locals and recording in a
 * bit mask which keys were present. If all three were present it calls the primary constructor;
 * otherwise it calls the cached, reflectively found defaults constructor, which fills in the
 * declared defaults for the absent keys.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RvmArmingEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RvmArmingEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Cameras", "Time",
      "StatusChange")

  private val listOfRvmCameraAdapter: JsonAdapter<List<RvmCamera>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RvmCamera::class.java), emptySet(),
      "cameras")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "eventTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "statusChange")

  @Volatile
  private var constructorRef: Constructor<RvmArmingEvent>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RvmArmingEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): RvmArmingEvent {
    var cameras: List<RvmCamera>? = null
    var eventTime: String? = null
    // Int cannot be null, so this holds 0 until StatusChange is read; while bit 0x4 stays set, the
    // defaults constructor uses ScheduleEvent.NONE.value instead.
    var statusChange: Int = 0
    // Bits 0x1, 0x2 and 0x4 track Cameras, Time and StatusChange. Each bit starts set, meaning
    // "use the default", and is cleared when its key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            cameras = listOfRvmCameraAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cameras",
                "Cameras", reader)
            // The bit is cleared only after a non-null list is stored, which lets the all-present
            // branch cast cameras to a non-null list.
            mask = mask and 0x1.inv()
        }
        1 -> {
          // There is no null check here: an explicit JSON null for Time is stored and still clears
          // bit 0x2.
          eventTime = stringAdapter.fromJson(reader)
            mask = mask and 0x2.inv()
        }
        2 -> {
            statusChange = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusChange",
                "StatusChange", reader)
            mask = mask and 0x4.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. For example, JSON with only Time leaves
    // the mask at 0xfffffffd, so this test fails and the defaults constructor supplies an empty
    // list and the NONE status.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor.
          return RvmArmingEvent(
              cameras = cameras as List<RvmCamera>,
              eventTime = eventTime,
              statusChange = statusChange
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<RvmArmingEvent> = this.constructorRef ?:
              RvmArmingEvent::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
          // The trailing null fills the marker parameter of the synthetic signature.
          return localConstructor.newInstance(
              cameras,
              eventTime,
              statusChange,
              mask,
              null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RvmArmingEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Cameras")
    listOfRvmCameraAdapter.toJson(writer, value_.cameras)
    writer.name("Time")
    stringAdapter.toJson(writer, value_.eventTime)
    writer.name("StatusChange")
    intAdapter.toJson(writer, value_.statusChange)
    writer.endObject()
  }
}
