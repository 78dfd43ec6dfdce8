/*
 * Maps RemoteRestEvent to and from a JSON object with keys device, ended_at and started_at, using
 * Moshi. fromJson reads keys in any order and skips unknown ones. It records in a bit mask which
 * optional keys appeared, then uses the plain constructor when both did, or else a cached
 * reflective defaults constructor. toJson writes the three fields in a fixed order. The nested
 * adapters are fetched once at construction and reused on every call.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteRestEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteRestEvent>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device", "ended_at", "started_at")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "device")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endedAt")

    /**
     * Looked up lazily on the first read that lacks an optional key; two threads may both do the
     * lookup, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteRestEvent>? = null

    override fun fromJson(reader: JsonReader): RemoteRestEvent {
        var deviceValue: Long? = null
        var endedAtValue: String? = null
        var startedAtValue: String? = null
        // Bits left set mark parameters absent from the JSON, filled in by the defaults constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // device is required: a JSON null fails here at once, while an absent key fails
                // only after the whole object has been read.
                0 -> deviceValue = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)

                1 -> {
                    endedAtValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    startedAtValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 is -1 with bits 0x2 and 0x4 cleared, meaning both optional keys appeared,
        // even as explicit null. Example: {"device":5,"ended_at":null} leaves mask 0xFFFFFFFD, so
        // started_at takes its declared default through the reflective path.
        if (mask == 0xFFFFFFF9.toInt()) {
            return RemoteRestEvent(
                device = deviceValue ?: throw Util.missingProperty("device", "device", reader),
                endedAt = endedAtValue,
                startedAt = startedAtValue,
            )
        }
        var constructor = constructorRef
        if (constructor == null) {
            constructor = RemoteRestEvent::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
        }
        return constructor.newInstance(
            deviceValue ?: throw Util.missingProperty("device", "device", reader),
            endedAtValue,
            startedAtValue,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RemoteRestEvent?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("device")
        longAdapter.toJson(writer, value_.device)
        writer.name("ended_at")
        nullableStringAdapter.toJson(writer, value_.endedAt)
        writer.name("started_at")
        nullableStringAdapter.toJson(writer, value_.startedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteRestEvent)"
}
