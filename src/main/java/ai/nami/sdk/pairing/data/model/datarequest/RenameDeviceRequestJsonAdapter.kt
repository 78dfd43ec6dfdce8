/*
 * Converts RenameDeviceRequest to and from a JSON object whose only key is "name", which holds
 * deviceName. While reading, a bitmask records which properties arrived. When deviceName was
 * present, the primary constructor is called directly. Otherwise a reflective defaults constructor
 * is used and cached for later reads. Writing always emits the "name" key.
 */
package ai.nami.sdk.pairing.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import adapters.AdapterLookup

import com.squareup.moshi.internal.Util as JsonUtil

class RenameDeviceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RenameDeviceRequest>() {
  /**
   * The JSON key is "name", not the property name deviceName; selectName maps it to index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")
  private val deviceNameAdapter: JsonAdapter<String> =
        AdapterLookup.requireAdapter(moshi, String::class.java, "deviceName", "moshi.adapter(String::cl…et(),\n      \"deviceName\")")
  /**
   * This field stays null until the first read that lacks "name". Volatile makes the cached
   * constructor visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RenameDeviceRequest>? = null
  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RenameDeviceRequest)") }
  override fun fromJson(reader: JsonReader): RenameDeviceRequest {
    var deviceName: String? = null
    // All bits start set, meaning every property is defaulted. Bit 0 stands for deviceName.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          deviceName = deviceNameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceName", "name", reader)
          // Clear the bit marking "deviceName" as defaulted.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -1 with bit 0 cleared only when "name" was read, so deviceName is non-null.
    if (mask0 == 0xfffffffe.toInt()) {
      return RenameDeviceRequest(
          deviceName = deviceName as String
          )
    }
    // A missing property falls back to the constructor's default value.
    val localConstructor: Constructor<RenameDeviceRequest> = this.constructorRef
        ?: RenameDeviceRequest::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here mask0 is still -1, which tells the constructor to use its default for the null
    // deviceName.
    return localConstructor.newInstance(deviceName, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RenameDeviceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    deviceNameAdapter.toJson(writer, value_.deviceName)
    writer.endObject()
  }
}
