/*
 * Serializes Message.ChoicesResponseMessage to and from JSON with Moshi, with its content stored
 * under the key "choicesResponse". While reading, fromJson keeps every field in a local variable
 * and clears one mask bit for each defaulted constructor argument it meets. After the object
 * closes, the mask selects either a direct constructor call or the reflective defaults
 * constructor, which is cached in constructorRef. isNewMessagingSession is never passed to a
 * constructor; it is assigned to the finished object only when its key was read. toJson emits the
 * same keys that fromJson accepts.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class Message_ChoicesResponseMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message.ChoicesResponseMessage>() {

    /**
     * Branch numbers in fromJson are indices into this list, so the two must stay in the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "inReplyToMessageId",
            "choicesResponse",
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
     * The last argument is the Kotlin property name, content, which differs from the JSON key
     * "choicesResponse".
     */
    private val choicesResponseFormatAdapter: JsonAdapter<ChoicesResponseFormat> =
            moshi.adapter(ChoicesResponseFormat::class.java, emptySet(),
            "content")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
            emptySet(), "routingAttributes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isNewMessagingSession")

    /**
     * Filled lazily by the first fromJson call that needs the defaults constructor. Later calls
     * skip the getDeclaredConstructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Message.ChoicesResponseMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Message.ChoicesResponseMessage"})"

    override fun fromJson(reader: JsonReader): Message.ChoicesResponseMessage? {
        var id: String? = null
        var isNewMessagingSession: Boolean? = null
        var isNewMessagingSessionSet: Boolean = false
        var inReplyToMessageId: String? = null
        var choicesResponse: ChoicesResponseFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any?>? = null
        var language: String? = null

        reader.beginObject()
        // Starts with every bit set. Bits 0x02, 0x10, 0x20 and 0x40 stand for constructor
        // parameters 1, 4, 5 and 6, and each is cleared when its key is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are ignored, so extra fields sent by the server do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // id must be a non-null string. Explicit JSON null throws unexpectedNull here,
                    // while a missing id throws missingProperty after endObject.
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
                    // Both names go into the error so the message shows the property (content) and
                    // the JSON key (choicesResponse).
                    choicesResponse = choicesResponseFormatAdapter.fromJson(reader) ?:
                        throw JsonUtil.unexpectedNull("content", "choicesResponse", reader)
                    continue
                }
                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    // Clearing 0x10 marks parameter index 4 as supplied. A JSON null here still
                    // clears it, and null is passed instead of the default.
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
                    continue
                }
                6 -> {
                    // Only the flag records that the key was seen; the value is applied after
                    // construction.
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSessionSet = true
                    continue
                }
            }
        }
        reader.endObject()

        // Example: when id, choicesResponse and all four optional keys are present, the mask is -1
        // & ~0x72 = 0xffffff8d. The direct constructor is then called without reflection. With any
        // optional key absent, the mask differs and the else branch runs.
        val result = if (mask == 0xffffff8d.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Message.ChoicesResponseMessage(
                    id = id ?: throw JsonUtil.missingProperty("id", "id",
            reader),
                    inReplyToMessageId = inReplyToMessageId,
                    content = choicesResponse ?: throw JsonUtil.missingProperty("content",
            "choicesResponse", reader),
                    channelAddressIdentifier = channelAddressIdentifier,
                    routingAttributes = routingAttributes,
                    language = language
            )
        } else {
            // Some parameters with defaults are missing, so reflectively invoke the synthetic
            // defaults constructor
            val localConstructor: Constructor<Message.ChoicesResponseMessage> =
                this.constructorRef ?: Message.ChoicesResponseMessage::class.java
                        .getDeclaredConstructor(String::class.java, String::class.java,
                        ChoicesResponseFormat::class.java,
                        Message::class.java, String::class.java, MutableMap::class.java,
                        String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also {
                    // Stores the looked-up constructor so the reflection cost is paid once per
                    // adapter instance.
                    this.constructorRef = it
                }
            // The null in fourth position fills the Message-typed parameter, which has no JSON
            // key. Its mask bit 0x08 is never cleared, so the constructor uses that parameter's
            // default.
            localConstructor.newInstance(
                    id ?: throw JsonUtil.missingProperty("id", "id",
            reader),
                    inReplyToMessageId,
                    choicesResponse ?: throw JsonUtil.missingProperty("content", "choicesResponse",
            reader),
                    null,
                    channelAddressIdentifier,
                    routingAttributes,
                    language,
                    mask,
                    null
            )
        }
        // Assigning only when the key was present keeps the constructor's value for that property
        // if the JSON omitted it.
        if (isNewMessagingSessionSet) {
            result.isNewMessagingSession = isNewMessagingSession
        }
        return result
    }

    /**
     * A null argument throws NullPointerException, so callers with nullable values must use
     * nullSafe(). Field order matches the options list.
     */
    override fun toJson(writer: JsonWriter, value: Message.ChoicesResponseMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value.inReplyToMessageId)

        writer.name("choicesResponse")
        // Writes content under "choicesResponse", the key fromJson expects.
        choicesResponseFormatAdapter.toJson(writer, value.content)

        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value.channelAddressIdentifier)

        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value.routingAttributes)

        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)

        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value.isNewMessagingSession)

        writer.endObject()
    }
}
