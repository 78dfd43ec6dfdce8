/*
 * Moshi adapter for RemoteDeviceAttributeState that reads and writes its six JSON keys. fromJson
 * tracks in a bitmask which defaulted parameters (uid, endpoint, is_deleted) were present. When
 * all were present it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor through reflection so the missing ones take their declared defaults. toJson writes
 * all six keys in a fixed order.
 */
package ai.nami.sdk.data.model.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class RemoteDeviceAttributeStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteDeviceAttributeState>() {
  /**
   * Cached reflective defaults constructor, looked up on the first read that lacks a defaulted key
   * and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteDeviceAttributeState>? = null

  /**
   * Key order here fixes the indices 0 to 5 matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "endpoint", "path", "value",
      "updated_at", "is_deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Int and Boolean adapters are resolved for the primitive types, matching the non-null Kotlin
   * properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "endpoint")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isDeleted")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RemoteDeviceAttributeState").append(')')
    }

  override fun fromJson(reader: JsonReader): RemoteDeviceAttributeState {
    reader.beginObject()
    var uid: String? = null
    // These initial values are placeholders; when the key is absent its mask bit stays set and the
    // defaults constructor ignores them.
    var endpoint: Int = 0
    var path: String? = null
    var value: String? = null
    var updateAt: String? = null
    var isDeleted: Boolean = false
    // Each bit still set marks a parameter that keeps its default value
    var mask0 = -1
    while (true) {
      if (!reader.hasNext()) break
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for uid throws rather than falling back to the "" default.
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          endpoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint",
              "endpoint", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // Nullable fields have no mask bit, so an absent key and a JSON null both leave null.
          path = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          value = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          updateAt = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
              "is_deleted", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked value: -1 with bits 1, 2 and 0x20 cleared is -1 - 1 - 2 - 32 = -36, so only reads
    // that saw uid, endpoint and is_deleted take the direct path.
    if (mask0 == -36) {
      // Every parameter with a default value was read, so the constructor is called directly
      return RemoteDeviceAttributeState(
        uid = uid as String,
        endpoint = endpoint,
        path = path,
        value = value,
        updateAt = updateAt,
        isDeleted = isDeleted
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values
    val localConstructor: Constructor<RemoteDeviceAttributeState> = this.constructorRef
        ?: RemoteDeviceAttributeState::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask comes after the six values; the trailing null fills the c_2.DEFAULT_CONSTRUCTOR_MARKER slot of the lookup
    // above.
    return localConstructor.newInstance(uid, endpoint, path, value, updateAt, isDeleted, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: RemoteDeviceAttributeState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("endpoint")
    intAdapter.toJson(writer, value_.endpoint)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updateAt)
    writer.name("is_deleted")
    booleanAdapter.toJson(writer, value_.isDeleted)
    writer.endObject()
  }
}
