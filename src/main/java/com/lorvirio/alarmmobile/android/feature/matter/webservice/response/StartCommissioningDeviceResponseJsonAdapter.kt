/*
 * Reads and writes StartCommissioningDeviceResponse as a JSON object holding three string keys,
 * sessionId, fabricId and nodeId, all handled by a single String adapter. fromJson gathers the
 * values in any order and skips keys it does not know. It rejects explicit nulls while reading and
 * missing keys after the object ends. toJson emits the three keys in the order listed.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartCommissioningDeviceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartCommissioningDeviceResponse>() {

    /**
     * Indices 0, 1 and 2 returned by selectName correspond to sessionId, fabricId and nodeId in
     * the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "fabricId",
            "nodeId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "sessionId")

    override fun toString(): String = "GeneratedJsonAdapter(StartCommissioningDeviceResponse)"

    override fun fromJson(reader: JsonReader): StartCommissioningDeviceResponse {
        var sessionId: String? = null
        var fabricId: String? = null
        var nodeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"nodeId":"n","sessionId":"s","fabricId":"f"} selects 2, 0 then 1, so
            // arrival order does not matter.
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                1 -> {
                    fabricId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fabricId", "fabricId", reader)
                }
                2 -> {
                    nodeId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("nodeId", "nodeId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so the first absent key in the order sessionId,
        // fabricId, nodeId is the one reported.
        return StartCommissioningDeviceResponse(
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                fabricId = fabricId ?: throw Util.missingProperty("fabricId", "fabricId", reader),
                nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartCommissioningDeviceResponse?) {
        if (value_ == null) {
            // A null value is rejected outright; wrapping this adapter with nullSafe() makes a
            // null write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("fabricId")
        stringAdapter.toJson(writer, value_.fabricId)
        writer.name("nodeId")
        stringAdapter.toJson(writer, value_.nodeId)
        writer.endObject()
    }
}
