/*
 * Converts ParticipantStatusResult to and from a JSON object with keys participantId,
 * participantStatus and callSid, using one shared String adapter for every value. fromJson records
 * which keys it found in a bit mask. It calls the plain constructor when all three were present,
 * or Kotlin's default-argument constructor when any is missing; that constructor is looked up once
 * by reflection and cached. toJson writes all three keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ParticipantStatusResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParticipantStatusResult>() {

    /**
     * The index in this list is what selectName returns, so the order must match the when branches
     * 0 to 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("participantId", "participantStatus", "callSid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "participantId")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ParticipantStatusResult>? = null

    override fun fromJson(reader: JsonReader): ParticipantStatusResult {
        var participantId: String? = null
        var participantStatus: String? = null
        var callSid: String? = null
        // Each property read clears its bit; any bit still set means that property takes its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { participantId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("participantId", "participantId", reader)
                    mask = mask and 0x00000001.inv() }
                1 -> { participantStatus = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("participantStatus", "participantStatus", reader)
                    mask = mask and 0x00000002.inv() }
                2 -> { callSid = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("callSid", "callSid", reader)
                    mask = mask and 0x00000004.inv() }
            }
        }
        reader.endObject()

        // All three bits cleared means every field was read. For example, reading only
        // participantId and callSid leaves mask 0xFFFFFFFA, so bit 1 stays set and
        // participantStatus goes through the default path.
        if (mask == 0xFFFFFFF8.toInt()) {
            return ParticipantStatusResult(participantId!!, participantStatus!!, callSid!!)
        }

        val constructor = constructorCache ?: ParticipantStatusResult::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }

        // The mask tells the constructor which arguments to replace with their defaults; the
        // trailing null fills the marker parameter.
        return constructor.newInstance(participantId, participantStatus, callSid, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ParticipantStatusResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participantId")
        stringAdapter.toJson(writer, value.participantId)
        writer.name("participantStatus")
        stringAdapter.toJson(writer, value.participantStatus)
        writer.name("callSid")
        stringAdapter.toJson(writer, value.callSid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParticipantStatusResult)"
}
