/*
 * Converts BaaCardGroup to and from JSON by hand for Moshi. The constructor gets one child adapter
 * per property from the given Moshi instance. fromJson scans the object key by key, keeps the last
 * value seen for each known key and skips unknown keys, then builds the group. toJson writes all
 * three keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

public class BaaCardGroupJsonAdapter(moshi: Moshi) : JsonAdapter<BaaCardGroup>() {
  /**
   * The order of these names sets the indices that selectName returns, so 0, 1 and 2 in fromJson
   * must stay in step with it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("baaCardData", "id", "isGroup")

  /**
   * Each element of the list is parsed by whatever adapter Moshi supplies for BaaRuleCard, so
   * errors inside a card come up from that adapter.
   */
  private val cardsAdapter: JsonAdapter<List<BaaRuleCard>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BaaRuleCard::class.java), emptySet(), "cards")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val isGroupAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGroup")

  public override fun fromJson(reader: JsonReader): BaaCardGroup {
    var cards: List<BaaRuleCard>? = null
    var id: Int? = null
    var isGroup: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, or -1 for any other key; if a key
      // repeats, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a key that is present fails here, reporting both the Kotlin
        // name and the JSON name, before the object is finished.
        0 -> cards = cardsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cards",
            "baaCardData", reader)
        1 -> id = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
        2 -> isGroup = isGroupAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isGroup",
            "isGroup", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so the group fails to build; for example,
    // an object without "isGroup" throws missingProperty for isGroup.
    return BaaCardGroup(
        cards = cards ?: throw JsonUtil.missingProperty("cards", "baaCardData", reader),
        id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
        isGroup = isGroup ?: throw JsonUtil.missingProperty("isGroup", "isGroup", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BaaCardGroup?) {
    if (value_ == null) {
      // The non-null adapter refuses a null value; callers that need to write null must wrap it
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baaCardData")
    cardsAdapter.toJson(writer, value_.cards)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("isGroup")
    isGroupAdapter.toJson(writer, value_.isGroup)
    writer.endObject()
  }

  /**
   * The capacity 34 matches the result exactly: 21 characters of "GeneratedJsonAdapter(", 12 of
   * "BaaCardGroup" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaaCardGroup").append(')')
  }
}
