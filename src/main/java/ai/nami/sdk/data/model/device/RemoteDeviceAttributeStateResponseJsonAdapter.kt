/*
 * Moshi adapter for the paged RemoteDeviceAttributeStateResponse. Every constructor parameter has
 * a default, so fromJson clears one mask bit per key it reads. Unless all four keys were present,
 * it builds the object through the reflected Kotlin defaults constructor. The data list is decoded
 * element by element through the list adapter Moshi provides for RemoteDeviceAttributeState.
 */
package ai.nami.sdk.data.model.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class RemoteDeviceAttributeStateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteDeviceAttributeStateResponse>() {
  /**
   * Reflected defaults constructor, cached after the first read that misses any key.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteDeviceAttributeStateResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "per_page",
      "next_page_cursor")

  private val listOfRemoteDeviceAttributeStateAdapter: JsonAdapter<List<RemoteDeviceAttributeState>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteDeviceAttributeState::class.java), emptySet(),
      "data")

  /**
   * Shared by total and per_page.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "total")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RemoteDeviceAttributeStateResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RemoteDeviceAttributeStateResponse {
    reader.beginObject()
    var data_: List<RemoteDeviceAttributeState>? = null
    // Placeholder zeros; an absent key keeps its mask bit set, so the constructor substitutes the
    // declared default, which is also 0.
    var total: Int = 0
    var perPage: Int = 0
    var cursor: String? = null
    // Each bit still set marks a parameter that keeps its default value
    var mask0 = -1
    while (true) {
      if (!reader.hasNext()) break
      when (reader.selectName(options)) {
        0 -> {
          data_ = listOfRemoteDeviceAttributeStateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
              "per_page", reader)
          mask0 = mask0 and 4.inv()
        }
        // Unlike the nullable fields of the element type, cursor has a default, so it clears bit 8
        // even when the JSON value is null.
        3 -> {
          cursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked value: -1 with bits 1, 2, 4 and 8 cleared is -16; a response without next_page_cursor
    // leaves -8 and goes through reflection.
    if (mask0 == -16) {
      // Every parameter was read, so the constructor is called directly
      return RemoteDeviceAttributeStateResponse(
          data = data_ as List<RemoteDeviceAttributeState>,
          total = total,
          perPage = perPage,
          cursor = cursor,
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values
    val localConstructor: Constructor<RemoteDeviceAttributeStateResponse> = this.constructorRef
        ?: RemoteDeviceAttributeStateResponse::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the lookup signature: four values, the mask, then null for the marker slot.
    // An absent data key passes null here, and the constructor replaces it with an empty list.
    return localConstructor.newInstance(data_, total, perPage, cursor, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RemoteDeviceAttributeStateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRemoteDeviceAttributeStateAdapter.toJson(writer, value_.data)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)
    writer.name("next_page_cursor")
    nullableStringAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }
}
