/*
 * Serializes WifiCredentialsUpdatedDevice, whose "updated_by" member is a nested object handled by
 * a second adapter taken from the Moshi instance. fromJson reads the outer object key by key and
 * records the keys it finds in a bit mask. It hands "updated_by" to the nested adapter and the
 * three strings to the string adapter. After the object closes, it builds the result directly when
 * all four keys were seen, or through a cached reflective constructor that supplies defaults for
 * the rest. toJson writes the four keys and passes the nested value to the same nested adapter.
 */
package ai.nami.sdk.data.model.update_wifi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class WifiCredentialsUpdatedDeviceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WifiCredentialsUpdatedDevice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "urn", "updated_at", "updated_by")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "deviceUid",
  )

  /**
   * This adapter is resolved once, at construction. The nested object is parsed and written by
   * whatever adapter Moshi returns for WifiCredentialsUpdatedByUser.
   */
  private val wifiCredentialsUpdatedByUserAdapter: JsonAdapter<WifiCredentialsUpdatedByUser> =
    moshi.adapter(
      WifiCredentialsUpdatedByUser::class.java,
      emptySet(),
      "updatedBy",
    )

  @Volatile
  private var constructorRef: Constructor<WifiCredentialsUpdatedDevice>? = null

  override fun toString(): String =
    buildString(50) { append("GeneratedJsonAdapter(WifiCredentialsUpdatedDevice)") }

  override fun fromJson(reader: JsonReader): WifiCredentialsUpdatedDevice {
    var deviceUid: String? = null
    var deviceUrn: String? = null
    var updatedAt: String? = null
    // This stays null when "updated_by" is absent. The mask then makes the constructor build a
    // default WifiCredentialsUpdatedByUser() instead.
    var updatedBy: WifiCredentialsUpdatedByUser? = null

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

        2 -> {
          updatedAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "updatedAt",
            "updated_at",
            reader,
          )
          mask = mask and 0b00000100.inv()
        }

        3 -> {
          // A JSON null here throws, so an explicit null does not fall back to the default user.
          updatedBy =
            wifiCredentialsUpdatedByUserAdapter.fromJson(reader) ?: throw unexpectedNull(
              "updatedBy",
              "updated_by",
              reader,
            )
          mask = mask and 0b00001000.inv()
        }
        -1 -> {
          // An unknown key is consumed along with its whole value, nested objects included, so the
          // loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: if only "uid" and "updated_at" arrive, bits 1 and 3 stay set, so deviceUrn becomes
    // "" and updatedBy becomes a default user.
    return if (mask == 0b1111.inv()) {

      WifiCredentialsUpdatedDevice(
        deviceUid = deviceUid!!,
        deviceUrn = deviceUrn!!,
        updatedAt = updatedAt!!,
        updatedBy = updatedBy!!,
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      var proxyRef = constructorRef
      if (proxyRef == null) {
        @Suppress("UNCHECKED_CAST")
        proxyRef = WifiCredentialsUpdatedDevice::class.java
          .getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            WifiCredentialsUpdatedByUser::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          )
        constructorRef = proxyRef
      }
      proxyRef.newInstance(
        deviceUid,
        deviceUrn,
        updatedAt,
        updatedBy,
        mask,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, specificValue: WifiCredentialsUpdatedDevice?) {
    if (specificValue == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, specificValue.deviceUid)
    writer.name("urn")
    stringAdapter.toJson(writer, specificValue.deviceUrn)
    writer.name("updated_at")
    stringAdapter.toJson(writer, specificValue.updatedAt)
    writer.name("updated_by")
    wifiCredentialsUpdatedByUserAdapter.toJson(writer, specificValue.updatedBy)
    writer.endObject()
  }
}
