/*
 * Converts CyvoLinRule to and from JSON objects, passing each field to an adapter taken from the
 * Moshi instance when the adapter is built. fromJson reads the five fields into locals. When
 * NextEvent was present it calls the primary constructor; when NextEvent was absent it calls the
 * Kotlin defaults constructor, which is looked up by reflection and cached. A bit mask tells that
 * constructor which default to apply. toJson writes the five keys back in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes a CyvoLinRule by its JSON key names, skipping keys it does not know.
 */
public class CyvoLinRuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CyvoLinRule>() {
  /**
   * The key order here sets the indexes that selectName returns: 0 for RuleName through 4 for
   * NextEvent, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RuleName", "RuleId",
      "CameraName", "ArmingStatus", "NextEvent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ruleName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  private val rvmArmingEventAdapter: JsonAdapter<RvmArmingEvent?> =
      moshi.adapter(RvmArmingEvent::class.java, emptySet(), "nextEvent")

  /**
   * Volatile, so a constructor cached by one thread is seen by others; it stays null until the
   * first object without NextEvent is read.
   */
  @Volatile
  private var constructorRef: Constructor<CyvoLinRule>? = null

  /**
   * Capacity 38 fits "GeneratedJsonAdapter(" (21) plus "CyvoLinRule" (16) plus ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CyvoLinRule").append(')')
  }

  override fun fromJson(reader: JsonReader): CyvoLinRule {
    var ruleName: String? = null
    var ruleId: String? = null
    var cameraName: String? = null
    var status: Int? = null
    var nextEvent: RvmArmingEvent? = null
    // All bits start set. Only bit 0x10, for the fifth parameter nextEvent, is ever cleared,
    // because the other four parameters have no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier local.
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a required string fails here with unexpectedNull, while an absent
            // key fails after the loop with missingProperty.
            ruleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleName",
                "RuleName", reader)
        }
        1 -> {
            ruleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleId", "RuleId",
                reader)
        }
        2 -> {
            cameraName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cameraName",
                "CameraName", reader)
        }
        3 -> {
            status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "ArmingStatus",
                reader)
        }
        4 -> {
          nextEvent = rvmArmingEventAdapter.fromJson(reader)
            // This bit is cleared even when NextEvent is an explicit JSON null, so that case takes
            // the direct constructor with a null event.
            mask = mask and 0x10.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with bit 0x10 cleared, which means NextEvent was read.
    if (mask == 0xffffffef.toInt()) {
      // All parameters present, invoke the constructor.
          return CyvoLinRule(
              ruleName = ruleName ?: throw Util.missingProperty("ruleName", "RuleName", reader),
              ruleId = ruleId ?: throw Util.missingProperty("ruleId", "RuleId", reader),
              cameraName = cameraName ?: throw Util.missingProperty("cameraName", "CameraName", reader),
              status = status ?: throw Util.missingProperty("status", "ArmingStatus", reader),
              nextEvent = nextEvent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<CyvoLinRule> = this.constructorRef ?:
              CyvoLinRule::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              RvmArmingEvent::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
          // The arguments follow the cached signature: the five properties, then the mask (still
          // -1, so nextEvent takes its default), then null for the marker. The missingProperty
          // checks run before the constructor is called.
          return localConstructor.newInstance(
              ruleName ?: throw Util.missingProperty("ruleName", "RuleName", reader),
              ruleId ?: throw Util.missingProperty("ruleId", "RuleId", reader),
              cameraName ?: throw Util.missingProperty("cameraName", "CameraName", reader),
              status ?: throw Util.missingProperty("status", "ArmingStatus", reader),
              nextEvent,
              mask,
              null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CyvoLinRule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RuleName")
    stringAdapter.toJson(writer, value_.ruleName)
    writer.name("RuleId")
    stringAdapter.toJson(writer, value_.ruleId)
    writer.name("CameraName")
    stringAdapter.toJson(writer, value_.cameraName)
    writer.name("ArmingStatus")
    intAdapter.toJson(writer, value_.status)
    writer.name("NextEvent")
    rvmArmingEventAdapter.toJson(writer, value_.nextEvent)
    writer.endObject()
  }
}
