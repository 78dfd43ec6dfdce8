/*
 * Reads and writes WiredPlaceKeysRemote as a JSON object with ciphertext, iv, auth_tag and
 * pub_key, all handled by a single non-null string adapter. While reading, fromJson skips
 * unrecognised keys and fails on an explicit null. Each key it finds clears one bit of a mask. If
 * all four bits end up cleared it builds the object directly; otherwise it passes the mask to the
 * class's defaults constructor, so the missing properties take their declared defaults. toJson
 * emits every property, one after another, in option order.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class WiredPlaceKeysRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WiredPlaceKeysRemote>() {
  /**
   * Index i in this list matches bit i of the mask, so reordering these names means changing the
   * hex constants in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ciphertext", "iv", "auth_tag", "pub_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
    "ciphertext")

  /**
   * Caches the reflective lookup so it only runs until one call has stored a result; the volatile
   * write lets other threads see it.
   */
  @Volatile
  private var constructorRef: Constructor<WiredPlaceKeysRemote>? = null

  override fun fromJson(reader: JsonReader): WiredPlaceKeysRemote {
    var ciphertext: String? = null
    var iv: String? = null
    var authTag: String? = null
    var serverKey: String? = null
    // All ones at the start; read keys knock out bits 0 to 3. Example: reading only pub_key clears
    // bit 3 and gives 0xfffffff7.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A present key with a null value throws instead of falling back to the default, because
          // the property type is a non-null String.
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
    // Equal to 0xfffffff0 only when bits 0 to 3 are all clear, meaning none of the four defaults
    // is needed.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WiredPlaceKeysRemote(ciphertext!!, iv!!, authTag!!, serverKey!!)
    }
    // A mask of 0xfffffff7 fails the check above, so it comes here: bits 0 to 2 are set, and
    // ciphertext, iv and authTag get their defaults while serverKey keeps the value that was read.
    val localConstructor: Constructor<WiredPlaceKeysRemote> = this.constructorRef ?:
        WiredPlaceKeysRemote::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter; the mask is what selects which defaults apply.
    return localConstructor.newInstance(ciphertext, iv, authTag, serverKey, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: WiredPlaceKeysRemote?) {
    // Null input is rejected with this message rather than written as JSON null.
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

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("WiredPlaceKeysRemote").append(')')
  }
}
