/*
 * Converts SessionDescriptionMessage to and from a JSON object whose keys "to", "sdp" and "from"
 * map to receiverName, sdp and senderName. The nested "sdp" object goes through Moshi's adapter
 * for SessionDescriptionJSON. fromJson records in mask0 whether "from" was seen. If it was, the
 * constructor is called directly; otherwise the default-argument constructor is called by
 * reflection, so senderName takes its declared default.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionDescriptionMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionDescriptionMessage>() {
  /**
   * Caches the default-argument constructor after the first read that lacks "from", so later reads
   * skip the reflective lookup. It is volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<SessionDescriptionMessage>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("to", "sdp", "from")

  @Suppress("detekt.UnusedPrivateProperty")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(), "receiverName")

  private val sessionDescriptionJSONAdapter: JsonAdapter<SessionDescriptionJSON> =
      moshi.adapter(SessionDescriptionJSON::class.java, setOf(), "sdp")

  @Suppress("detekt.UnusedPrivateProperty")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "senderName")

  override fun toString(): String = buildString(capacity = 47) {
    append("GeneratedJsonAdapter(").append("SessionDescriptionMessage").append(')')
  }

  @Suppress("detekt.LongMethod", "detekt.ComplexMethod")
  override fun fromJson(reader: JsonReader): SessionDescriptionMessage {
    var receiverName: String? = null
    var sdp: SessionDescriptionJSON? = null
    var senderName: String? = null
    // All bits start set. In Kotlin's default-argument constructor a set bit means the parameter
    // uses its default, and bit 0x4 stands for senderName.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            receiverName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("receiverName", "to", reader)
        1 ->
            sdp = sessionDescriptionJSONAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("sdp", "sdp", reader)
        2 -> {
          senderName = nullableStringAdapter.fromJson(reader)
          // This clears bit 0x4 even when "from" is JSON null, so an explicit null is passed
          // through instead of the default. For example, -1 and -0x5 gives -0x5.
          mask0 = mask0 and -0x5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("detekt.UseCheckOrError")
    if (mask0 == -0x5) {
      return SessionDescriptionMessage(
          receiverName = receiverName ?: throw Util.missingProperty("receiverName", "to", reader),
          sdp = sdp ?: throw Util.missingProperty("sdp", "sdp", reader),
          senderName = senderName
      )
    } else {
      @Suppress("detekt.LocalVariableName", "detekt.VariableNaming")
      val localConstructor: Constructor<SessionDescriptionMessage> = this.constructorRef ?:
          SessionDescriptionMessage::class.java.getDeclaredConstructor(java.lang.String::class.java,
          SessionDescriptionJSON::class.java, java.lang.String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments must follow the order of the lookup above: the three properties, then the mask,
      // then null for the marker. A missing "to" is reported before a missing "sdp".
      return localConstructor.newInstance(
          receiverName ?: throw Util.missingProperty("receiverName", "to", reader),
          sdp ?: throw Util.missingProperty("sdp", "sdp", reader),
          senderName,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SessionDescriptionMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to")
    stringAdapter.toJson(writer, value_.receiverName)
    writer.name("sdp")
    sessionDescriptionJSONAdapter.toJson(writer, value_.sdp)
    writer.name("from")
    // A null senderName is written as JSON null, and whether the "from" pair then appears depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.senderName)
    writer.endObject()
  }
}
