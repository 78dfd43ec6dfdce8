/*
 * Converts KitCategoryData to and from JSON objects through Moshi. The constructor fetches one
 * delegate adapter per field from the given Moshi instance. fromJson reads known names into locals
 * and clears one mask bit per field it sees. It then builds the object either directly or through
 * a default-argument constructor found by reflection. toJson writes all five fields in a fixed
 * order. The only shared mutable state is the cached constructor.
 */
package ai.nami.sdk_ui_extensions.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class KitCategoryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KitCategoryData>() {
  /**
   * Each name's index is the case number selectName returns in fromJson, so this order must match
   * the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstInZone", "includedDevices",
      "kitId", "name", "pairedDevices")

  private val firstInZoneAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
      "firstInZone")

  private val includedDevicesAdapter: JsonAdapter<List<KitDeviceData>?> =
      moshi.adapter<List<KitDeviceData>?>(Types.newParameterizedType(List::class.java,
      KitDeviceData::class.java), emptySet(), "includedDevices")

  private val kitIdAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "kitId")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "name")

  private val pairedDevicesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "pairedDevices")

  @Volatile
  private var constructorRef: Constructor<KitCategoryData>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("KitCategoryData").append(')') }

  override fun fromJson(reader: JsonReader): KitCategoryData? = reader.run {
    beginObject()
    var firstInZone: Boolean? = null
    var includedDevices: List<KitDeviceData>? = null
    var kitId: Int? = null
    var name: String? = null
    var pairedDevices: List<String>? = null
    // All bits start set, and reading field i clears bit i, so a set bit marks a name absent from
    // the JSON. A name present with an explicit null still clears its bit.
    var mask = -1
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> {
          firstInZone = firstInZoneAdapter.fromJson(this@run)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          includedDevices = includedDevicesAdapter.fromJson(this@run)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          kitId = kitIdAdapter.fromJson(this@run)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          name = nameAdapter.fromJson(this@run)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          pairedDevices = pairedDevicesAdapter.fromJson(this@run)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    endObject()
    // 0xffffffe0 has the low five bits clear, meaning every field was present, so the primary
    // constructor takes the read values as they are.
    if (mask == 0xffffffe0.toInt()) {
      return@run KitCategoryData(
        firstInZone = firstInZone,
        includedDevices = includedDevices,
        kitId = kitId,
        name = name,
        pairedDevices = pairedDevices
      )
    }
    // A field was missing, so this constructor takes an extra Int mask and a marker, and each set
    // bit marks a parameter to fill with its declared default. For example, JSON with only kitId
    // and name leaves the mask at 0xfffffff3, so firstInZone, includedDevices and pairedDevices
    // get defaults.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<KitCategoryData> =
        this@KitCategoryDataJsonAdapter.constructorRef ?: KitCategoryData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            List::class.java, Int::class.javaObjectType, String::class.java, List::class.java,
         Integer.TYPE, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@KitCategoryDataJsonAdapter.constructorRef = it
      }
    localConstructor.newInstance(
      firstInZone,
      includedDevices,
      kitId,
      name,
      pairedDevices,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: KitCategoryData?) {
    // Callers must wrap this adapter with nullSafe() to write null values; a bare null throws
    // here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Passes every field, null or not, to its adapter under the same names fromJson reads.
    writer.beginObject()
    writer.name("firstInZone")
    firstInZoneAdapter.toJson(writer, value.firstInZone)
    writer.name("includedDevices")
    includedDevicesAdapter.toJson(writer, value.includedDevices)
    writer.name("kitId")
    kitIdAdapter.toJson(writer, value.kitId)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("pairedDevices")
    pairedDevicesAdapter.toJson(writer, value.pairedDevices)
    writer.endObject()
  }
}
