/*
 * Converts JSON objects with keys image, linkItem and text to and from
 * StaticContentFormat.RichLinkFormat, passing each value to a per-field adapter that the given
 * Moshi supplies at construction. fromJson reads the keys in any order and uses a bit mask to
 * record whether image was present. It then builds the object through the primary constructor, or
 * through a defaults constructor that it finds by reflection and caches in constructorRef. toJson
 * always writes all three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Deserializes and serializes [StaticContentFormat.RichLinkFormat]
 */
class StaticContentFormat_RichLinkFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticContentFormat.RichLinkFormat>() {
    /**
     * Set on the first fromJson call whose JSON lacks image. It is volatile so a reference stored
     * by one thread is visible to the others, and concurrent first calls just store the same
     * lookup result.
     */
    @Volatile
    private var constructorRef: Constructor<StaticContentFormat.RichLinkFormat>? = null

    /**
     * selectName returns an index into this list, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "linkItem", "text")

    private val nullableRichLinkImageAdapter: JsonAdapter<FileAsset.ImageAsset.RichLinkImage?> =
        moshi.adapter(
            FileAsset.ImageAsset.RichLinkImage::class.java,
            emptySet(), "image"
        )

    private val linkItemAdapter: JsonAdapter<LinkItem> =
        moshi.adapter(
            LinkItem::class.java,
            emptySet(), "linkItem"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "text"
        )

    override fun toString(): String {
        // 56 is exactly 21 + 34 + 1, the length of the finished string.
        return buildString(56) {
            append("GeneratedJsonAdapter(")
            append("StaticContentFormat.RichLinkFormat")
            append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StaticContentFormat.RichLinkFormat {
        var image: FileAsset.ImageAsset.RichLinkImage? = null
        var linkItem: LinkItem? = null
        var text: String? = null
        // Bit mask of parameters with defaults that were not read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = nullableRichLinkImageAdapter.fromJson(reader)
                    // Clears bit 0, the image parameter, even when the JSON value is an explicit
                    // null, so that null replaces the default.
                    mask0 = -2
                }
                1 -> {
                    linkItem = linkItemAdapter.fromJson(reader)
                    // An explicit null fails here at the key, while an absent key is caught after
                    // endObject by missingProperty.
                    if (linkItem == null) {
                        throw JsonUtil.unexpectedNull("linkItem", "linkItem", reader)
                    }
                }

                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // A -1 from selectName leaves the name unconsumed, so it must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -2) {
            // All parameters with defaults are set, the primary constructor can be called
            if (linkItem == null) {
                throw JsonUtil.missingProperty("linkItem", "linkItem", reader)
            }

            return StaticContentFormat.RichLinkFormat(image, linkItem, text)
        }

        // Example: {"linkItem":{...}} without image keeps mask0 at -1, so this path runs and the
        // constructor fills image with its default. The trailing null fills the marker parameter.
        val localConstructor = this.constructorRef
            ?: StaticContentFormat.RichLinkFormat::class.java.getDeclaredConstructor(
                FileAsset.ImageAsset.RichLinkImage::class.java,
                LinkItem::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        if (linkItem == null) {
            throw JsonUtil.missingProperty("linkItem", "linkItem", reader)
        }

        return localConstructor.newInstance(image, linkItem, text, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: StaticContentFormat.RichLinkFormat?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        nullableRichLinkImageAdapter.toJson(writer, value_.image)

        writer.name("linkItem")
        linkItemAdapter.toJson(writer, value_.linkItem)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
