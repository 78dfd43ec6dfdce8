/*
 * Reads and writes UpdatePelreRelDeviceLocationsResponse as a JSON object with a single key,
 * "welbenorAlarm", whose value goes through a nested Moshi adapter. fromJson records in a bit mask
 * whether that key appeared. It then uses the plain constructor when the key was present, or a
 * reflective default-filling constructor when it was absent. That reflective constructor is cached
 * in a shared field after its first lookup.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class UpdatePelreRelDeviceLocationsResponseJsonAdapter(moshi: Moshi):
    JsonAdapter<UpdatePelreRelDeviceLocationsResponse>(){
    /**
     * selectName returns the index of the name in this list, so 0 means "welbenorAlarm" and -1
     * means any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf<String?>("welbenorAlarm"))

    private val welbenorAlarmAdapter: JsonAdapter<PelreRelAlarmResponse?> =
        moshi.adapter(PelreRelAlarmResponse::class.java, emptySet(), "welbenorAlarm")

    @Volatile
    private var mostSpecificConstructor: Constructor<UpdatePelreRelDeviceLocationsResponse>? = null


    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdatePelreRelDeviceLocationsResponse" + ')'
    }

    override fun fromJson(reader: JsonReader): UpdatePelreRelDeviceLocationsResponse {
        reader.beginObject()

        // Set bits tell the synthetic constructor to use defaults; bit 0 is welbenorAlarm.
        var mask0 = -1
        var welbenorAlarm: PelreRelAlarmResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra response fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, so only a key that is missing
                    // altogether leaves room for the default.
                    welbenorAlarm = welbenorAlarmAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "welbenorAlarm",
                            "welbenorAlarm", reader)
                    // Clearing bit 0 turns -1 into -2, marking welbenorAlarm as supplied.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()

        // For example, {"welbenorAlarm":{...}} leaves -2 and takes this path, while {} leaves -1
        // and falls through; the !! holds because the bit is cleared only after a non-null read.
        if (mask0 == -2) {
            return UpdatePelreRelDeviceLocationsResponse(
                welbenorAlarm = welbenorAlarm!!
            )
        }

        // Falls back to the synthetic constructor that fills in default values
        val localConstructor: Constructor<UpdatePelreRelDeviceLocationsResponse>? =
            mostSpecificConstructor
            ?: UpdatePelreRelDeviceLocationsResponse::class.java.getDeclaredConstructor(
                PelreRelAlarmResponse::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { mostSpecificConstructor = it }

        // The arguments match the looked-up signature: the value, the Int mask, and a null marker.
        return localConstructor!!.newInstance(
            welbenorAlarm,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePelreRelDeviceLocationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("welbenorAlarm")
        welbenorAlarmAdapter.toJson(writer, value_.welbenorAlarm)
        writer.endObject()
    }
}
