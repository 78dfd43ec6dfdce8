/*
 * Converts WiredPlaceKeysRemote to and from JSON with Moshi. A JSON null under any of its keys is
 * an error, but a key may be absent. fromJson clears one bit of a mask for each key it reads. If
 * all four keys were read, it calls the primary constructor; otherwise it calls the Kotlin
 * defaults constructor by reflection, and the mask tells that constructor which properties get
 * defaults.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WiredPlaceKeysRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WiredPlaceKeysRemote>() {
  /**
   * A key's position in this list is both its branch number in fromJson and its bit in mask0:
   * ciphertext is 0, iv 1, auth_tag 2 and pub_key 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ciphertext",
      "iv", "auth_tag", "pub_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ciphertext")

  @Volatile
  private var constructorRef: Constructor<WiredPlaceKeysRemote>? = null

  public override fun fromJson(reader: JsonReader): WiredPlaceKeysRemote {
    var ciphertext: String? = null
    var iv: String? = null
    var authTag: String? = null
    var serverKey: String? = null
    // Each set bit marks a property that was not read and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ciphertext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ciphertext",
              "ciphertext", reader)
          // Clearing bit 0 marks ciphertext as read; a duplicate key clears the same bit again and
          // keeps the later value.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          iv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iv", "iv", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          authTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authTag",
              "auth_tag", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          serverKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverKey",
              "pub_key", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low four bits of -1 gives -16, so this holds only when every key appeared; for
    // example, if only iv is missing, bit 1 stays set and mask0 ends at -14.
    if (mask0 == -16) {
      // All properties were read.
      return WiredPlaceKeysRemote(
          ciphertext = ciphertext as String,
          iv = iv as String,
          authTag = authTag as String,
          serverKey = serverKey as String
      )
    } else {
      // Let the defaults constructor fill in the missing properties.
      val localConstructor: Constructor<WiredPlaceKeysRemote> = this.constructorRef
          ?: WiredPlaceKeysRemote::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The constructor is cached in a volatile field so later calls skip the lookup; two
            // first calls made at the same time may each look it up and store an equivalent
            // constructor.
            this.constructorRef = it
          }
      // The trailing null fills the marker parameter. The mask tells the constructor which of the
      // passed arguments, which are null where a key was missing, to replace with defaults.
      return localConstructor.newInstance(
          ciphertext,
          iv,
          authTag,
          serverKey,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WiredPlaceKeysRemote?) {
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

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WiredPlaceKeysRemote").append(')')
    }
}
