/*
 * Converts ClientEventMessage to and from a JSON object with seven capitalized keys. fromJson
 * accepts the keys in any order, skips unknown ones and clears one mask bit for each key it sees.
 * When all seven are seen it uses the plain constructor. Otherwise a cached reflective constructor
 * fills each missing field with its declared default. toJson writes every key in declaration
 * order.
 */
package com.lorvirio.alarmmobile.core.websocket.helpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CXClientMessage_ClientEventMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CXClientMessage.ClientEventMessage>() {
  /**
   * The key order fixes the index that selectName returns and the mask bit of each field: index n
   * clears bit 1 shl n, so MessageData at index 6 clears 64.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("UnitId", "DeviceId",
      "EventType", "CorrelationId", "MessageSource", "FeatureSource", "MessageData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "unitId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "correlationId")

  @Volatile
  private var constructorRef: Constructor<CXClientMessage.ClientEventMessage>? = null

  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("CXClientMessage.ClientEventMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): CXClientMessage.ClientEventMessage {
    // These zeros are only placeholders: an unread field keeps its mask bit set, so the
    // constructor ignores the zero and uses the default of -1.
    var unitId: Int? = 0
    var deviceId: Int? = 0
    var eventType: Int? = 0
    var correlationId: String? = null
    var messageSource: Int? = 0
    var featureSource: Int? = 0
    var messageData: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one, and the bit is already
      // clear.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for an Int key throws instead of falling back to -1.
          unitId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitId", "UnitId", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          deviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "DeviceId",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          eventType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "EventType",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // A JSON null is accepted here and still clears the bit, so the field stays null, which
          // is the same as its default.
          correlationId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          messageSource = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageSource",
              "MessageSource", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          featureSource = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureSource",
              "FeatureSource", reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          messageData = stringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means all seven low bits are clear, so every key was read. For example, with only
    // UnitId and EventType the mask is -1 and not 1 and not 4 = 0xfffffffa, so the else branch
    // sets deviceId, messageSource and featureSource to -1.
    if (mask0 == 0xffffff80.toInt()) {
      return CXClientMessage.ClientEventMessage(
        unitId = unitId!!,
        deviceId = deviceId!!,
        eventType = eventType!!,
        correlationId = correlationId,
        messageSource = messageSource!!,
        featureSource = featureSource!!,
        messageData = messageData
      )
    } else {
      // The constructor that takes the seven values, an int mask and a marker is found by
      // reflection once and kept in the volatile field.
      val localConstructorRef = this.constructorRef
          ?: CXClientMessage.ClientEventMessage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells which arguments to replace with defaults, and the trailing null fills the
      // marker slot.
      return localConstructorRef.newInstance(
          unitId,
          deviceId,
          eventType,
          correlationId,
          messageSource,
          featureSource,
          messageData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CXClientMessage.ClientEventMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, even when its string value is null, and whether that null appears in
    // the output depends on the writer's serializeNulls setting.
    writer.name("UnitId")
    intAdapter.toJson(writer, value.unitId)
    writer.name("DeviceId")
    intAdapter.toJson(writer, value.deviceId)
    writer.name("EventType")
    intAdapter.toJson(writer, value.eventType)
    writer.name("CorrelationId")
    stringAdapter.toJson(writer, value.correlationId)
    writer.name("MessageSource")
    intAdapter.toJson(writer, value.messageSource)
    writer.name("FeatureSource")
    intAdapter.toJson(writer, value.featureSource)
    writer.name("MessageData")
    stringAdapter.toJson(writer, value.messageData)
    writer.endObject()
  }
}
