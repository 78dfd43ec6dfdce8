/*
 * Reads and writes DevicesRemote as a JSON object with a single devices key, and hands the list to
 * an adapter obtained from moshi for List<DeviceRemote>.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DevicesRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<DevicesRemote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("devices")

  private val nullableListOfDeviceRemoteAdapter: JsonAdapter<List<DeviceRemote>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceRemote::class.java),
      emptySet(), "devices")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DevicesRemote").append(')') }

  override fun fromJson(reader: JsonReader): DevicesRemote {
    var devices: List<DeviceRemote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key or an explicit null leaves devices null, and a repeated key keeps the last
        // value read.
        0 -> devices = nullableListOfDeviceRemoteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values so that the loop stays aligned on
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DevicesRemote(
        devices = devices
    )
  }

  override fun toJson(writer: JsonWriter, value_: DevicesRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    // The nested adapter receives a null devices list as it is, so the writer's null handling
    // decides what is emitted.
    nullableListOfDeviceRemoteAdapter.toJson(writer, value_.devices)
    writer.endObject()
  }
}
