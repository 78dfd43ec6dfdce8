/*
 * Maps RemoteRestInsight to and from a JSON object through Moshi, with device required and four
 * optional fields. fromJson reads keys in any order, skips unknown ones and clears one mask bit
 * per optional key seen. When all four appeared it calls the plain constructor; otherwise it uses
 * a reflectively found defaults constructor, cached after first use. toJson writes the five fields
 * in a fixed order, reusing one Int adapter and one String adapter for two fields each.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteRestInsightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteRestInsight>() {
    /**
     * Position in this list is the index selectName returns, so reordering keys requires
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device", "no_of_interruptions", "out_of_bed_at", "total_rest_minutes", "went_to_bed_at")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "device")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "noOfInterruptions")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "outOfBedAt")

    @Volatile
    private var constructorRef: Constructor<RemoteRestInsight>? = null

    override fun fromJson(reader: JsonReader): RemoteRestInsight {
        var deviceValue: Long? = null
        var noOfInterruptionsValue: Int? = null
        var outOfBedAtValue: String? = null
        var totalRestMinutesValue: Int? = null
        var wentToBedAtValue: String? = null
        // Bits left set mark parameters absent from the JSON, filled in by the defaults constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null device fails immediately; a missing device key fails only once the
                // whole object has been read, at construction.
                0 -> deviceValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                1 -> { noOfInterruptionsValue = nullableIntAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { outOfBedAtValue = nullableStringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                3 -> { totalRestMinutesValue = nullableIntAdapter.fromJson(reader); mask = mask and 0x8.inv() }
                4 -> { wentToBedAtValue = nullableStringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 0x2, 0x4, 0x8 and 0x10 cleared, so every optional key appeared,
        // explicit nulls included; bit 0x1 for device is never cleared.
        if (mask == -31) {
            return RemoteRestInsight(
                device = deviceValue ?: throw Util.missingProperty("device", "device", reader),
                noOfInterruptions = noOfInterruptionsValue,
                outOfBedAt = outOfBedAtValue,
                totalRestMinutes = totalRestMinutesValue,
                wentToBedAt = wentToBedAtValue,
            )
        }
        // Example: {"device":7,"total_rest_minutes":30} clears only 0x8, leaving mask -9, so the
        // other three optional fields take their declared null defaults here.
        var constructor = constructorRef
        if (constructor == null) {
            // Parameter types must match the defaults constructor exactly: the five properties,
            // then the Int mask and the marker, for which newInstance passes null.
            constructor = RemoteRestInsight::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        return constructor.newInstance(
            deviceValue ?: throw Util.missingProperty("device", "device", reader),
            noOfInterruptionsValue,
            outOfBedAtValue,
            totalRestMinutesValue,
            wentToBedAtValue,
            mask,
            null,
        )
    }

    /**
     * Null fields are handed to the nullable adapters, so whether their keys appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteRestInsight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        longAdapter.toJson(writer, value_.device)
        writer.name("no_of_interruptions")
        nullableIntAdapter.toJson(writer, value_.noOfInterruptions)
        writer.name("out_of_bed_at")
        nullableStringAdapter.toJson(writer, value_.outOfBedAt)
        writer.name("total_rest_minutes")
        nullableIntAdapter.toJson(writer, value_.totalRestMinutes)
        writer.name("went_to_bed_at")
        nullableStringAdapter.toJson(writer, value_.wentToBedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteRestInsight)"
}
