/*
 * Reads and writes Message.FormMessage as a JSON object through Moshi, with the form content under
 * the key "form". fromJson collects the fields, uses a bitmask to tell the reflective defaults
 * constructor which optional arguments were absent, and falls back to that constructor only when
 * needed. isNewMessagingSession is applied after construction, and only when its key appeared.
 * toJson writes every field back under the keys fromJson reads.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class Message_FormMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message.FormMessage>() {

    /**
     * selectName returns a position in this list, or -1 for any other key, and fromJson switches
     * on that number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "inReplyToMessageId",
            "form",
            "channelAddressIdentifier",
            "routingAttributes",
            "language",
            "isNewMessagingSession")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "inReplyToMessageId")

    /**
     * Decodes the value of the "form" key into the property content. A null result is rejected in
     * fromJson.
     */
    private val formFormatAdapter: JsonAdapter<FormFormat> =
            moshi.adapter(FormFormat::class.java, emptySet(),
            "content")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
            emptySet(), "routingAttributes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isNewMessagingSession")

    /**
     * Reflection is done at most once per call that finds this empty, and the result is kept for
     * reuse.
     */
    @Volatile
    private var constructorRef: Constructor<Message.FormMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Message.FormMessage"})"

    override fun fromJson(reader: JsonReader): Message.FormMessage? {
        var id: String? = null
        var isNewMessagingSession: Boolean? = null
        var isNewMessagingSessionSet: Boolean = false
        var inReplyToMessageId: String? = null
        var form: FormFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any?>? = null
        var language: String? = null

        reader.beginObject()
        // Each optional key clears its own bit: 0x02 inReplyToMessageId, 0x10
        // channelAddressIdentifier, 0x20 routingAttributes, 0x40 language. Bits that stay set mean
        // "use the default" in the synthetic constructor.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A null id is an error at once. A second "id" key replaces the first.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id",
                            reader)
                    continue
                }
                1 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                    continue
                }
                2 -> {
                    // Unlike the optional fields, form changes no mask bit because it is required.
                    // Absence is caught when the object is built.
                    form = formFormatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("content", "form",
                            reader)
                    continue
                }
                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                    continue
                }
                4 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                    continue
                }
                5 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                    // Example: "language": null clears 0x40 and sets language to null, so the
                    // default for language is not used.
                    continue
                }
                6 -> {
                    // The flag is set even for a JSON null, so null is then written to the
                    // property.
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSessionSet = true
                    continue
                }
            }
        }
        reader.endObject()

        // Equality holds only if all four optional keys were read. Example: id, form and
        // routingAttributes alone give -1 & ~0x20 = 0xffffffdf, so the reflective path runs.
        val result = if (mask == 0xffffff8d.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Message.FormMessage(
                    id = id ?: throw JsonUtil.missingProperty("id", "id",
            reader),
                    inReplyToMessageId = inReplyToMessageId,
                    content = form ?: throw JsonUtil.missingProperty("content", "form",
            reader),
                    channelAddressIdentifier = channelAddressIdentifier,
                    routingAttributes = routingAttributes,
                    language = language
            )
        } else {
            // Some parameters with defaults are missing, so reflectively invoke the synthetic
            // defaults constructor
            val localConstructor: Constructor<Message.FormMessage> = this.constructorRef ?:
                Message.FormMessage::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, FormFormat::class.java,
                        Message::class.java, String::class.java, MutableMap::class.java,
                        String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so that later messages missing optional keys reuse the same
                    // Constructor.
                    this.constructorRef = it
                }
            // Argument order must match the signature looked up above: seven parameters, then the
            // mask, then the marker. The Message-typed slot gets null while its bit 0x08 remains
            // set, so its default is used.
            localConstructor.newInstance(
                    id ?: throw JsonUtil.missingProperty("id", "id",
            reader),
                    inReplyToMessageId,
                    form ?: throw JsonUtil.missingProperty("content", "form",
            reader),
                    null,
                    channelAddressIdentifier,
                    routingAttributes,
                    language,
                    mask,
                    null
            )
        }

        // Without the key, the property keeps the value set during construction.
        if (isNewMessagingSessionSet) {
            result.isNewMessagingSession = isNewMessagingSession
        }
        return result
    }

    /**
     * Writes the form under "form" and the other fields under their own names. Null fields are
     * written or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Message.FormMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value.inReplyToMessageId)

        writer.name("form")
        formFormatAdapter.toJson(writer, value.content)

        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value.channelAddressIdentifier)

        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value.routingAttributes)

        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)

        writer.name("isNewMessagingSession")
        // Written last, matching its last position in options. The result round-trips through
        // fromJson.
        nullableBooleanAdapter.toJson(writer, value.isNewMessagingSession)

        writer.endObject()
    }
}
