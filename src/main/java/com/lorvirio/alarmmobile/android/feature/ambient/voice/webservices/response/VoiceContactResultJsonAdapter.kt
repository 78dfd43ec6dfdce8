/*
 * Reads and writes VoiceContactResult as a JSON object with keys id, nickname, participantId and
 * participantImageUrl through one shared String adapter. fromJson skips unknown keys, rejects a
 * JSON null for any known key, and records each key it finds by clearing one bit of a mask. With
 * all four found it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor, found once by reflection and cached, and passes the mask so missing fields become
 * empty strings. toJson writes every field in a fixed order and refuses a null value.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class VoiceContactResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoiceContactResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "nickname", "participantId", "participantImageUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorCache: Constructor<VoiceContactResult>? = null

    override fun fromJson(reader: JsonReader): VoiceContactResult {
        var id: String? = null
        var nickname: String? = null
        var participantId: String? = null
        var participantImageUrl: String? = null
        // Each property read clears its bit; any bit still set means that property takes its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A repeated key overwrites the earlier value; clearing the same bit twice changes
                // nothing.
                0 -> { id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader); mask = mask and 0x00000001.inv() }
                1 -> { nickname = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("nickname", "nickname", reader); mask = mask and 0x00000002.inv() }
                2 -> { participantId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("participantId", "participantId", reader); mask = mask and 0x00000004.inv() }
                3 -> { participantImageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("participantImageUrl", "participantImageUrl", reader); mask = mask and 0x00000008.inv() }
            }
        }
        reader.endObject()

        // Reading only id and nickname gives -1 & ~1 & ~2 = 0xFFFFFFFC, so bits 2 and 3 stay set
        // and the reflective path supplies empty strings for the last two fields.
        if (mask == 0xFFFFFFF0.toInt()) {
            return VoiceContactResult(id!!, nickname!!, participantId!!, participantImageUrl!!)
        }

        val constructor = constructorCache ?: VoiceContactResult::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }

        return constructor.newInstance(id, nickname, participantId, participantImageUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: VoiceContactResult?) {
        // Null is refused here; writing a nullable value needs the nullSafe wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("nickname"); stringAdapter.toJson(writer, value.nickname)
        writer.name("participantId"); stringAdapter.toJson(writer, value.participantId)
        writer.name("participantImageUrl"); stringAdapter.toJson(writer, value.participantImageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoiceContactResult)"
}
