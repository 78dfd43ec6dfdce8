/*
 * Converts RelatedArticle to and from a JSON object with the keys title and url. fromJson reads
 * the keys in any order, skips unknown ones and throws on JSON null, clearing one mask bit per key
 * read. With both keys present it calls the primary constructor directly. Otherwise the cached
 * reflective default-arguments constructor fills the missing ones with empty strings. toJson
 * writes both keys every time.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
internal class RelatedArticleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelatedArticle>() {
    /**
     * Index 0 is title and 1 is url, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Filled once on the first input that misses a key, then reused.
     */
    @Volatile
    private var constructorCache: Constructor<RelatedArticle>? = null

    override fun fromJson(reader: JsonReader): RelatedArticle? {
        var title: String? = null
        var url: String? = null
        // Each property read clears its bit; bits still set mark properties that take their default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. With only url present the mask is 0xfffffffd, so
        // bit 0 tells the constructor to set title to "".
        if (mask == 0xfffffffc.toInt()) {
            return RelatedArticle(
                title = title!!,
                url = url!!,
            )
        } else {
            val localConstructor: Constructor<RelatedArticle> = constructorCache
                ?: RelatedArticle::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            // The null passed for a missing key is replaced by its default, and the last null
            // fills the marker parameter.
            return localConstructor.newInstance(
                title,
                url,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RelatedArticle?) {
        if (value == null) {
            // Null values throw instead of being written.
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RelatedArticle").append(')')
    }
}
