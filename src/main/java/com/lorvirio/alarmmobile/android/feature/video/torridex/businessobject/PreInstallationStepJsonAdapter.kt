/*
 * Reads and writes PreInstallationStep as a JSON object with the keys title, body, imageLocation,
 * linkInfo and webViewItem. It hands the strings, the LinkInfo and the WebViewItemEnum to adapters
 * taken from the Moshi instance. fromJson records in a bit mask which keys appeared. When all five
 * appear it calls the constructor directly; otherwise it calls the Kotlin default-argument
 * constructor, found by reflection once and cached, so absent fields take their declared defaults.
 * toJson writes all five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import app.screen2.ScreenId as WebViewItemEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PreInstallationStepJsonAdapter(moshi: Moshi) : JsonAdapter<PreInstallationStep>() {
    /**
     * Key order here fixes the indexes selectName returns, title 0 through webViewItem 4, and the
     * when branches and mask bits depend on those indexes, so reordering means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "body", "imageLocation", "linkInfo", "webViewItem"
    )

    /**
     * Shared by title, body and imageLocation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val linkInfoAdapter: JsonAdapter<LinkInfo> = moshi.adapter(LinkInfo::class.java,
            emptySet(), "linkInfo")

    private val webViewItemEnumAdapter: JsonAdapter<WebViewItemEnum> =
            moshi.adapter(WebViewItemEnum::class.java, emptySet(), "webViewItem")

    @Volatile
    private var constructorRef: Constructor<PreInstallationStep>? = null

    override fun fromJson(reader: JsonReader): PreInstallationStep {
        reader.beginObject()

        var title: String? = null
        var body: String? = null
        var imageLocation: String? = null
        var linkInfo: LinkInfo? = null
        var webViewItem: WebViewItemEnum? = null

        // Starts with all 32 bits set, and each field read clears its own bit, title bit 0 through
        // webViewItem bit 4, so a bit still set marks a field absent from the JSON.
        var mask = -1

        @Suppress("LoopWithTooManyJumpStatements")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Name unknown, skip it.
                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of counting as absent; a repeated key
                    // overwrites the earlier value and clears the same bit again.
                    title = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("title", "title", reader)

                    // Force bit zero to 0
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    body = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("body", "body", reader)

                    // Force bit one to 0
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    imageLocation = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("imageLocation", "imageLocation",
                                    reader)

                    // Force bit two to 0
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    linkInfo = linkInfoAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("linkInfo", "linkInfo", reader)

                    // Force bit three to 0
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    webViewItem = webViewItemEnumAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("webViewItem", "webViewItem", reader)

                    // Force bit four to 0
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // All parameters present
        if (mask == -32) {
            // With the five low bits cleared, -1 becomes -32 (binary ...11100000), and every local
            // was assigned a non-null value, so these casts succeed.
            @Suppress("UNCHECKED_CAST")
            return PreInstallationStep(title as String, body as String, imageLocation as String,
                    linkInfo as LinkInfo, webViewItem as WebViewItemEnum)
        }

        // Some parameters absent, perform reflection constructor invocation to apply defaults
        var localConstructor = this.constructorRef
        // Example: JSON without webViewItem leaves bit 4 set, so mask is -32 + 16 = -16, and the
        // constructor below uses the default only for webViewItem.
        if (localConstructor == null) {
            // Matches the Kotlin default-argument constructor: the five properties, then the int
            // mask, then a DefaultConstructorMarker that is passed as null.
            val params = arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    LinkInfo::class.java,
                    WebViewItemEnum::class.java,
                    Int::class.javaPrimitiveType!!,
                    DefaultConstructorMarker::class.java
            )

            localConstructor = PreInstallationStep::class.java.getDeclaredConstructor(*params)

            this.constructorRef = localConstructor
        }

        return localConstructor.newInstance(
                title,
                body,
                imageLocation,
                linkInfo,
                webViewItem,
                mask,
                null
        ) as PreInstallationStep
    }

    override fun toJson(
        writer: JsonWriter,
        value: PreInstallationStep?,
    ) {
        // Null is rejected here; wrapping the adapter with nullSafe() deals with null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, even when its value equals the default.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("imageLocation")
        stringAdapter.toJson(writer, value.imageLocation)
        writer.name("linkInfo")
        linkInfoAdapter.toJson(writer, value.linkInfo)
        writer.name("webViewItem")
        webViewItemEnumAdapter.toJson(writer, value.webViewItem)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; 41 only presizes the builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PreInstallationStep").append(')')
    }
}
