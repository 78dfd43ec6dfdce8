/*
 * Converts IceCandidateMessage to and from JSON, mapping the keys to, ice and from onto
 * receiverName, ice and senderName. The nested ice object goes through the IceCandidateJSON
 * adapter obtained from the same Moshi instance. fromJson requires to and ice to be present and
 * non-null, accepts null for from, and skips any other keys. toJson writes all three keys.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IceCandidateMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IceCandidateMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("to", "ice", "from")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "receiverName")

  /**
   * Resolved through moshi, so nested candidates are parsed with whichever adapter that Moshi
   * instance provides for IceCandidateJSON.
   */
  private val iceCandidateJSONAdapter: JsonAdapter<IceCandidateJSON> =
      moshi.adapter(IceCandidateJSON::class.java, emptySet(), "ice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "senderName")

  @Volatile
  private var constructorRef: Constructor<IceCandidateMessage>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("IceCandidateMessage").append(')') }

  public override fun fromJson(reader: JsonReader): IceCandidateMessage {
    var receiverName: String? = null
    var ice: IceCandidateJSON? = null
    var senderName: String? = null
    // Bit 2 tracks senderName, the third parameter and the only one with a default; it is cleared
    // whenever the from key appears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // receiverName was declared non-null but is null
          receiverName  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiverName",
              "to", reader)
        }
        1 -> {
          // ice was declared non-null but is null
          ice  = iceCandidateJSONAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ice",
              "ice", reader)
        }
        2 -> {
          // An explicit JSON null is accepted here and counts as present, so it clears the bit
          // just as a string value does.
          senderName  = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With from present, mask0 is 0xfffffffb and the plain constructor is used, passing senderName
    // even if it was read as null.
    if (mask0 == 0xfffffffb.toInt()) {
      return IceCandidateMessage(
        receiverName = receiverName ?: throw Util.missingProperty("receiverName", "to", reader),
        ice = ice ?: throw Util.missingProperty("ice", "ice", reader),
        senderName = senderName
      )
    }
    // Reached when from was absent: mask0 is still -1, so bit 2 tells the defaults constructor to
    // substitute senderName's default for the null passed; the constructor is looked up once and
    // then reused from constructorRef.
    val localConstructorRef = constructorRef ?:
        IceCandidateMessage::class.java.getDeclaredConstructor(String::class.java,
        IceCandidateJSON::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructorRef.newInstance(
        receiverName ?: throw Util.missingProperty("receiverName", "to", reader),
        ice ?: throw Util.missingProperty("ice", "ice", reader),
        senderName,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: IceCandidateMessage?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to")
    stringAdapter.toJson(writer, value.receiverName)
    writer.name("ice")
    iceCandidateJSONAdapter.toJson(writer, value.ice)
    writer.name("from")
    // senderName goes through the nullable adapter, so a null sender is handed to the writer as a
    // JSON null rather than causing an exception.
    nullableStringAdapter.toJson(writer, value.senderName)
    writer.endObject()
  }
}
