/*
 * Converts UpdatePlaceRequest to and from JSON with Moshi. Reading matches each key against a
 * fixed options table, fills eight locals through a shared String? or Int? adapter, and clears one
 * mask bit per key it sees. If all eight keys appeared, the plain constructor is called. Otherwise
 * the defaults constructor is looked up once by reflection, cached, and given the mask so that
 * absent fields take their declared defaults. Writing emits all eight keys in a fixed order.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class UpdatePlaceRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePlaceRequest>() {
  /**
   * Index order here must match the when branches in fromJson and the mask bits: the key at index
   * n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "theme_id", "icon_id",
      "engine_type", "time_zone", "pet_type_id", "entry_delay_secs", "exit_delay_secs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The boxed Int type gives a null-tolerant adapter, so a JSON null in any of the five integer
   * fields reads as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "themeId")

  /**
   * Caches the reflective constructor after first use; a race between threads only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdatePlaceRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdatePlaceRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): UpdatePlaceRequest {
    var name: String? = null
    var themeId: Int? = null
    var iconId: Int? = null
    var engineType: String? = null
    var timeZone: String? = null
    var petTypeId: Int? = null
    var entryDelay: Int? = null
    var exitDelay: Int? = null
    // A cleared bit marks a property that was present in the JSON; set bits fall back to defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          themeId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          iconId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          engineType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          timeZone = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          petTypeId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          entryDelay = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          exitDelay = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Keys that are not in options are skipped along with their values, so unknown fields
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means bits 0 to 7 are all cleared, so every key appeared. For example, a body
    // with only name and theme_id leaves the mask at 0xfffffffc and takes the else branch.
    if (mask == 0xffffff00.toInt()) {
      return UpdatePlaceRequest(
          name = name,
          themeId = themeId,
          iconId = iconId,
          engineType = engineType,
          timeZone = timeZone,
          petTypeId = petTypeId,
          entryDelay = entryDelay,
          exitDelay = exitDelay,
      )
    } else {
      // The parameters are the eight properties, then the Int mask and the marker type; each set
      // bit makes the constructor substitute that field's default, which is null for every field.
      val localConstructor = this.constructorRef ?: UpdatePlaceRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          name,
          themeId,
          iconId,
          engineType,
          timeZone,
          petTypeId,
          entryDelay,
          exitDelay,
          mask,
          null,
      )
    }
  }

  /**
   * Every key is written even when its value is null; whether those null entries reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UpdatePlaceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("theme_id")
    nullableIntAdapter.toJson(writer, value_.themeId)
    writer.name("icon_id")
    nullableIntAdapter.toJson(writer, value_.iconId)
    writer.name("engine_type")
    nullableStringAdapter.toJson(writer, value_.engineType)
    writer.name("time_zone")
    nullableStringAdapter.toJson(writer, value_.timeZone)
    writer.name("pet_type_id")
    nullableIntAdapter.toJson(writer, value_.petTypeId)
    writer.name("entry_delay_secs")
    nullableIntAdapter.toJson(writer, value_.entryDelay)
    writer.name("exit_delay_secs")
    nullableIntAdapter.toJson(writer, value_.exitDelay)
    writer.endObject()
  }
}
