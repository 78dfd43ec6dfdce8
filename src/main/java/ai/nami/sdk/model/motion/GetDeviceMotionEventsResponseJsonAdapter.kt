/*
 * Converts GetDeviceMotionEventsResponse to and from JSON with Moshi, handing each field to a
 * nested adapter built once from the Moshi instance. Reading walks the object's keys, stores each
 * recognised field and clears a bit in a mask for it. When all four fields appeared it calls the
 * primary constructor. Otherwise it calls Kotlin's defaults constructor through reflection, cached
 * in constructorRef, passing the mask so absent fields take their declared defaults. Writing emits
 * all four names in a fixed order.
 */
package ai.nami.sdk.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class GetDeviceMotionEventsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetDeviceMotionEventsResponse>() {
  /**
   * Index order here must match the when branches in fromJson: eventData is 0, total is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventData",
      "nextPageCursor",
      "perPage",
      "total")

  private val eventDataAdapter: JsonAdapter<List<DeviceMotionEventData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceMotionEventData::class.java),
      emptySet(), "eventData")

  private val nextPageCursorAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPageCursor")

  /**
   * Shared by perPage and total; the boxed Integer type lets a JSON null become null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "perPage")

  // Cached defaults constructor, used when some fields are missing from the JSON.
  @Volatile
  private var constructorRef: Constructor<GetDeviceMotionEventsResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetDeviceMotionEventsResponse)"

  override fun fromJson(reader: JsonReader): GetDeviceMotionEventsResponse {
    var eventData: List<DeviceMotionEventData>? = null
    var nextPageCursor: String? = null
    var perPage: Int? = null
    var total: Int? = null
    // Starts with every bit set; bits 0 to 3 stay set while eventData, nextPageCursor, perPage or
    // total is still missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eventData = eventDataAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001uL.inv().toInt()) and 0x00000000.inv()
        }
        1 -> {
          nextPageCursor = nextPageCursorAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002uL.inv().toInt()) and 0x00000000.inv()
        }
        2 -> {
          perPage = integerAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004uL.inv().toInt()) and 0x00000000.inv()
        }
        3 -> {
          total = integerAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008uL.inv().toInt()) and 0x00000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON holding only eventData and total leaves mask0 at 0xfffffff6, so bits 1 and 2
    // send nextPageCursor and perPage to their defaults below; a key given as null still counts as
    // present.
    if (mask0 == 0xfffffff0.toInt()) {
      return GetDeviceMotionEventsResponse(eventData = eventData,
          nextPageCursor = nextPageCursor,
          perPage = perPage,
          total = total)
    }
    // Parameter list matches the defaults constructor: the four fields, the int mask, then the
    // marker, passed as null.
    val localConstructor: Constructor<GetDeviceMotionEventsResponse> = this.constructorRef
        ?: GetDeviceMotionEventsResponse::class.java.getDeclaredConstructor(List::class.java,
        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    return localConstructor.newInstance(eventData, nextPageCursor, perPage, total,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GetDeviceMotionEventsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventData")
    eventDataAdapter.toJson(writer, value.eventData)
    writer.name("nextPageCursor")
    nextPageCursorAdapter.toJson(writer, value.nextPageCursor)
    writer.name("perPage")
    integerAdapter.toJson(writer, value.perPage)
    writer.name("total")
    integerAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
