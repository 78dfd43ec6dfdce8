/*
 * Serializes RemoteDeviceCommand as a JSON object with two required arrays: "devices" of longs and
 * "v1_writable_endpoints" of strings, the latter filling the commands property. Each list goes
 * through its own element-typed adapter obtained from Moshi. Reading skips unknown keys and throws
 * on a null or absent array.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RemoteDeviceCommandJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteDeviceCommand>() {
  private val options: JsonReader.Options = JsonReader.Options.of("devices",
      "v1_writable_endpoints")

  /**
   * javaObjectType gives java.lang.Long, because a parameterized List type needs a boxed element
   * class rather than the primitive long.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "devices")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "commands")

  /**
   * Capacity 41 is 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RemoteDeviceCommand").append(')')
  }

  override fun fromJson(reader: JsonReader): RemoteDeviceCommand {
    var devices: List<Long>? = null
    var commands: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> devices = listOfLongAdapter.fromJson(reader) ?: throw unexpectedNull("devices",
            "devices", reader)
        // Errors name the Kotlin property first and the JSON key second, so bad input reports
        // commands alongside v1_writable_endpoints.
        1 -> commands = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("commands",
            "v1_writable_endpoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteDeviceCommand(
        devices = devices ?: throw missingProperty("devices", "devices", reader),
        commands = commands ?: throw missingProperty("commands", "v1_writable_endpoints", reader)
    )
  }

  /**
   * Null input throws. The lists are written through their element adapters in the order devices,
   * then v1_writable_endpoints.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteDeviceCommand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    listOfLongAdapter.toJson(writer, value_.devices)
    writer.name("v1_writable_endpoints")
    listOfStringAdapter.toJson(writer, value_.commands)
    writer.endObject()
  }
}
