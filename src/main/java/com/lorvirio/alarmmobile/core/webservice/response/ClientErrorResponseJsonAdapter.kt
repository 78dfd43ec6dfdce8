/*
 * Converts ClientErrorResponse to and from a JSON object with the single key detail. fromJson
 * clears a bit in a mask when it sees detail. It then calls the plain constructor if detail was
 * present, or otherwise a cached reflective constructor that applies the Kotlin default.
 */
package com.lorvirio.alarmmobile.core.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ClientErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClientErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  @Volatile
  private var constructorRef: Constructor<ClientErrorResponse>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ClientErrorResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ClientErrorResponse {
    var errorMessage: String? = null
    // Every bit starts set, and clearing bit 0 marks detail as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for detail throws instead of falling back to the empty default.
          errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage",
              "detail", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means detail was read, so its value goes straight to the constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return ClientErrorResponse(
        errorMessage = errorMessage!!
      )
    } else {
      // When detail is missing the mask stays -1, so the defaults constructor sees bit 0 set and
      // uses the empty string. The lookup runs once and is cached, and two threads racing on the
      // first call only repeat the lookup.
      val localConstructorRef = this.constructorRef
          ?: ClientErrorResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructorRef.newInstance(
          errorMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ClientErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
