/*
 * Reads and writes IceCandidateJSON objects as JSON with Moshi, using the keys sdpMid,
 * sdpMLineIndex and candidate. fromJson walks the object once and matches each key by its position
 * in options. It rejects explicit nulls and skips unknown keys. It then builds the object either
 * through the plain constructor or, when sdpMid is absent, through a cached reflective constructor
 * that applies sdpMid's default. toJson writes the three fields back in a fixed order.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class IceCandidateJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IceCandidateJSON>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so reordering
   * these names requires reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sdpMid", "sdpMLineIndex",
      "candidate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sdpMid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sdpMLineIndex")

  /**
   * The lookup of the defaults constructor is cached after first use; Volatile makes a reference
   * stored by one thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<IceCandidateJSON>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("IceCandidateJSON").append(')') }

  public override fun fromJson(reader: JsonReader): IceCandidateJSON {
    var sdpMid: String? = null
    var sdpMLineIndex: Int? = null
    var candidate: String? = null
    // Each bit still set in mask0 marks a parameter that should take its default; only bit 0, for
    // sdpMid, is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // sdpMid was declared non-null but is null
          sdpMid  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdpMid",
              "sdpMid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // sdpMLineIndex was declared non-null but is null
          sdpMLineIndex  = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdpMLineIndex",
              "sdpMLineIndex", reader)
        }
        2 -> {
          // candidate was declared non-null but is null
          candidate  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("candidate",
              "candidate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 (0xffffffff), reading sdpMid clears bit 0 to give 0xfffffffe, so this
    // branch runs only when sdpMid was present; that is why the cast cannot fail and the plain
    // constructor can be used.
    if (mask0 == 0xfffffffe.toInt()) {
      return IceCandidateJSON(
        sdpMid = sdpMid as String,
        sdpMLineIndex = sdpMLineIndex ?: throw Util.missingProperty("sdpMLineIndex",
            "sdpMLineIndex", reader),
        candidate = candidate ?: throw Util.missingProperty("candidate", "candidate", reader)
      )
    }
    // Reached only when sdpMid was absent: the constructor takes the three values, the mask and a
    // marker, and the still-set bit 0 makes it use sdpMid's default in place of the null passed.
    val localConstructorRef = constructorRef ?:
        IceCandidateJSON::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructorRef.newInstance(
        sdpMid,
        sdpMLineIndex ?: throw Util.missingProperty("sdpMLineIndex", "sdpMLineIndex", reader),
        candidate ?: throw Util.missingProperty("candidate", "candidate", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: IceCandidateJSON?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unlike reading, writing always emits all three keys, including sdpMid.
    writer.beginObject()
    writer.name("sdpMid")
    stringAdapter.toJson(writer, value.sdpMid)
    writer.name("sdpMLineIndex")
    intAdapter.toJson(writer, value.sdpMLineIndex)
    writer.name("candidate")
    stringAdapter.toJson(writer, value.candidate)
    writer.endObject()
  }
}
