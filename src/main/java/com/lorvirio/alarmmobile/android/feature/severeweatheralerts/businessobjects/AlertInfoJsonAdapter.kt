/*
 * Converts AlertInfo to and from JSON with Moshi, matching the five keys by exact name. fromJson
 * reads each known key through one shared String adapter and records which keys appeared in a bit
 * mask. If all five appeared it calls the plain constructor; otherwise it calls a defaults
 * constructor found by reflection, so missing fields take their declared defaults. That
 * constructor is cached in constructorRef after its first lookup, and toJson always writes all
 * five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class AlertInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AlertInfo>() {

    @Volatile
    private var constructorRef: Constructor<AlertInfo>? = null

    /**
     * The order here sets the indexes that selectName returns in fromJson: Title is 0 and
     * SilencedUntil is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Title", "Description", "ValidFrom", "ValidUntil",
            "SilencedUntil")

    /**
     * One String adapter serves all five properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "title")

    override fun fromJson(reader: JsonReader): AlertInfo {
        var title: String? = null
        var description: String? = null
        var validFrom: String? = null
        var validUntil: String? = null
        var silencedUntil: String? = null
        // All bits start set and each key read clears its own bit, so a bit still set at the end
        // marks a parameter whose default must be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the reply are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws through unexpectedNull instead of falling back
                    // to the default. A repeated key overwrites the earlier value.
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title",
                            "Title", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description", "Description", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    validFrom = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("validFrom", "ValidFrom", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    validUntil = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("validUntil", "ValidUntil", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    silencedUntil = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("silencedUntil", "SilencedUntil", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is the mask with the five low bits cleared, meaning every key appeared. For
        // example, a reply with only Title and ValidFrom leaves 0xfffffffa, so the reflective
        // branch runs with description, validUntil and silencedUntil defaulted.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AlertInfo(title as String, description as String, validFrom as String, validUntil as String, silencedUntil as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<AlertInfo> =
                    this.constructorRef ?: AlertInfo::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType!!, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Locals left null for absent keys are ignored because their mask bits are set; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
            title,
            description,
            validFrom,
            validUntil,
            silencedUntil,
            mask0,
            /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlertInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even an empty string, so the output always contains all five
        // keys in this order.
        writer.beginObject()
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("ValidFrom")
        stringAdapter.toJson(writer, value_.validFrom)
        writer.name("ValidUntil")
        stringAdapter.toJson(writer, value_.validUntil)
        writer.name("SilencedUntil")
        stringAdapter.toJson(writer, value_.silencedUntil)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 31 is the exact result length: 21 characters of prefix, 9 for AlertInfo
        // and 1 for the parenthesis.
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("AlertInfo").append(')').toString()
    }
}
