/*
 * Converts WifiCredentialsHoldingDevice to and from a JSON object keyed "uid" and "urn". fromJson
 * reads the object once, matches each key against the fixed options table and records the keys it
 * sees in a bit mask. It then builds the instance either directly or through a cached reflective
 * constructor that fills absent fields with their declared defaults. toJson writes both fields
 * back under the same keys.
 */
package ai.nami.sdk.data.model.update_wifi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class WifiCredentialsHoldingDeviceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WifiCredentialsHoldingDevice>() {
  /**
   * Option indexes 0 and 1 stand for "uid" and "urn", and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "urn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "deviceUid",
  )

  /**
   * The constructor is looked up on the first object with a missing key and reused after that.
   * Concurrent first calls may each do the lookup, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<WifiCredentialsHoldingDevice>? = null

  override fun toString(): String =
    buildString(50) { append("GeneratedJsonAdapter(WifiCredentialsHoldingDevice)") }

  override fun fromJson(reader: JsonReader): WifiCredentialsHoldingDevice {
    var deviceUid: String? = null
    var deviceUrn: String? = null

    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceUid = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "deviceUid",
            "uid",
            reader,
          )
          // A repeated key overwrites the earlier value, and clearing a bit that is already
          // cleared changes nothing.
          mask = mask and 0b00000001.inv()
        }

        1 -> {
          deviceUrn = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "deviceUrn",
            "urn",
            reader,
          )
          mask = mask and 0b00000010.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With both keys present the mask is ...11111100, so the plain constructor runs. With only
    // "uid", bit 1 stays set and deviceUrn falls back to "".
    return if (mask == 0b11.inv()) {

      WifiCredentialsHoldingDevice(
        deviceUid = deviceUid!!,
        deviceUrn = deviceUrn!!,
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      var proxyRef = constructorRef
      if (proxyRef == null) {
        @Suppress("UNCHECKED_CAST")
        proxyRef = WifiCredentialsHoldingDevice::class.java
          .getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          )
        constructorRef = proxyRef
      }
      proxyRef.newInstance(
        deviceUid,
        deviceUrn,
        mask,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, specificValue: WifiCredentialsHoldingDevice?) {
    if (specificValue == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, specificValue.deviceUid)
    writer.name("urn")
    stringAdapter.toJson(writer, specificValue.deviceUrn)
    writer.endObject()
  }
}
