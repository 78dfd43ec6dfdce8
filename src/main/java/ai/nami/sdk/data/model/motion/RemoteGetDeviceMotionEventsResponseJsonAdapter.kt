/*
 * Converts RemoteGetDeviceMotionEventsResponse to and from a JSON object with the keys data,
 * next_page_cursor, per_page and total. fromJson reads the keys in any order, skips unknown names,
 * and delegates each element of data to the list adapter Moshi resolves for
 * RemoteDeviceMotionEventData. A bitmask records which keys appeared. When all four appeared, the
 * primary constructor is called; otherwise a reflectively found defaults constructor, cached after
 * first use, fills in the absent fields. toJson writes all four keys in a fixed order.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class RemoteGetDeviceMotionEventsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteGetDeviceMotionEventsResponse>() {
  /**
   * Positions 0 to 3 here are the branch numbers in fromJson, so reordering this list requires
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "next_page_cursor",
      "per_page", "total")

  /**
   * Builds a List<RemoteDeviceMotionEventData> type so Moshi supplies a list adapter that
   * delegates each element to the element adapter.
   */
  private val nullableListOfRemoteDeviceMotionEventDataAdapter: JsonAdapter<List<RemoteDeviceMotionEventData>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RemoteDeviceMotionEventData::class.java), emptySet(), "eventData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageCursor")

  /**
   * Boxed Int allows null; per_page and total share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "perPage")

  @Volatile
  private var constructorRef: Constructor<RemoteGetDeviceMotionEventsResponse>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("RemoteGetDeviceMotionEventsResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): RemoteGetDeviceMotionEventsResponse {
    var localConstructorRef = constructorRef
    var eventData: List<RemoteDeviceMotionEventData>? = null
    var nextPageCursor: String? = null
    var perPage: Int? = null
    var total: Int? = null
    // Bits 0 to 3 stand for data, next_page_cursor, per_page and total; each is cleared when its
    // key is read, even if the value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eventData = nullableListOfRemoteDeviceMotionEventDataAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          perPage = nullableIntAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has the low four bits cleared, meaning every key appeared. If only data and total
    // came, bits 1 and 2 stay set, giving 0xfffffff6, so the defaults constructor is used.
    if (mask == 0xfffffff0.toInt()) {
      return RemoteGetDeviceMotionEventsResponse(
        eventData = eventData,
        nextPageCursor = nextPageCursor,
        perPage = perPage,
        total = total,
      )
    } else {
      localConstructorRef = this.constructorRef
      if (localConstructorRef == null) {
        // The two Int properties are boxed, followed by a primitive int for the mask and then the
        // marker type, matching Kotlin's synthetic defaults constructor.
        localConstructorRef = RemoteGetDeviceMotionEventsResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // The constructor uses the set bits of mask to choose which declared defaults to apply; the
      // marker argument is null.
      return localConstructorRef.newInstance(
        eventData,
        nextPageCursor,
        perPage,
        total,
        mask,
        /* JsonUtil.DEFAULT_CONSTRUCTOR_MARKER */null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemoteGetDeviceMotionEventsResponse?) {
    // Throws on a null value instead of writing JSON null; use nullSafe() for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfRemoteDeviceMotionEventDataAdapter.toJson(writer, value_.eventData)
    writer.name("next_page_cursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.name("per_page")
    nullableIntAdapter.toJson(writer, value_.perPage)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
