/*
 * Converts BatteryInformation to and from a JSON object with the keys IsBatteryPowered and
 * BatteryLevel. Reading loops over the object's names, skips any name that is not in the options
 * table, and reads known values with Boolean and Int adapters taken from Moshi. Writing emits both
 * keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

class BatteryInformationJsonAdapter (
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<BatteryInformation>() {
    /**
     * selectName returns a position in this list, 0 for IsBatteryPowered and 1 for BatteryLevel,
     * and the when branches rely on it.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "IsBatteryPowered",
        "BatteryLevel")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "isBatteryPowered")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "batteryLevel")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): BatteryInformation {
        reader.beginObject()

        // These nullable locals record whether each key was seen, and if a key repeats, the last
        // value wins.
        var isBatteryPowered: Boolean? = null
        var batteryLevel: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is rejected at once as an unexpected null, unlike an absent key,
                    // which is caught only after the object closes.
                    isBatteryPowered = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isBatteryPowered", "IsBatteryPowered", reader)
                }

                1 -> {
                    batteryLevel = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("batteryLevel", "BatteryLevel", reader)
                }
            }
        }
        reader.endObject()
        // Both fields are required, so an object such as {"BatteryLevel": 40} fails here with a
        // missing-property error for IsBatteryPowered.
        return BatteryInformation(
            isBatteryPowered = isBatteryPowered ?: throw com.squareup.moshi.internal.Util.missingProperty("isBatteryPowered", "IsBatteryPowered", reader),
            batteryLevel = batteryLevel ?: throw com.squareup.moshi.internal.Util.missingProperty("batteryLevel", "BatteryLevel", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BatteryInformation?) {
        // Null is not written as JSON null, and callers who need that must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsBatteryPowered")
        booleanAdapter.toJson(writer, value.isBatteryPowered)
        writer.name("BatteryLevel")
        intAdapter.toJson(writer, value.batteryLevel)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BatteryInformation").append(')')
        }
}
