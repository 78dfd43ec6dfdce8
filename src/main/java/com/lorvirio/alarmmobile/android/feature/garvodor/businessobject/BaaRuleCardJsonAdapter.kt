/*
 * Converts BaaRuleCard to and from JSON by hand for Moshi. Four child adapters are shared by type:
 * one for required ints, one for the required title, one for nullable strings and one for nullable
 * ints. fromJson reads keys in any order into nullable locals, skipping unknown keys and letting a
 * repeated key overwrite the earlier value. It then checks that the four required values are
 * present. toJson writes all eleven keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

public class BaaRuleCardJsonAdapter(moshi: Moshi) : JsonAdapter<BaaRuleCard>() {
  /**
   * Indices 0 to 10 in fromJson follow this order, so inserting or reordering a name shifts every
   * branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ruleChartType",
      "ruleName", "timeStamp", "comparisonTimeStamp", "devType", "displayData", "GraphMax",
      "GraphAvg", "Thresholds", "stateType", "cameras")

  /**
   * This one non-null Int adapter serves chartType, dataReporting and cameraId, so an explicit
   * null is rejected for all three.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "chartType")

  /**
   * Non-null String adapter used only for the title, which may be neither null nor absent.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Shared by timestamp, comparisonTimestamp, deviationType and thresholds; its nullable type lets
   * an explicit JSON null through as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "timestamp")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null can reach currentValue, maxValue and
   * averageValue instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentValue")

  public override fun fromJson(reader: JsonReader): BaaRuleCard {
    var chartType: Int? = null
    var title: String? = null
    var timestamp: String? = null
    var comparisonTimestamp: String? = null
    var deviationType: String? = null
    var currentValue: Int? = null
    var maxValue: Int? = null
    var averageValue: Int? = null
    var thresholds: String? = null
    var dataReporting: Int? = null
    var cameraId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chartType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chartType",
            "ruleChartType", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title",
            "ruleName", reader)
        // For nullable fields, an absent key and an explicit null both leave null, so the result
        // cannot tell the two apart.
        2 -> timestamp = stringAdapter.fromJson(reader)
        3 -> comparisonTimestamp = stringAdapter.fromJson(reader)
        4 -> deviationType = stringAdapter.fromJson(reader)
        5 -> currentValue = nullableIntAdapter.fromJson(reader)
        6 -> maxValue = nullableIntAdapter.fromJson(reader)
        7 -> averageValue = nullableIntAdapter.fromJson(reader)
        8 -> thresholds = stringAdapter.fromJson(reader)
        9 -> dataReporting = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dataReporting",
            "stateType", reader)
        10 -> cameraId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cameraId",
            "cameras", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required locals are checked; for example,
    // {"ruleName":"x","stateType":0,"cameras":3} lacks "ruleChartType" and throws missingProperty
    // for chartType.
    return BaaRuleCard(
        chartType = chartType ?: throw JsonUtil.missingProperty("chartType", "ruleChartType",
            reader),
        title = title ?: throw JsonUtil.missingProperty("title", "ruleName", reader),
        timestamp = timestamp,
        comparisonTimestamp = comparisonTimestamp,
        deviationType = deviationType,
        currentValue = currentValue,
        maxValue = maxValue,
        averageValue = averageValue,
        thresholds = thresholds,
        dataReporting = dataReporting ?: throw JsonUtil.missingProperty("dataReporting",
            "stateType", reader),
        cameraId = cameraId ?: throw JsonUtil.missingProperty("cameraId", "cameras", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BaaRuleCard?) {
    // The non-null adapter refuses a null card; wrapping it with nullSafe() is the way to write
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ruleChartType")
    intAdapter.toJson(writer, value_.chartType)
    writer.name("ruleName")
    titleAdapter.toJson(writer, value_.title)
    writer.name("timeStamp")
    // Nullable properties go through the nullable adapters, so a null timestamp is handed to the
    // writer as null rather than failing.
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("comparisonTimeStamp")
    stringAdapter.toJson(writer, value_.comparisonTimestamp)
    writer.name("devType")
    stringAdapter.toJson(writer, value_.deviationType)
    writer.name("displayData")
    nullableIntAdapter.toJson(writer, value_.currentValue)
    writer.name("GraphMax")
    nullableIntAdapter.toJson(writer, value_.maxValue)
    writer.name("GraphAvg")
    nullableIntAdapter.toJson(writer, value_.averageValue)
    writer.name("Thresholds")
    stringAdapter.toJson(writer, value_.thresholds)
    writer.name("stateType")
    intAdapter.toJson(writer, value_.dataReporting)
    writer.name("cameras")
    intAdapter.toJson(writer, value_.cameraId)
    writer.endObject()
  }

  /**
   * The capacity 33 matches the result exactly: 21 characters of "GeneratedJsonAdapter(", 11 of
   * "BaaRuleCard" and 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BaaRuleCard").append(')')
  }
}
