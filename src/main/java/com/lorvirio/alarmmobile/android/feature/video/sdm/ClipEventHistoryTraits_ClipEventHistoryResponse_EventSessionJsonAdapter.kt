/*
 * Converts an EventSession between JSON and a Kotlin object, covering four required fields and
 * three URL fields that the input may leave out. fromJson records in mask which URL fields it
 * actually read. When all three were seen it calls the normal constructor; otherwise it calls a
 * reflective constructor that takes the mask and fills the absent ones with their defaults. That
 * reflective constructor is looked up once and cached in constructorRef, while toJson writes all
 * seven keys in a fixed order and rejects a null session.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ClipEventHistoryTraits_ClipEventHistoryResponse_EventSessionJsonAdapter(moshi: Moshi):
        JsonAdapter<ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession>() {
    @Volatile
    private var constructorRef: Constructor<ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession>? =
            null

    private val options: JsonReader.Options = JsonReader.Options.of("eventSessionId",
            "startTime", "endTime", "events", "previewUrl", "manifestUrl", "downloadUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "eventSessionId")

    /**
     * A parameterized List<String> type is needed so that Moshi returns an adapter which reads
     * events as a JSON array of strings.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "events")

    public override fun fromJson(reader: JsonReader):
            ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession {
        reader.beginObject()
        // One bit per defaulted constructor parameter; a cleared bit means the value was read.
        var mask = -1
        var eventSessionId: String? = null

        var startTime: String? = null

        var endTime: String? = null

        var events: List<String>? = null

        var previewUrl: String? = null

        var manifestUrl: String? = null

        var downloadUrl: String? = null

        // Only branches 4 to 6 touch mask, so the first four fields have no default path and must
        // always be present.
        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    eventSessionId = this.stringAdapter.fromJson(reader)
                    if (eventSessionId == null) {
                        throw Util.unexpectedNull("eventSessionId", "eventSessionId", reader)
                    }
                }

                1 -> {
                    startTime = this.stringAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                    }
                }

                2 -> {
                    endTime = this.stringAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    }
                }

                3 -> {
                    events = this.stringListAdapter.fromJson(reader)
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                }

                4 -> {
                    previewUrl = this.stringAdapter.fromJson(reader)
                    if (previewUrl == null) {
                        throw Util.unexpectedNull("previewUrl", "previewUrl", reader)
                    }
                    // Bit 4 (0x10) is cleared only after the null check passes. The URL fields use
                    // bits 4, 5 and 6, matching their parameter positions.
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    manifestUrl = this.stringAdapter.fromJson(reader)
                    if (manifestUrl == null) {
                        throw Util.unexpectedNull("manifestUrl", "manifestUrl", reader)
                    }
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    downloadUrl = this.stringAdapter.fromJson(reader)
                    if (downloadUrl == null) {
                        throw Util.unexpectedNull("downloadUrl", "downloadUrl", reader)
                    }
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0x70.inv() is -113, which has every bit set except 4, 5 and 6. For example, if only
        // previewUrl and manifestUrl are read, mask becomes -49, so this test fails and the
        // defaults path runs with bit 6 still set for downloadUrl. The as String casts below
        // cannot fail, because each bit is cleared only after a non-null read.
        if (mask == 0x70.inv()) {
            // Every defaulted parameter was present, so the primary constructor can be used.
            return ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession(
                eventSessionId = eventSessionId ?:
                        throw Util.missingProperty("eventSessionId", "eventSessionId", reader),
                startTime = startTime ?:
                        throw Util.missingProperty("startTime", "startTime", reader),
                endTime = endTime ?:
                        throw Util.missingProperty("endTime", "endTime", reader),
                events = events ?:
                        throw Util.missingProperty("events", "events", reader),
                previewUrl = previewUrl as String,
                manifestUrl = manifestUrl as String,
                downloadUrl = downloadUrl as String)
        }
        // Otherwise go through the synthetic defaults constructor so missing values get their defaults.
        val constructor = this.constructorRef
                ?: ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession::class.java
                        .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                                List::class.java, String::class.java, String::class.java, String::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Arguments follow the constructor's order: the four required values, each still checked
        // for absence, then the three URL values, which are null where their bit is set. The mask
        // tells the constructor which defaults to apply, and null fills the marker parameter.
        // Reflection exceptions from newInstance are not caught here.
        return constructor.newInstance(
            eventSessionId ?: throw Util.missingProperty("eventSessionId", "eventSessionId", reader),
            startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            events ?: throw Util.missingProperty("events", "events", reader),
            previewUrl,
            manifestUrl,
            downloadUrl,
            mask,
            null)
    }

    public override fun toJson(writer: JsonWriter,
            value: ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in the same order as options, and every URL is written, even one that
        // holds its default value.
        writer.beginObject()
        writer.name("eventSessionId")
        this.stringAdapter.toJson(writer, value.eventSessionId)

        writer.name("startTime")
        this.stringAdapter.toJson(writer, value.startTime)

        writer.name("endTime")
        this.stringAdapter.toJson(writer, value.endTime)

        writer.name("events")
        this.stringListAdapter.toJson(writer, value.events)

        writer.name("previewUrl")
        this.stringAdapter.toJson(writer, value.previewUrl)

        writer.name("manifestUrl")
        this.stringAdapter.toJson(writer, value.manifestUrl)

        writer.name("downloadUrl")
        this.stringAdapter.toJson(writer, value.downloadUrl)

        writer.endObject()
    }

    public override fun toString(): String =
            buildString(82) {
                append("GeneratedJsonAdapter(")
                append("ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession")
                append(')')
            }
}
