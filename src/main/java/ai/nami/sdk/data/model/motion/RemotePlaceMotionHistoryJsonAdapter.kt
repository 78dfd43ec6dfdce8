/*
 * Converts RemotePlaceMotionHistory to and from a JSON object with the keys place_id,
 * motion_events and occupancy_events. Unlike the nullable models, each of these values must be
 * non-null when present: fromJson throws if a key is given JSON null. It still tolerates missing
 * keys by tracking them in a bitmask and falling back to a cached, reflectively found defaults
 * constructor. The two event lists share one list adapter. toJson writes all three keys in a fixed
 * order.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class RemotePlaceMotionHistoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemotePlaceMotionHistory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("place_id", "motion_events",
      "occupancy_events")

  /**
   * Primitive int adapter; a JSON null reaching it yields null here, which fromJson turns into an
   * error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "placeId")

  /**
   * Shared by motion_events and occupancy_events, since both are List<MotionEventData>.
   */
  private val listOfMotionEventDataAdapter: JsonAdapter<List<MotionEventData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MotionEventData::class.java),
      emptySet(), "motionEvents")

  @Volatile
  private var constructorRef: Constructor<RemotePlaceMotionHistory>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RemotePlaceMotionHistory").append(')')
  }

  override fun fromJson(reader: JsonReader): RemotePlaceMotionHistory {
    var localConstructorRef = constructorRef
    // Starts at 0 rather than null so the primitive int slot of the defaults constructor gets a
    // value when place_id is absent; its bit stays set, so the declared default is used.
    var placeId: Int? = 0
    var motionEvents: List<MotionEventData>? = null
    var occupancyEvents: List<MotionEventData>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for place_id raises a JsonDataException naming both the property
          // and the JSON key.
          placeId = intAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("placeId", "place_id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          motionEvents = listOfMotionEventDataAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("motionEvents", "motion_events", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          occupancyEvents = listOfMotionEventDataAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("occupancyEvents", "occupancy_events", reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are cleared, so all three keys were read. The casts below hold
    // because each branch either assigned a non-null value or threw.
    if (mask == 0xfffffff8.toInt()) {
      return RemotePlaceMotionHistory(
        placeId = placeId as Int,
        motionEvents = motionEvents as List<MotionEventData>,
        occupancyEvents = occupancyEvents as List<MotionEventData>,
      )
    } else {
      localConstructorRef = this.constructorRef
      if (localConstructorRef == null) {
        // Expects a primitive int, two Lists, a primitive int mask and the marker type.
        localConstructorRef = RemotePlaceMotionHistory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // An absent list is passed as null with its mask bit set, so the constructor replaces it
      // with emptyList().
      return localConstructorRef.newInstance(
        placeId,
        motionEvents,
        occupancyEvents,
        mask,
        /* JsonUtil.DEFAULT_CONSTRUCTOR_MARKER */null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemotePlaceMotionHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place_id")
    intAdapter.toJson(writer, value_.placeId)
    writer.name("motion_events")
    listOfMotionEventDataAdapter.toJson(writer, value_.motionEvents)
    writer.name("occupancy_events")
    listOfMotionEventDataAdapter.toJson(writer, value_.occupancyEvents)
    writer.endObject()
  }
}
