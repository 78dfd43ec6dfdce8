/*
 * Converts ModalInformation to and from a JSON object whose keys are Title, Body and ImageUrl.
 * Reading walks the object key by key, matching each name against a fixed option list and decoding
 * every value with one shared String adapter. The object is built only after the closing brace,
 * once all three values are known. Writing emits the three keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModalInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModalInformation>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "Title", "Body", "ImageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * All three keys are required: an explicit JSON null fails at once with unexpectedNull, and an
   * absent key fails after the object ends with missingProperty. A repeated key keeps its last
   * value, and unrecognized keys are skipped.
   */
  override fun fromJson(reader: JsonReader): ModalInformation {
    reader.beginObject()
    var title: String? = null
    var body: String? = null
    var imageUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title",
            reader)
        1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "Body", reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "ImageUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ModalInformation(
        title = title ?: throw Util.missingProperty("title", "Title", reader),
        body = body ?: throw Util.missingProperty("body", "Body", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "ImageUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ModalInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("Body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("ImageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ModalInformation").append(')')
  }
}
