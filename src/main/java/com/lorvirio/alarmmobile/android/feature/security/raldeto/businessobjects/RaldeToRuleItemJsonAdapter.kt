/*
 * Converts RaldeToRuleItem to and from JSON objects keyed by the names in options. fromJson reads
 * keys in any order into local variables and records in a bit mask which of the eleven fields were
 * seen. When all eleven were seen it calls the primary constructor; otherwise it calls Kotlin's
 * default-argument constructor through reflection, so missing fields take the data class defaults.
 * toJson writes all eleven keys in a fixed order. The three value adapters come from the supplied
 * Moshi and are shared by every field of their type.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class RaldeToRuleItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RaldeToRuleItem>() {

    /**
     * The when branches in fromJson depend on this order: selectName returns a key's position
     * here, or -1 for a key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RuleId", "DaysText", "ArmingStateType", "Header", "RuleSensorActivityDescription", "RuleDescription", "IsEnabled", "IsDefaultRule", "IsDisarm", "RuleSensorIcon", "RuleDescriptionIcon")

    /**
     * One adapter serves all four Int fields, just as the String and Boolean adapters below serve
     * four and three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ruleId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "daysText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

    @Volatile
    private var constructorRef: Constructor<RaldeToRuleItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RaldeToRuleItem"})"

    override fun fromJson(reader: JsonReader): RaldeToRuleItem {
        reader.beginObject()
        // Bit i, matching options index i, stays 1 until that field is read, so -1 starts with
        // every field marked absent.
        var mask = -1
        // These starting values are placeholders. A field whose bit is still set takes the data
        // class default instead, so armingStateType becomes ArmingState.UNKNOWN.value, not 0.
        var ruleId: Int? = 0
        var daysText: String? = null
        var armingStateType: Int? = 0
        var header: String? = null
        var ruleSensorActivityDescription: String? = null
        var ruleDescription: String? = null
        var isEnabled: Boolean? = false
        var isDefaultRule: Boolean? = false
        var isDisarm: Boolean? = false
        var ruleSensorIcon: Int? = 0
        var ruleDescriptionIcon: Int? = 0
        while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
            -1 -> {
              // Consumes an unknown key and its whole value, so the reader is positioned at the
              // next name.
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              // If the key repeats, the later value overwrites this one. A decoded null throws,
              // and the error names both the property and the JSON key.
              ruleId = this.intAdapter.fromJson(reader)
              if (ruleId == null) {
                throw JsonUtil.unexpectedNull("ruleId", "RuleId", reader)
              }
              // -2 is ~1, which clears bit 0. Each branch below clears its own bit, up to -1025
              // (~1024) for bit 10.
              mask = mask and -2
            }
            1 -> {
              daysText = this.stringAdapter.fromJson(reader)
              if (daysText == null) {
                throw JsonUtil.unexpectedNull("daysText", "DaysText", reader)
              }
              mask = mask and -3
            }
            2 -> {
              armingStateType = this.intAdapter.fromJson(reader)
              if (armingStateType == null) {
                throw JsonUtil.unexpectedNull("armingStateType", "ArmingStateType", reader)
              }
              mask = mask and -5
            }
            3 -> {
              header = this.stringAdapter.fromJson(reader)
              if (header == null) {
                throw JsonUtil.unexpectedNull("header_", "Header", reader)
              }
              mask = mask and -9
            }
            4 -> {
              ruleSensorActivityDescription = this.stringAdapter.fromJson(reader)
              if (ruleSensorActivityDescription == null) {
                throw JsonUtil.unexpectedNull("ruleSensorActivityDescription", "RuleSensorActivityDescription", reader)
              }
              mask = mask and -17
            }
            5 -> {
              ruleDescription = this.stringAdapter.fromJson(reader)
              if (ruleDescription == null) {
                throw JsonUtil.unexpectedNull("ruleDescription", "RuleDescription", reader)
              }
              mask = mask and -33
            }
            6 -> {
              isEnabled = this.booleanAdapter.fromJson(reader)
              if (isEnabled == null) {
                throw JsonUtil.unexpectedNull("isEnabled", "IsEnabled", reader)
              }
              mask = mask and -65
            }
            7 -> {
              isDefaultRule = this.booleanAdapter.fromJson(reader)
              if (isDefaultRule == null) {
                throw JsonUtil.unexpectedNull("isDefaultRule", "IsDefaultRule", reader)
              }
              mask = mask and -129
            }
            8 -> {
              isDisarm = this.booleanAdapter.fromJson(reader)
              if (isDisarm == null) {
                throw JsonUtil.unexpectedNull("isDisarm", "IsDisarm", reader)
              }
              mask = mask and -257
            }
            9 -> {
              ruleSensorIcon = this.intAdapter.fromJson(reader)
              if (ruleSensorIcon == null) {
                throw JsonUtil.unexpectedNull("ruleSensorIcon", "RuleSensorIcon", reader)
              }
              mask = mask and -513
            }
            10 -> {
              ruleDescriptionIcon = this.intAdapter.fromJson(reader)
              if (ruleDescriptionIcon == null) {
                throw JsonUtil.unexpectedNull("ruleDescriptionIcon", "RuleDescriptionIcon", reader)
              }
              mask = mask and -1025
            }
          }
        }
        reader.endObject()
        // Clearing all eleven low bits leaves ~2047, which is -2048. Example: if only RuleId and
        // IsEnabled are present, the mask is -1 & -2 & -65 = -66, so the else branch runs.
        if (mask == -2048) {
          // Every field was present, so the primary constructor can be called directly
          return RaldeToRuleItem(ruleId as Int, daysText as String, armingStateType as Int, header as String, ruleSensorActivityDescription as String, ruleDescription as String, isEnabled as Boolean, isDefaultRule as Boolean, isDisarm as Boolean, ruleSensorIcon as Int, ruleDescriptionIcon as Int)
        } else {
          // The parameters are the eleven field types, then an Int for the mask, then Moshi's
          // marker type, matching Kotlin's default-argument constructor form.
          val localConstructor: Constructor<RaldeToRuleItem> = (constructorRef ?: RaldeToRuleItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
          // The constructor uses the default for each parameter whose mask bit is set, so the
          // placeholder locals passed for absent fields are ignored. The trailing null fills the
          // marker slot.
          val instance: RaldeToRuleItem = localConstructor.newInstance(ruleId, daysText, armingStateType, header, ruleSensorActivityDescription, ruleDescription, isEnabled, isDefaultRule, isDisarm, ruleSensorIcon, ruleDescriptionIcon, mask, null)
          return instance
        }
    }

    /**
     * Writes every property, including those still at their defaults, so the output always carries
     * all eleven keys.
     */
    override fun toJson(writer: JsonWriter, value_: RaldeToRuleItem?) {
        // This adapter does not accept null; a caller that needs null support must wrap it, as the
        // message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RuleId")
        intAdapter.toJson(writer, value_.ruleId)
        writer.name("DaysText")
        stringAdapter.toJson(writer, value_.daysText)
        writer.name("ArmingStateType")
        intAdapter.toJson(writer, value_.armingStateType)
        writer.name("Header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("RuleSensorActivityDescription")
        stringAdapter.toJson(writer, value_.ruleSensorActivityDescription)
        writer.name("RuleDescription")
        stringAdapter.toJson(writer, value_.ruleDescription)
        writer.name("IsEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("IsDefaultRule")
        booleanAdapter.toJson(writer, value_.isDefaultRule)
        writer.name("IsDisarm")
        booleanAdapter.toJson(writer, value_.isDisarm)
        writer.name("RuleSensorIcon")
        intAdapter.toJson(writer, value_.ruleSensorIcon)
        writer.name("RuleDescriptionIcon")
        intAdapter.toJson(writer, value_.ruleDescriptionIcon)
        writer.endObject()
    }
}
