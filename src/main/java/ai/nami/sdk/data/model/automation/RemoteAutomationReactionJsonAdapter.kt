/*
 * Maps RemoteAutomationReaction to and from a JSON object with the keys action, target_ids,
 * target_type and uuid. The nested action object is delegated to the adapter Moshi supplies for
 * RemoteAutomationAction. The id list goes to a parameterized List adapter, and both strings go to
 * one shared adapter. Unknown keys are skipped on read, and every key is written in a fixed order.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteAutomationReactionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAutomationReaction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "target_ids", "target_type", "uuid")

  private val actionAdapter: JsonAdapter<RemoteAutomationAction?> =
      moshi.adapter(RemoteAutomationAction::class.java, emptySet(), "action")

  /**
   * Built with the boxed Integer type, because list elements must be the object type that generics
   * require.
   */
  private val targetIdsAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "targetIds")

  /**
   * Serves both targetType and uuid; the name passed is only that of the first field.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "targetType")

  override fun fromJson(reader: JsonReader): RemoteAutomationReaction {
    var action: RemoteAutomationAction? = null
    var targetIds: List<Int>? = null
    var targetType: String? = null
    var uuid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order in options: 0 action, 1 target_ids, 2 target_type, 3 uuid, and -1
      // for anything else. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> action = actionAdapter.fromJson(reader)
        1 -> targetIds = targetIdsAdapter.fromJson(reader)
        2 -> targetType = stringAdapter.fromJson(reader)
        3 -> uuid = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteAutomationReaction(
        action = action,
        targetIds = targetIds,
        targetType = targetType,
        uuid = uuid
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAutomationReaction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("target_ids")
    targetIdsAdapter.toJson(writer, value_.targetIds)
    writer.name("target_type")
    stringAdapter.toJson(writer, value_.targetType)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the name and 1 for the paren.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RemoteAutomationReaction").append(')')
    }
}
