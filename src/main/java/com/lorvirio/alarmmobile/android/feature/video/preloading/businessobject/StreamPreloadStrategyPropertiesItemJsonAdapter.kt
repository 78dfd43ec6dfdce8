/*
 * Converts StreamPreloadStrategyPropertiesItem to and from JSON with Moshi. fromJson reads keys in
 * any order, skips unknown ones, and builds the item only if both the strategy code and the camera
 * list are present and non-null. The camera list is parsed by a List adapter that Moshi resolves
 * for StreamPreloadCameraPropertiesItem. toJson writes both keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.preloading.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamPreloadStrategyPropertiesItemJsonAdapter(
    moshi: Moshi) : JsonAdapter<StreamPreloadStrategyPropertiesItem>() {

  /**
   * The position of each name is the index selectName returns, and it must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("StreamPreloadStrategyEnum",
      "StreamPreloadCameraPropertiesList")

  private val streamPreloadStrategyEnumAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "streamPreloadStrategyEnum")

  /**
   * A parameterized List type is needed so that Moshi can find an element adapter for
   * StreamPreloadCameraPropertiesItem. An empty JSON array is accepted and yields an empty list.
   */
  private val streamPreloadCameraPropertiesListAdapter:
      JsonAdapter<List<@JvmSuppressWildcards StreamPreloadCameraPropertiesItem>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
              StreamPreloadCameraPropertiesItem::class.java), emptySet(),
              "streamPreloadCameraPropertiesList")

  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("StreamPreloadStrategyPropertiesItem").append(')')
  }

  override fun fromJson(reader: JsonReader): StreamPreloadStrategyPropertiesItem {
    // Neither property has a default, so no mask is kept, and a null left after the loop means the
    // key was absent.
    var streamPreloadStrategyEnum: Int? = null
    var streamPreloadCameraPropertiesList: List<StreamPreloadCameraPropertiesItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          streamPreloadStrategyEnum = streamPreloadStrategyEnumAdapter.fromJson(reader)
          if (streamPreloadStrategyEnum == null) {
            throw Util.unexpectedNull("streamPreloadStrategyEnum",
                "StreamPreloadStrategyEnum", reader)
          }
        }
        1 -> {
          streamPreloadCameraPropertiesList =
              streamPreloadCameraPropertiesListAdapter.fromJson(reader)
          // A JSON null for the list fails here, while a missing key fails below with a
          // missing-property error.
          if (streamPreloadCameraPropertiesList == null) {
            throw Util.unexpectedNull("streamPreloadCameraPropertiesList",
                "StreamPreloadCameraPropertiesList", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values are checked again here because either key may be absent from the object.
    return StreamPreloadStrategyPropertiesItem(
        streamPreloadStrategyEnum = streamPreloadStrategyEnum ?: throw
            Util.missingProperty("streamPreloadStrategyEnum", "StreamPreloadStrategyEnum",
                reader),
        streamPreloadCameraPropertiesList = streamPreloadCameraPropertiesList ?: throw
            Util.missingProperty("streamPreloadCameraPropertiesList",
                "StreamPreloadCameraPropertiesList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StreamPreloadStrategyPropertiesItem?) {
    if (value == null) {
      // A null item cannot be written, and callers are told to wrap the adapter with nullSafe()
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("StreamPreloadStrategyEnum")
    streamPreloadStrategyEnumAdapter.toJson(writer, value.streamPreloadStrategyEnum)
    writer.name("StreamPreloadCameraPropertiesList")
    streamPreloadCameraPropertiesListAdapter.toJson(writer,
        value.streamPreloadCameraPropertiesList)
    writer.endObject()
  }
}
