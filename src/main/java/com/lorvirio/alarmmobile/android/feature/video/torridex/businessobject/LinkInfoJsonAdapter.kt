/*
 * Converts LinkInfo to and from a JSON object with the keys lintText and linkUrl. fromJson records
 * in a bit mask which keys it has read. When both are present it calls the primary constructor;
 * otherwise it calls the synthetic defaults constructor through reflection, so missing fields fall
 * back to empty strings. That constructor is looked up once and then kept in constructorRef.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

class LinkInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lintText", "linkUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "lintText")

    /**
     * Volatile so that a cached constructor is visible to other threads; if two threads make their
     * first call at once, each just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LinkInfo>? = null

    override fun fromJson(reader: JsonReader): LinkInfo {
        var lintText: String? = null
        var linkUrl: String? = null
        // A set bit marks a property not yet read: lintText clears bit 0 and linkUrl clears bit 1,
        // so reading both gives -1 & ~3 = -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    lintText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lintText",
                            "lintText", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    linkUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("linkUrl",
                            "linkUrl", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were read, so the primary constructor can be used directly
        if (mask0 == -4) {
            return LinkInfo(lintText as String, linkUrl as String)
        } else {
            // Example: if only lintText is present, mask0 is -2, and its set bit 1 tells the
            // synthetic constructor to use linkUrl's default; the final null fills that
            // constructor's marker parameter.
            val localConstructor = constructorRef
                    ?: LinkInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(lintText, linkUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LinkInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lintText")
        stringAdapter.toJson(writer, value.lintText)
        writer.name("linkUrl")
        stringAdapter.toJson(writer, value.linkUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("LinkInfo").append(')')
    }
}
