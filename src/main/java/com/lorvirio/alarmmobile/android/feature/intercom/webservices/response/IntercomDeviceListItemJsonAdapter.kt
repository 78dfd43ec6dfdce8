package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Moshi adapter for [IntercomDeviceListItem] to handle JSON serialization and deserialization.
 */
class IntercomDeviceListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntercomDeviceListItem>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is id, 1 is unitId, 2 is
     * deviceId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "unitId", "deviceId")

    // Adapter for the 'id' string field.
    private val nullableStringIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")

    // Adapter for the 'unitId' and 'deviceId' integer fields.
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "unitId")

    /**
     * Deserializes an [IntercomDeviceListItem] from a JSON reader.
     *
     * @param reader The JSON reader.
     * @return The deserialized [IntercomDeviceListItem].
     */
    override fun fromJson(reader: JsonReader): IntercomDeviceListItem {
        var id: String? = null
        var unitId: Int? = null
        var deviceId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and is skipped along with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, apart from an absent key, which is only caught
                // after the object ends.
                0 -> id = nullableStringIdAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                1 -> unitId = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("unitId", "unitId", reader)
                2 -> deviceId = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("deviceId", "deviceId", reader)
                -1 -> {
                    // Skip unknown properties.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any of the three keys absent from the object fails the whole item; none of them falls
        // back to a default.
        id = id ?: throw JsonUtil.missingProperty("id", "id", reader)
        unitId = unitId ?: throw JsonUtil.missingProperty("unitId", "unitId", reader)
        deviceId = deviceId ?: throw JsonUtil.missingProperty("deviceId", "deviceId", reader)
        return IntercomDeviceListItem(
            id = id,
            unitId = unitId,
            deviceId = deviceId
        )
    }

    /**
     * Serializes an [IntercomDeviceListItem] to a JSON writer.
     *
     * @param writer The JSON writer.
     * @param value_ The [IntercomDeviceListItem] to serialize.
     */
    override fun toJson(writer: JsonWriter, value_: IntercomDeviceListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in the same order, so the output has every property
        // fromJson requires.
        writer.beginObject()
        writer.name("id")
        nullableStringIdAdapter.toJson(writer, value_.id)
        writer.name("unitId")
        intAdapter.toJson(writer, value_.unitId)
        writer.name("deviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }

    /**
     * Returns a string representation of the serialized type.
     *
     * @return A string representing the generated JsonAdapter.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(IntercomDeviceListItem)"
    }
}
