/*
 * Reads and writes WifiCredentialsUpdatedByUser as a JSON object keyed "urn", "name", "theme_id"
 * and "icon_id". fromJson walks the object once, stores each recognised value in a local and
 * clears one mask bit per key found, skipping unknown keys. A JSON null for any of the four throws
 * instead of taking the default. When all four keys appeared, it calls the normal constructor.
 * Otherwise it passes the mask to a cached reflective constructor, so only the absent fields take
 * defaults.
 */
package ai.nami.sdk.data.model.update_wifi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class WifiCredentialsUpdatedByUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WifiCredentialsUpdatedByUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("urn", "name", "theme_id", "icon_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "urn",
  )

  /**
   * The adapter is typed for primitive int, but fromJson still gets null for a JSON null and
   * reports it as unexpected.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "themeId",
  )

  @Volatile
  private var constructorRef: Constructor<WifiCredentialsUpdatedByUser>? = null

  override fun toString(): String =
    buildString(50) { append("GeneratedJsonAdapter(WifiCredentialsUpdatedByUser)") }

  override fun fromJson(reader: JsonReader): WifiCredentialsUpdatedByUser {
    var urn: String? = null
    var name: String? = null
    // These zeros are placeholders. When a key is missing, its mask bit stays set and the
    // constructor uses the declared default instead.
    var themeId = 0
    var iconId = 0

    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          urn = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "urn",
            "urn",
            reader,
          )
          mask = mask and 0b00000001.inv()
        }

        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "name",
            "name",
            reader,
          )
          mask = mask and 0b00000010.inv()
        }

        2 -> {
          themeId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "themeId",
            "theme_id",
            reader,
          )
          mask = mask and 0b00000100.inv()
        }

        3 -> {
          iconId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "iconId",
            "icon_id",
            reader,
          )
          mask = mask and 0b00001000.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: {"urn":"u","theme_id":3} clears bits 0 and 2 and leaves bits 1 and 3 set. The
    // constructor keeps urn "u" and themeId 3, while name becomes "" and iconId becomes 0.
    return if (mask == 0b1111.inv()) {

      WifiCredentialsUpdatedByUser(
        urn = urn!!,
        name = name!!,
        themeId = themeId,
        iconId = iconId,
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      var proxyRef = constructorRef
      if (proxyRef == null) {
        @Suppress("UNCHECKED_CAST")
        proxyRef = WifiCredentialsUpdatedByUser::class.java
          .getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          )
        // The constructor is cached after the first lookup, so later objects with missing keys
        // skip the reflective search. Concurrent first calls only repeat the lookup.
        constructorRef = proxyRef
      }
      proxyRef.newInstance(
        urn,
        name,
        themeId,
        iconId,
        mask,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, specificValue: WifiCredentialsUpdatedByUser?) {
    if (specificValue == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every property is written on each call, including empty strings and zeros, in the same order
    // as the options table.
    writer.beginObject()
    writer.name("urn")
    stringAdapter.toJson(writer, specificValue.urn)
    writer.name("name")
    stringAdapter.toJson(writer, specificValue.name)
    writer.name("theme_id")
    intAdapter.toJson(writer, specificValue.themeId)
    writer.name("icon_id")
    intAdapter.toJson(writer, specificValue.iconId)
    writer.endObject()
  }
}
