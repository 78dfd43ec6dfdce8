/*
 * Converts KitDeviceData to and from JSON objects through Moshi, using one String adapter for both
 * fields. fromJson tracks which of the two names appeared in a bitmask. It calls the primary
 * constructor when both appeared, and otherwise passes the mask to the default-argument
 * constructor, which is cached after its first reflective lookup. toJson writes both fields in a
 * fixed order and rejects null.
 */
package ai.nami.sdk_ui_extensions.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class KitDeviceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KitDeviceData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("localizedName", "name")

  /**
   * Serves both fields, because both are nullable Strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "localizedName")

  @Volatile
  private var constructorRef: Constructor<KitDeviceData>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("KitDeviceData").append(')') }

  override fun fromJson(reader: JsonReader): KitDeviceData? = reader.run {
    beginObject()
    var localizedName: String? = null
    var name: String? = null
    // Bit 0 tracks localizedName and bit 1 tracks name. A cleared bit means the name appeared,
    // even with a null value.
    var mask = -1
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> {
          localizedName = stringAdapter.fromJson(this@run)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(this@run)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    endObject()
    // 0xfffffffc has both low bits cleared, so both fields were read.
    if (mask == 0xfffffffc.toInt()) {
      return@run KitDeviceData(
        localizedName = localizedName,
        name = name
      )
    }
    // For example, JSON holding only name ends with mask 0xfffffffd. Bit 0 is still set, so
    // localizedName takes its default of null.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<KitDeviceData> =
        this@KitDeviceDataJsonAdapter.constructorRef ?: KitDeviceData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Integer.TYPE, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@KitDeviceDataJsonAdapter.constructorRef = it
      }
    localConstructor.newInstance(
      localizedName,
      name,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: KitDeviceData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("localizedName")
    stringAdapter.toJson(writer, value.localizedName)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
