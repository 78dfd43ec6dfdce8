/*
 * Converts AutomationModel to and from JSON with Moshi, using one delegate adapter per field.
 * fromJson reads the object's keys in any order and records in a bitmask which defaulted fields
 * were present. It then builds the model through the plain constructor, or through a reflected
 * defaults constructor that it looks up once and caches. toJson writes all five fields by name in
 * a fixed order.
 */
package ai.nami.sdk.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class AutomationModelJsonAdapter(moshi: Moshi) : JsonAdapter<AutomationModel>() {
  /**
   * The key order here sets the indices that selectName returns, and the when branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reactions", "trigger", "id", "urn", "active")

  private val reactionsAdapter: JsonAdapter<List<AutomationReaction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AutomationReaction::class.java), emptySet(),
      "reactions")

  private val triggerAdapter: JsonAdapter<AutomationTrigger?> = moshi.adapter(AutomationTrigger::class.java,
      emptySet(), "trigger")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val urnAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "urn")

  private val activeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "active")

  /**
   * Cached defaults constructor, filled on the first fromJson call that misses a defaulted key and
   * reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<AutomationModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AutomationModel").append(')')
  }

  override fun fromJson(reader: JsonReader): AutomationModel {
      var reactions: List<AutomationReaction>? = null
      var trigger: AutomationTrigger? = null
      var id: Int? = null
      var urn: String? = null
      var active: Boolean? = null
      // All bits start set. Bits 2, 3 and 4 stand for id, urn and active, and each is cleared when
      // its key is read. reactions and trigger have no defaults, so they own no bit.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // For an unknown key, both the name and the value must be consumed so the reader stays
            // aligned on the next key.
            reader.skipName()
            reader.skipValue()
          }
          0 -> reactions = reactionsAdapter.fromJson(reader)
          1 -> trigger = triggerAdapter.fromJson(reader)
          2 -> {
            id = idAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000004.inv()
          }
          3 -> {
            urn = urnAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000008.inv()
          }
          4 -> {
            active = activeAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000010.inv()
          }
        }
      }
      reader.endObject()
      // This matches only when bits 2 to 4 are all cleared. For example, JSON without urn leaves
      // 0xffffffe7 and takes the else branch.
      if (mask0 == 0xffffffe3.toInt()) {

        return AutomationModel(
          reactions = reactions,
          trigger = trigger,
          id = id,
          urn = urn,
          active = active
        )
      } else {
        // The defaults constructor takes the five fields plus the int mask and a marker. Each set
        // bit in the mask makes it use that parameter's default.
        val localConstructor: Constructor<AutomationModel>? = this.constructorRef ?:
            AutomationModel::class.java.getDeclaredConstructor(List::class.java, AutomationTrigger::class.java,
            Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Integer.TYPE,
            DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
        }
        val result = localConstructor!!.newInstance(
          reactions, trigger, id, urn, active, mask0, null
        )
        return result

      }
  }

  override fun toJson(writer: JsonWriter, value: AutomationModel?) {
      // A null model is rejected here instead of being written as JSON null.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("reactions")
      reactionsAdapter.toJson(writer, value.reactions)
      writer.name("trigger")
      triggerAdapter.toJson(writer, value.trigger)
      writer.name("id")
      idAdapter.toJson(writer, value.id)
      writer.name("urn")
      urnAdapter.toJson(writer, value.urn)
      writer.name("active")
      activeAdapter.toJson(writer, value.active)
      writer.endObject()
  }
}
