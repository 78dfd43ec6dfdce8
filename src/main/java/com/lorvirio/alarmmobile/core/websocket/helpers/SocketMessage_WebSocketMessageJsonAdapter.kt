/*
 * Reads and writes WebSocketMessage objects as JSON objects with capitalized keys, handing each
 * field's value to an Int, Object or String adapter taken from the Moshi instance. fromJson walks
 * the object key by key, matches names against a fixed option list and stores values in locals
 * that start at the data class defaults, then builds the message once the object closes. toJson
 * always writes the same eight keys in a fixed order.
 */
package com.lorvirio.alarmmobile.core.websocket.helpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class SocketMessage_WebSocketMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SocketMessage.WebSocketMessage>() {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is DeviceId through
     * 7 for EventDateUtc, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceId", "EventType", "EventValue",
        "NewState", "Property", "PropertyValue", "QstringForExtraData", "EventDateUtc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deviceId")

    /**
     * Shared by the four untyped fields; Moshi's Object adapter yields maps, lists, strings,
     * booleans, or Double for numbers.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "eventValue")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "qStringForExtraData")

    override fun fromJson(reader: JsonReader): SocketMessage.WebSocketMessage {
        var deviceId = -1
        var eventType = -1
        var eventValue: Any? = null
        var newState: Any? = null
        var property: Any? = null
        var propertyValue: Any? = null
        var qStringForExtraData: String? = null
        var eventDateUtc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value, so extra fields in a
            // payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing DeviceId keeps -1, but an explicit JSON null throws; for example
                // {"EventType":3} gives deviceId -1 and eventType 3.
                0 -> deviceId = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("deviceId", "DeviceId", reader)
                1 -> eventType = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("eventType", "EventType", reader)
                2 -> eventValue = objectAdapter.fromJson(reader)
                3 -> newState = objectAdapter.fromJson(reader)
                4 -> property = objectAdapter.fromJson(reader)
                5 -> propertyValue = objectAdapter.fromJson(reader)
                6 -> qStringForExtraData = stringAdapter.fromJson(reader)
                7 -> eventDateUtc = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SocketMessage.WebSocketMessage(deviceId, eventType, eventValue, newState,
            property, propertyValue, qStringForExtraData, eventDateUtc)
    }

    override fun toJson(writer: JsonWriter, value_: SocketMessage.WebSocketMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values are written only if the writer is set to serialize nulls, so optional fields
        // that are null may be left out of the output.
        writer.beginObject()
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("EventType")
        intAdapter.toJson(writer, value_.eventType)
        writer.name("EventValue")
        objectAdapter.toJson(writer, value_.eventValue)
        writer.name("NewState")
        objectAdapter.toJson(writer, value_.newState)
        writer.name("Property")
        objectAdapter.toJson(writer, value_.property)
        writer.name("PropertyValue")
        objectAdapter.toJson(writer, value_.propertyValue)
        writer.name("QstringForExtraData")
        stringAdapter.toJson(writer, value_.qStringForExtraData)
        writer.name("EventDateUtc")
        stringAdapter.toJson(writer, value_.eventDateUtc)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SocketMessage.WebSocketMessage" + ")"
    }
}
