/*
 * Reads and writes ListPlaceRemote as a JSON object with one places key, passes the array to a
 * moshi adapter for List<PlaceRemote> and skips any other keys.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListPlaceRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<ListPlaceRemote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places")

  private val nullableListOfPlaceRemoteAdapter: JsonAdapter<List<PlaceRemote>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaceRemote::class.java),
      emptySet(), "places")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ListPlaceRemote").append(')') }

  override fun fromJson(reader: JsonReader): ListPlaceRemote {
    var places: List<PlaceRemote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and an explicit null both give null places, while an empty array gives an
        // empty list.
        0 -> places = nullableListOfPlaceRemoteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the next selectName would read a value
          // as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListPlaceRemote(
        places = places
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListPlaceRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    // Null places are handed to the list adapter unchanged.
    nullableListOfPlaceRemoteAdapter.toJson(writer, value_.places)
    writer.endObject()
  }
}
