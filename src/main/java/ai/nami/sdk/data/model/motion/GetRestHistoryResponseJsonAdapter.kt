/*
 * Converts GetRestHistoryResponse to and from JSON with Moshi and hands the rest_events array to a
 * RemoteRestEvent list adapter taken from the Moshi instance. fromJson reads the object once and
 * records in a bitmask whether the key appeared. It then builds the result through the plain
 * constructor or through a cached reflective defaults constructor.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GetRestHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRestHistoryResponse>() {
  /**
   * Key table for selectName: index 0 is rest_events, and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rest_events")

  private val nullableListOfRemoteRestEventAdapter: JsonAdapter<List<RemoteRestEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteRestEvent::class.java),
      emptySet(), "restEvents")

  @Volatile
  private var constructorRef: Constructor<GetRestHistoryResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetRestHistoryResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): GetRestHistoryResponse {
    var restEvents: List<RemoteRestEvent>? = null
    // Every bit starts set; bit 0 is cleared once rest_events is read, even when its value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          restEvents = nullableListOfRemoteRestEventAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // An unknown key is dropped together with its whole value, so reading resumes at the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the key was present, so the plain constructor applies; otherwise the mask
    // is still -1, and its set bit 0 tells Kotlin's synthetic constructor to use the declared
    // default for restEvents.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetRestHistoryResponse(
        restEvents = restEvents
      )
    } else {
      val localConstructor: Constructor<GetRestHistoryResponse> = this.constructorRef ?:
          GetRestHistoryResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          restEvents,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetRestHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written on every call, and a null list is passed on to the list adapter.
    writer.name("rest_events")
    nullableListOfRemoteRestEventAdapter.toJson(writer, value_.restEvents)
    writer.endObject()
  }
}
