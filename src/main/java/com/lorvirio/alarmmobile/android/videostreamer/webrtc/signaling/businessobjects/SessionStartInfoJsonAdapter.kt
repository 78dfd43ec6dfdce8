/*
 * Reads and writes SessionStartInfo as a JSON object with the keys sessionId, publisher_peer_id
 * and iceServers. fromJson walks the object and stores each field in a nullable local. Once the
 * object closes, it checks that all three fields were set and only then calls the constructor.
 * toJson writes the same three keys in a fixed order. One string adapter serves both id fields,
 * and the list adapter hands each element to the Moshi adapter for IceServerJSON.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class SessionStartInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SessionStartInfo>() {
  /**
   * selectName returns indices 0, 1 and 2 in this key order, so reordering the keys without
   * changing the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
      "publisher_peer_id", "iceServers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val listOfIceServerJSONAdapter: JsonAdapter<List<IceServerJSON>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IceServerJSON::class.java),
      emptySet(), "iceServers")

  override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("SessionStartInfo").append(')').toString()

  override fun fromJson(reader: JsonReader): SessionStartInfo {
    var sessionId: String? = null
    var publisherPeerId: String? = null
    var iceServers: List<IceServerJSON>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          sessionId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, while an absent key fails only after the
          // loop.
          if (sessionId == null) {
            throw Util.unexpectedNull("sessionId", "sessionId", reader)
          }
        }
        1 -> {
          publisherPeerId = stringAdapter.fromJson(reader)
          if (publisherPeerId == null) {
            throw Util.unexpectedNull("publisherPeerId", "publisher_peer_id", reader)
          }
        }
        2 -> {
          iceServers = listOfIceServerJSONAdapter.fromJson(reader)
          if (iceServers == null) {
            throw Util.unexpectedNull("iceServers", "iceServers", reader)
          }
        }
        -1 -> {
          // Unknown keys and their values, nested ones included, are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"sessionId":"a","iceServers":[]} passes this check and then throws
    // missingProperty for publisher_peer_id.
    var result0 = sessionId
    if (result0 == null) {
      throw Util.missingProperty("sessionId", "sessionId", reader)
    }
    var result1 = publisherPeerId
    if (result1 == null) {
      throw Util.missingProperty("publisherPeerId", "publisher_peer_id", reader)
    }
    var result2 = iceServers
    if (result2 == null) {
      throw Util.missingProperty("iceServers", "iceServers", reader)
    }
    return SessionStartInfo(
        sessionId = result0,
        publisherPeerId = result1,
        iceServers = result2
        )
  }

  override fun toJson(writer: JsonWriter, value_: SessionStartInfo?) {
    // A null value is rejected, so callers who want null written must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("publisher_peer_id")
    stringAdapter.toJson(writer, value_.publisherPeerId)
    writer.name("iceServers")
    listOfIceServerJSONAdapter.toJson(writer, value_.iceServers)
    writer.endObject()
  }
}
