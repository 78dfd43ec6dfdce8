/*
 * Converts Message.ChoicesMessage to and from a JSON object with Moshi. fromJson reads keys in any
 * order into local variables and records in a bitmask which defaulted constructor arguments were
 * seen. It then builds the message through the normal constructor or the reflective defaults
 * constructor, and sets isNewMessagingSession afterwards as a property. toJson writes the same
 * seven keys, so fromJson can read its output back. The JSON key "choices" holds the Kotlin
 * property content.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class Message_ChoicesMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message.ChoicesMessage>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it. Reordering this list without renumbering the branches sends values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "inReplyToMessageId",
            "choices",
            "channelAddressIdentifier",
            "routingAttributes",
            "language",
            "isNewMessagingSession")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Shared by inReplyToMessageId, channelAddressIdentifier and language. Unlike stringAdapter, a
     * null result is kept as the value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "inReplyToMessageId")

    private val choicesFormatAdapter: JsonAdapter<ChoicesFormat> =
            moshi.adapter(ChoicesFormat::class.java, emptySet(),
            "content")

    /**
     * Typed as an untyped map, so values come back as Moshi's generic JSON types: nested maps,
     * lists, strings, doubles and booleans.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
            emptySet(), "routingAttributes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isNewMessagingSession")

    @Volatile
    private var constructorRef: Constructor<Message.ChoicesMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Message.ChoicesMessage"})"

    override fun fromJson(reader: JsonReader): Message.ChoicesMessage? {
        var id: String? = null
        var isNewMessagingSession: Boolean? = null
        var isNewMessagingSessionSet: Boolean = false
        var inReplyToMessageId: String? = null
        var choices: ChoicesFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any?>? = null
        var language: String? = null

        reader.beginObject()
        // All bits start set, meaning "use the default". Each optional key that appears clears the
        // bit at its constructor parameter index. This happens even when the value is JSON null,
        // so an explicit null replaces the default with null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A present but null id fails here at once. An absent id is reported only
                    // after the whole object is read. A repeated key overwrites the earlier value.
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
                    choices = choicesFormatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("content", "choices",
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
                    continue
                }
                6 -> {
                    // This is not a constructor parameter, so it has no mask bit. The flag
                    // separates an absent key from a JSON null.
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSessionSet = true
                    continue
                }
            }
        }
        reader.endObject()

        // 0xffffff8d is -1 with bits 0x02, 0x10, 0x20 and 0x40 cleared, so it matches only when
        // all four optional keys were present. Example: an object with only id, choices and
        // language clears 0x40 and gives 0xffffffbf. That takes the reflective branch, where the
        // other three parameters keep their defaults.
        val result = if (mask == 0xffffff8d.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Message.ChoicesMessage(
                    id = id ?: throw JsonUtil.missingProperty("id", "id",
            reader),
                    inReplyToMessageId = inReplyToMessageId,
                    content = choices ?: throw JsonUtil.missingProperty("content", "choices",
            reader),
                    channelAddressIdentifier = channelAddressIdentifier,
                    routingAttributes = routingAttributes,
                    language = language
            )
        } else {
            // Some parameters with defaults are missing, so reflectively invoke the synthetic
            // defaults constructor
            val localConstructor: Constructor<Message.ChoicesMessage> = this.constructorRef ?:
                Message.ChoicesMessage::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, ChoicesFormat::class.java,
                        Message::class.java, String::class.java, MutableMap::class.java,
                        String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the lookup signature. The fourth, Message-typed parameter gets null
            // and its bit 0x08 stays set, so its default applies. Then come the mask and null for
            // the marker slot.
            localConstructor.newInstance(
                    id ?: throw JsonUtil.missingProperty("id", "id",
            reader),
                    inReplyToMessageId,
                    choices ?: throw JsonUtil.missingProperty("content", "choices",
            reader),
                    null,
                    channelAddressIdentifier,
                    routingAttributes,
                    language,
                    mask,
                    null
            )
        }

        // If the key was absent, the object keeps whatever value its constructor gave. If it was
        // present, even as null, that value replaces it.
        if (isNewMessagingSessionSet) {
            result.isNewMessagingSession = isNewMessagingSession
        }
        return result
    }

    /**
     * Writes all seven keys in a fixed order. Whether null values appear depends on the writer's
     * serializeNulls setting. A null message throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Message.ChoicesMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value.inReplyToMessageId)

        writer.name("choices")
        choicesFormatAdapter.toJson(writer, value.content)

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
