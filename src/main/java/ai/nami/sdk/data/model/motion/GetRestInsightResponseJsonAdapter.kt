/*
 * Reads and writes GetRestInsightResponse as a JSON object with one rest_insights array, which a
 * RemoteRestInsight list adapter from Moshi parses. While reading, the adapter tracks in mask0
 * whether that key was seen. A missing key routes construction through Kotlin's defaults
 * constructor, found by reflection once and cached.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GetRestInsightResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRestInsightResponse>() {
  /**
   * selectName returns 0 for rest_insights and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rest_insights")

  private val nullableListOfRemoteRestInsightAdapter: JsonAdapter<List<RemoteRestInsight>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteRestInsight::class.java),
      emptySet(), "restInsights")

  /**
   * The cache is shared by all fromJson calls on this adapter; concurrent first calls may each
   * resolve the constructor, with the same outcome.
   */
  @Volatile
  private var constructorRef: Constructor<GetRestInsightResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetRestInsightResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): GetRestInsightResponse {
    var restInsights: List<RemoteRestInsight>? = null
    // -1 has all bits set, meaning no property has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          restInsights = nullableListOfRemoteRestInsightAdapter.fromJson(reader)
          // Clearing bit 0 records that restInsights came from the JSON, so its default is not
          // applied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for input {} the loop never clears bit 0, mask0 stays -1, and the defaults
    // constructor receives -1 plus a null marker.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetRestInsightResponse(
        restInsights = restInsights
      )
    } else {
      val localConstructor: Constructor<GetRestInsightResponse> = this.constructorRef ?:
          GetRestInsightResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          restInsights,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetRestInsightResponse?) {
    // A null value can't be written as an object here, so the call fails instead of emitting
    // output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rest_insights")
    nullableListOfRemoteRestInsightAdapter.toJson(writer, value_.restInsights)
    writer.endObject()
  }
}
