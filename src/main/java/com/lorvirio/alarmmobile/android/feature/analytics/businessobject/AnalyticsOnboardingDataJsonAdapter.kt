/*
 * Reads and writes AnalyticsOnboardingData as a JSON object with Moshi, mapping the capitalised
 * keys onto the class's properties. fromJson records which keys it has seen in a bit mask. When
 * all three keys are present it calls the primary constructor. Otherwise it uses reflection to
 * call a constructor that takes the mask and fills the unseen fields with their defaults. toJson
 * always writes all three keys.
 */
package com.lorvirio.alarmmobile.android.feature.analytics.businessobject

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
public class AnalyticsOnboardingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsOnboardingData>() {
    /**
     * selectName returns the position in this list (0, 1 or 2), and the branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PrivacyScreenLabel",
            "PrivacyButtonLabel", "ShouldShowPrivacyScreen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "privacyScreenLabel")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "shouldShowPrivacyScreen")

    @Volatile
    private var constructorRef: Constructor<AnalyticsOnboardingData>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AnalyticsOnboardingData").append(')')
    }

    override fun fromJson(reader: JsonReader): AnalyticsOnboardingData {
        var privacyScreenLabel: String? = null
        var privacyButtonLabel: String? = null
        var shouldShowPrivacyScreen: Boolean = false
        // The mask starts with every bit set, and each key found clears one bit: bit 0 for the
        // screen label, bit 1 for the button label, bit 2 for the flag. With all three keys
        // present, -1 with its low three bits cleared equals 0xfffffff8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key that is present throws, because every
                    // property is non-null.
                    privacyScreenLabel = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("privacyScreenLabel", "PrivacyScreenLabel", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    privacyButtonLabel = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("privacyButtonLabel", "PrivacyButtonLabel", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    shouldShowPrivacyScreen = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("shouldShowPrivacyScreen", "ShouldShowPrivacyScreen", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only PrivacyScreenLabel appears, the mask ends as 0xfffffffe, so the
        // reflective branch runs and the other two fields take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AnalyticsOnboardingData(
                    privacyScreenLabel as String,
                    privacyButtonLabel as String,
                    shouldShowPrivacyScreen
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AnalyticsOnboardingData> =
                    this.constructorRef ?: AnalyticsOnboardingData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask tell the constructor which arguments to replace with defaults,
            // so null placeholders for missing strings are not used. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    privacyScreenLabel,
                    privacyButtonLabel,
                    shouldShowPrivacyScreen,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsOnboardingData?) {
        // A null value is rejected here; callers that need nulls must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PrivacyScreenLabel")
        stringAdapter.toJson(writer, value_.privacyScreenLabel)
        writer.name("PrivacyButtonLabel")
        stringAdapter.toJson(writer, value_.privacyButtonLabel)
        writer.name("ShouldShowPrivacyScreen")
        booleanAdapter.toJson(writer, value_.shouldShowPrivacyScreen)
        writer.endObject()
    }
}
