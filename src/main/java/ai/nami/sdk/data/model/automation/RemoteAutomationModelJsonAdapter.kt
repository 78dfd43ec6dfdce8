/*
 * Turns a JSON object into RemoteAutomationModel and back. While reading, each of the three
 * defaulted fields clears its own bit in a mask when its key is seen. After the object ends, the
 * mask chooses between the plain constructor and Kotlin's synthetic defaults constructor. That
 * constructor is looked up by reflection once and then cached. Writing always emits all five keys
 * in declaration order.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class RemoteAutomationModelJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAutomationModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reactions", "trigger", "id", "urn", "active")

  private val listAdapter: JsonAdapter<List<RemoteAutomationReaction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteAutomationReaction::class.java), emptySet(),
          "reactions")

  private val triggerAdapter: JsonAdapter<RemoteAutomationTrigger?> =
      moshi.adapter(RemoteAutomationTrigger::class.java, emptySet(), "trigger")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "urn")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  /**
   * Caches the reflective defaults constructor. It is volatile so other threads see the stored
   * reference; if two threads race, each looks up and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteAutomationModel>? = null

  override fun fromJson(reader: JsonReader): RemoteAutomationModel {
    var reactions: List<RemoteAutomationReaction>? = null
    var trigger: RemoteAutomationTrigger? = null
    var id: Int? = null
    var urn: String? = null
    var active: Boolean? = null
    // All bits start set. Bits 2, 3 and 4 stand for id, urn and active, matching their positions
    // among the constructor parameters. A bit that is still set means its key was not seen.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reactions = listAdapter.fromJson(reader)
        1 -> trigger = triggerAdapter.fromJson(reader)
        2 -> {
          id = intAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // present.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          urn = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          active = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE3 is -1 with bits 2, 3 and 4 cleared. This equality holds only when all three
    // defaulted keys appeared, for example {"id":1,"urn":"u","active":true}.
    if (mask0 == 0xFFFFFFE3.toInt()) {
      // All parameters with defaults were read
      // Call the primary constructor directly
      return RemoteAutomationModel(
          reactions = reactions,
          trigger = trigger,
          id = id,
          urn = urn,
          active = active
      )
    } else {
      // Some parameters with defaults are missing
      // Use the synthetic constructor that fills in defaults from the mask
      var localConstructor = this.constructorRef
      // Looked up on first use with the five field types, an int mask and the marker type, then
      // reused on later calls.
      if (localConstructor == null) {
        localConstructor = RemoteAutomationModel::class.java.getDeclaredConstructor(
            List::class.java,
            RemoteAutomationTrigger::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The defaults constructor substitutes the default for each parameter whose mask bit is set.
      // For example, if only id is present the mask is 0xFFFFFFFB, so urn and active take their
      // defaults while id keeps the value that was read.
      return localConstructor.newInstance(
          reactions,
          trigger,
          id,
          urn,
          active,
          /*mask*/mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAutomationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reactions")
    listAdapter.toJson(writer, value_.reactions)
    writer.name("trigger")
    triggerAdapter.toJson(writer, value_.trigger)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("urn")
    stringAdapter.toJson(writer, value_.urn)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RemoteAutomationModel").append(')')
    }
}
