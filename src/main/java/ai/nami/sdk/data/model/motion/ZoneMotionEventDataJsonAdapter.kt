/*
 * Maps ZoneMotionEventData to and from a JSON object with motion_events and occupancy_events
 * arrays through Moshi. Both lists share one adapter because they have the same element type.
 * fromJson marks each key it sees in a mask. It then picks the plain constructor when both keys
 * appeared, or else a cached reflective defaults constructor. toJson writes both fields in a fixed
 * order.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZoneMotionEventDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZoneMotionEventData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("motion_events", "occupancy_events")
    private val listOfMotionEventDataAdapter: JsonAdapter<List<MotionEventData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MotionEventData::class.java), emptySet(), "motionEvents")

    @Volatile
    private var constructorRef: Constructor<ZoneMotionEventData>? = null

    override fun fromJson(reader: JsonReader): ZoneMotionEventData {
        var motionEventsValue: List<MotionEventData>? = null
        var occupancyEventsValue: List<MotionEventData>? = null
        // Bits left set mark parameters absent from the JSON, filled in by the defaults constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Either list may be absent but not null: a JSON null throws, whereas a missing
                // key falls back to the empty-list default.
                0 -> { motionEventsValue = listOfMotionEventDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("motionEvents", "motion_events", reader); mask = mask and 0x1.inv() }
                1 -> { occupancyEventsValue = listOfMotionEventDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occupancyEvents", "occupancy_events", reader); mask = mask and 0x2.inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0x1 and 0x2 cleared. Since each branch throws on null, both values
        // are non-null here, which makes the casts hold.
        if (mask == -4) {
            return ZoneMotionEventData(
                motionEvents = motionEventsValue as List<MotionEventData>,
                occupancyEvents = occupancyEventsValue as List<MotionEventData>,
            )
        }
        // Example: {"motion_events":[]} leaves mask -2, so occupancyEvents takes its empty default
        // through the reflective constructor, and the null local passed for that slot is ignored.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = ZoneMotionEventData::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        return constructor.newInstance(
            motionEventsValue,
            occupancyEventsValue,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ZoneMotionEventData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("motion_events")
        listOfMotionEventDataAdapter.toJson(writer, value_.motionEvents)
        writer.name("occupancy_events")
        listOfMotionEventDataAdapter.toJson(writer, value_.occupancyEvents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZoneMotionEventData)"
}
