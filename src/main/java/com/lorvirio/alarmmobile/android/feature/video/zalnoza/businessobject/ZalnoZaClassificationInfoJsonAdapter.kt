/*
 * Converts ZalnoZaClassificationInfo to and from a JSON object with the keys ClassificationType,
 * WebViewId and ShowsFeedbackButton. Writing emits all three keys in that order. Reading matches
 * each key through the options table, rejects explicit nulls, and uses a bit mask to record
 * whether ShowsFeedbackButton was present. If it was present, the plain constructor is called. If
 * not, a reflectively found constructor that also takes the mask is used, and that lookup is
 * cached for later reads.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ZalnoZaClassificationInfo. JSON keys are capitalized, and unknown keys are
 * skipped.
 */
class ZalnoZaClassificationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ZalnoZaClassificationInfo>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is ClassificationType, 1 is
     * WebViewId and 2 is ShowsFeedbackButton.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ClassificationType", "WebViewId", "ShowsFeedbackButton")
    /**
     * Primitive Int adapter; it also serves WebViewId, since both properties are Int.
     */
    private val classificationTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "classificationType")
    private val showsFeedbackButtonAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showsFeedbackButton")
    /**
     * Volatile so that a constructor stored by one thread is seen by others; concurrent first
     * reads may each perform the lookup.
     */
    @Volatile private var constructorCache: Constructor<ZalnoZaClassificationInfo>? = null

    override fun toString(): String =
        StringBuilder(50).append("GeneratedJsonAdapter(").append("ZalnoZaClassificationInfo").append(')').toString()

    override fun toJson(writer: JsonWriter, value_: ZalnoZaClassificationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ClassificationType")
        classificationTypeAdapter.toJson(writer, value_.classificationType)
        writer.name("WebViewId")
        classificationTypeAdapter.toJson(writer, value_.webViewId)
        writer.name("ShowsFeedbackButton")
        showsFeedbackButtonAdapter.toJson(writer, value_.showsFeedbackButton)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ZalnoZaClassificationInfo {
        var classificationType1: Int? = null
        var webViewId1: Int? = null
        // Starts as false so the reflective constructor call has a primitive to pass; that
        // argument is replaced by the parameter default while its mask bit is still set.
        var showsFeedbackButton1: Boolean? = false
        // All bits set means no defaulted parameter has been supplied yet; bit 2 (value 4) belongs
        // to showsFeedbackButton, the third parameter.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    classificationType1 = classificationTypeAdapter.fromJson(reader)
                    if (classificationType1 === null) {
                        throw JsonUtil.unexpectedNull("classificationType", "ClassificationType", reader)
                    }
                }
                1 -> {
                    webViewId1 = classificationTypeAdapter.fromJson(reader)
                    if (webViewId1 === null) {
                        throw JsonUtil.unexpectedNull("webViewId", "WebViewId", reader)
                    }
                }
                2 -> {
                    showsFeedbackButton1 = showsFeedbackButtonAdapter.fromJson(reader)
                    if (showsFeedbackButton1 == null) {
                        throw JsonUtil.unexpectedNull("showsFeedbackButton", "ShowsFeedbackButton", reader)
                    }
                    // Clears bit 2: -1 and 0xFFFFFFFB gives 0xFFFFFFFB, which marks the optional
                    // third parameter as supplied.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are consumed so the loop can continue with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val instance: ZalnoZaClassificationInfo
        // This is equal only when ShowsFeedbackButton was read; for example, JSON with just
        // ClassificationType and WebViewId leaves mask at -1 and takes the else branch.
        if (mask == (0xFFFFFFFB).toInt()) {
            instance = ZalnoZaClassificationInfo(classificationType1 ?: throw JsonUtil.missingProperty("classificationType", "ClassificationType", reader),
                webViewId1 ?: (throw JsonUtil.missingProperty("webViewId", "WebViewId", reader)),
                showsFeedbackButton1!!)
        } else {
            // Defaults are applied through the synthetic constructor taking the mask and the marker.
            val localConstructor = constructorCache ?: ZalnoZaClassificationInfo::class.java.getDeclaredConstructor(
                Integer.TYPE,
                Integer.TYPE,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The two required values still throw missingProperty if absent; the trailing null
            // fills the marker parameter.
            instance = localConstructor.newInstance(classificationType1 ?: (throw JsonUtil.missingProperty("classificationType", "ClassificationType", reader)),
                webViewId1 ?: (throw JsonUtil.missingProperty("webViewId", "WebViewId", reader)),
                showsFeedbackButton1, mask, null)
        }
        return instance
    }
}
