/*
 * Converts PanelStatus to and from JSON with Moshi, using two Boolean fields and one String field.
 * fromJson matches the three keys and tracks in a bit mask which ones appeared. It uses the plain
 * constructor when all three appeared, or else a cached reflective defaults constructor. toJson
 * always writes all three keys in a fixed order.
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
class PanelStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PanelStatus>() {

    @Volatile
    private var constructorRef: Constructor<PanelStatus>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("CanSilence", "AlertsEnabled", "AlertsPausedUntil")

    /**
     * Requesting the primitive boolean type gives one adapter that serves both flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet<Annotation>(), "canBeSilenced")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "alertsPausedOrSilencedUntil")

    override fun fromJson(reader: JsonReader): PanelStatus {
        // The flags start as false rather than null because newInstance cannot unbox null into the
        // primitive boolean parameters. When a key is absent, this false is passed but then
        // ignored in favour of the declared default.
        var canBeSilenced: Boolean? = false
        var alertsEnabled: Boolean? = false
        var alertsPausedOrSilencedUntil: String? = null
        // Bits 0, 1 and 2 track CanSilence, AlertsEnabled and AlertsPausedUntil; a bit still set
        // at the end selects that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than keeping the false placeholder.
                    canBeSilenced = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("canBeSilenced", "CanSilence", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    alertsEnabled = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("alertsEnabled", "AlertsEnabled", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    alertsPausedOrSilencedUntil = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("alertsPausedOrSilencedUntil", "AlertsPausedUntil", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the three low bits cleared. For example, a reply with just
        // AlertsEnabled leaves 0xfffffffd, so the reflective path runs and both canBeSilenced and
        // the string take their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PanelStatus(canBeSilenced!!, alertsEnabled!!, alertsPausedOrSilencedUntil as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PanelStatus> =
                    this.constructorRef ?: PanelStatus::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType!!, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
            canBeSilenced,
            alertsEnabled,
            alertsPausedOrSilencedUntil,
            mask0,
            /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PanelStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CanSilence")
        booleanAdapter.toJson(writer, value_.canBeSilenced)
        writer.name("AlertsEnabled")
        booleanAdapter.toJson(writer, value_.alertsEnabled)
        writer.name("AlertsPausedUntil")
        stringAdapter.toJson(writer, value_.alertsPausedOrSilencedUntil)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 33 covers the 21-character prefix, 11 characters for PanelStatus and the
        // closing parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("PanelStatus").append(')').toString()
    }
}
