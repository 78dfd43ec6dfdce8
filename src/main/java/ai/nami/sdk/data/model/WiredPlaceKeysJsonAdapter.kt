/*
 * Converts JSON objects with the keys ciphertext, iv, auth_tag and pub_key to and from
 * WiredPlaceKeys, using one Moshi string adapter for all four values. fromJson accepts the keys in
 * any order, skips unknown keys and throws on a null value. It also tracks in a bit mask which
 * keys it has seen. When all four appear it calls the primary constructor; otherwise it uses a
 * defaults constructor found by reflection and cached in constructorRef. toJson always writes the
 * four keys in the same fixed order.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class WiredPlaceKeysJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WiredPlaceKeys>() {
  /**
   * The order of these names fixes the index that selectName returns, so it also fixes which when
   * branch runs and which mask bit is cleared: index 0 clears bit 0, up to index 3 clearing bit 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ciphertext", "iv", "auth_tag", "pub_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
    "ciphertext")

  /**
   * Volatile, so a constructor looked up on one thread is visible to the others; two threads that
   * race may each look it up, and both store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<WiredPlaceKeys>? = null

  override fun fromJson(reader: JsonReader): WiredPlaceKeys {
    var ciphertext: String? = null
    var iv: String? = null
    var authTag: String? = null
    var serverKey: String? = null
    // Starts with every bit set, and each key read clears its own bit, so a missing key leaves its
    // bit set. Example: an object with only ciphertext and iv ends at 0xfffffffc.
    var mask: Int = -1
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one and clears the same bit again,
    // so repeats never change the outcome of the mask check.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          ciphertext = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("ciphertext",
            "ciphertext", reader)

          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          iv = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iv", "iv", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          authTag = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("authTag", "auth_tag", reader)
          mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
          serverKey = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("serverKey", "pub_key", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was present and the non-null
    // assertions below cannot fail.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WiredPlaceKeys(ciphertext!!, iv!!, authTag!!, serverKey!!)
    }
    // Looks up the constructor that takes the four strings, an int mask whose set bits choose
    // default values, and the marker type, which is the shape Kotlin uses for default arguments.
    val localConstructor: Constructor<WiredPlaceKeys> = this.constructorRef ?:
        WiredPlaceKeys::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Null is passed for each missing key, and the mask bit still set at that position tells the
    // constructor to use that parameter's default instead.
    return localConstructor.newInstance(ciphertext, iv, authTag, serverKey, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: WiredPlaceKeys?) {
    // This adapter never writes null itself; callers who need nullable output must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ciphertext")
    stringAdapter.toJson(writer, value_.ciphertext)
    writer.name("iv")
    stringAdapter.toJson(writer, value_.iv)
    writer.name("auth_tag")
    stringAdapter.toJson(writer, value_.authTag)
    writer.name("pub_key")
    stringAdapter.toJson(writer, value_.serverKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("WiredPlaceKeys").append(')')
  }
}
