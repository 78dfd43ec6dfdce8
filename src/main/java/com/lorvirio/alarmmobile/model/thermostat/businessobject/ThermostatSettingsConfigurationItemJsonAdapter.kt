/*
 * Converts between a six-key JSON object and ThermostatSettingsConfigurationItem using Moshi.
 * fromJson reads keys in any order, skips unknown ones and clears one bit of a local mask for each
 * known key it finds. If every key was present it calls the normal constructor; otherwise it
 * calls, through reflection, the constructor Kotlin generates for default arguments, passing the
 * mask so that missing fields take their declared defaults. That reflective constructor is looked
 * up once and cached in a volatile field. toJson always writes all six keys in a fixed order.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ThermostatSettingsConfigurationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThermostatSettingsConfigurationItem>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branch numbers 0 to 5 in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SettingId",
        "MinValue",
        "MaxValue",
        "ThermostatConfigurationReadWriteStatus",
        "StepIncrementValue",
        "SelectedValue"
    )

    /**
     * One Int adapter serves both SettingId and ThermostatConfigurationReadWriteStatus, and the
     * Float adapter below serves the other four keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "settingID")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "minValue")

    /**
     * Volatile makes a constructor cached by one thread visible to others; two threads may still
     * both look it up before either stores it.
     */
    @Volatile
    private var constructorRef: Constructor<ThermostatSettingsConfigurationItem>? = null

    override fun fromJson(reader: JsonReader): ThermostatSettingsConfigurationItem {
        var settingID: Int? = 0
        var minValue: Float? = 0.0f
        var maxValue: Float? = 0.0f
        var readWrite: Int? = 0
        var stepIncrementValue: Float? = 0.0f
        var selectedValue: Float? = 0.0f
        // Starts with every bit set; key i clears bit i. After all six keys, mask is -1 with the
        // low six bits cleared, which is 0xFFFFFFC0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null value fails here instead of falling back to
                    // the default.
                    settingID = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "settingID", "SettingId", reader
                    )
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    minValue = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "minValue", "MinValue", reader
                    )
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    maxValue = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "maxValue", "MaxValue", reader
                    )
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    readWrite = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "readWrite", "ThermostatConfigurationReadWriteStatus", reader
                    )
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    stepIncrementValue = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "stepIncrementValue", "StepIncrementValue", reader
                    )
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    selectedValue = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "selectedValue", "SelectedValue", reader
                    )
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Example: if MinValue is absent, bit 1 stays set, mask becomes 0xFFFFFFC2, and the
        // reflective path below is taken.
        if (mask == 0xffffffc0.toInt()) {
            // All required properties are set
            return ThermostatSettingsConfigurationItem(
                settingID = settingID!!,
                minValue = minValue!!,
                maxValue = maxValue!!,
                readWrite = readWrite!!,
                stepIncrementValue = stepIncrementValue!!,
                selectedValue = selectedValue!!
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = constructorRef ?: ThermostatSettingsConfigurationItem::class.java.getDeclaredConstructor(
            Int::class.java,
            Float::class.java,
            Float::class.java,
            Int::class.java,
            Float::class.java,
            Float::class.java,
            Int::class.java,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        // The set bits in mask tell the generated constructor which arguments to replace with
        // defaults, so the placeholder zeros for missing keys are not kept.
        return localConstructor.newInstance(
            settingID,
            minValue,
            maxValue,
            readWrite,
            stepIncrementValue,
            selectedValue,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null value is rejected; nullable writes need the adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ThermostatSettingsConfigurationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SettingId")
        intAdapter.toJson(writer, value_.settingID)
        writer.name("MinValue")
        floatAdapter.toJson(writer, value_.minValue)
        writer.name("MaxValue")
        floatAdapter.toJson(writer, value_.maxValue)
        writer.name("ThermostatConfigurationReadWriteStatus")
        intAdapter.toJson(writer, value_.readWrite)
        writer.name("StepIncrementValue")
        floatAdapter.toJson(writer, value_.stepIncrementValue)
        writer.name("SelectedValue")
        floatAdapter.toJson(writer, value_.selectedValue)
        writer.endObject()
    }

    override fun toString(): String {
        // 57 is only an initial capacity for the builder.
        return buildString(57) {
            append("GeneratedJsonAdapter(")
            append("ThermostatSettingsConfigurationItem")
            append(')')
        }
    }
}
