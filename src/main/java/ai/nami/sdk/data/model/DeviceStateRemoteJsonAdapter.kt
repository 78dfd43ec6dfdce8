/*
 * Maps JSON objects with keys payload, seq_time and updated_at to and from DeviceStateRemote.
 * fromJson records in mask0 which keys appeared, so that keys the input omits take the class's
 * default values through a cached reflective constructor, while a complete object uses the plain
 * constructor.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceStateRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceStateRemote>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 is payload, 1 is seq_time and 2 is
   * updated_at.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "seq_time",
      "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "payload")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "seqTime")

  /**
   * Looked up on the first partial read and reused after that; volatile so that other threads see
   * the stored reference.
   */
  @Volatile private var constructorRef: Constructor<DeviceStateRemote>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeviceStateRemote").append(')') }

  override fun fromJson(reader: JsonReader): DeviceStateRemote {
    var payload: String? = null
    var seqTime: Long? = null
    var updatedAt: String? = null
    // Starts with every bit set, and bit n is cleared when key n is read, even if its value is
    // null, so an explicit null overrides a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payload = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          seqTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 2 are all cleared; with only payload present mask0 is 0xfffffffe,
    // so the reflective path is taken instead.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeviceStateRemote(
        payload = payload,
        seqTime = seqTime,
        updatedAt = updatedAt
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        DeviceStateRemote::class.java.getDeclaredConstructor(String::class.java,
        Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits still set in the mask tell the constructor which arguments to replace with defaults,
    // and the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        payload, // 0
        seqTime, // 1
        updatedAt, // 2
        mask0, // 3
        null // 4
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceStateRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    nullableStringAdapter.toJson(writer, value_.payload)
    writer.name("seq_time")
    nullableLongAdapter.toJson(writer, value_.seqTime)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
