/*
 * Converts JSON objects with keys text and citationContent to and from
 * StaticContentFormat.TextFormat, using a String adapter and a nullable CitationContent adapter
 * from the given Moshi. fromJson requires text and uses a bit mask to record whether
 * citationContent appeared. It then picks between the primary constructor and a cached reflective
 * defaults constructor. toJson always writes both keys, text first.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Deserializes and serializes [StaticContentFormat.TextFormat]
 */
class StaticContentFormat_TextFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticContentFormat.TextFormat>() {
    /**
     * Set on the first fromJson call whose JSON lacks citationContent, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<StaticContentFormat.TextFormat>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("text", "citationContent")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "text"
        )

    private val nullableCitationContentAdapter: JsonAdapter<CitationContent?> =
        moshi.adapter(
            CitationContent::class.java,
            emptySet(), "citationContent"
        )

    override fun toString(): String {
        // 52 equals 21 + 30 + 1, the exact length of the result.
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("StaticContentFormat.TextFormat")
            append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StaticContentFormat.TextFormat {
        var text: String? = null
        var citationContent: CitationContent? = null
        // Bit mask of parameters with defaults that were not read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // An explicit null fails at once with unexpectedNull, while an absent key is
                    // caught later by missingProperty.
                    if (text == null) {
                        throw JsonUtil.unexpectedNull("text", "text", reader)
                    }
                }

                1 -> {
                    citationContent = nullableCitationContentAdapter.fromJson(reader)
                    // -3 is -1 with bit 1 cleared (binary ...11111101), which matches the check
                    // after endObject.
                    mask0 = -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -3) {
            // All parameters with defaults are set, the primary constructor can be called
            if (text == null) {
                throw JsonUtil.missingProperty("text", "text", reader)
            }

            return StaticContentFormat.TextFormat(
                text, citationContent
            )
        }

        // Example: {"text":"hi"} leaves mask0 at -1, so the constructor gets text "hi", mask -1
        // and a null marker, and citationContent takes its default.
        val localConstructor = this.constructorRef
            ?: StaticContentFormat.TextFormat::class.java.getDeclaredConstructor(
                String::class.java,
                CitationContent::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        if (text == null) {
            throw JsonUtil.missingProperty("text", "text", reader)
        }

        return localConstructor.newInstance(text, citationContent, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: StaticContentFormat.TextFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        // When citationContent is null, whether the key appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("citationContent")
        nullableCitationContentAdapter.toJson(writer, value_.citationContent)

        writer.endObject()
    }
}
