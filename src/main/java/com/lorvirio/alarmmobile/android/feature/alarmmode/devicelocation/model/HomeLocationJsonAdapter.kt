/*
 * Maps JSON objects with the keys Latitude, Longitude, Radius and NearbyRadius to and from
 * HomeLocation with Moshi. fromJson reads the keys in any order, rejects JSON nulls and clears one
 * mask bit for each key it finds. When all four keys are present, it calls the primary
 * constructor. Otherwise it calls a reflective defaults constructor, which fills each missing
 * value with its declared default of 0.0. toJson always writes all four keys.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class HomeLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeLocation>() {
    /**
     * The index that selectName returns follows this order, so branch 0 is Latitude and branch 3
     * is NearbyRadius.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Latitude",
        "Longitude",
        "Radius",
        "NearbyRadius",
        )

    /**
     * All four properties are Double, so this one delegate adapter serves every key for both
     * reading and writing.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    /**
     * Caches the reflective constructor across calls. Concurrent first calls may each look it up,
     * and whichever result is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<HomeLocation>? = null

    /**
     * The capacity of 34 is 21 prefix characters, 12 for HomeLocation and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String	 = buildString(34) {
    append("GeneratedJsonAdapter(").append("HomeLocation").append(')')
}

    override fun fromJson(reader: JsonReader): HomeLocation {
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var radius: Double? = 0.0
        var nearbyRadius: Double? = 0.0

        // Starts with all bits set. Bits 0 to 3 are cleared as Latitude, Longitude, Radius and
        // NearbyRadius are read, and a key that appears twice simply clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    // An explicit JSON null fails with an error naming the property and the JSON
                    // key instead of falling back to 0.0.
                    if (latitude == null) {
                        throw JsonUtil.unexpectedNull(
                            "latitude",
                            "Latitude",
                            reader,
                    )}
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw JsonUtil.unexpectedNull(
                            "longitude",
                            "Longitude",
                            reader,
                    )}
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    radius = doubleAdapter.fromJson(reader)
                    if (radius == null) {
                        throw JsonUtil.unexpectedNull(
                            "radius",
                            "Radius",
                            reader,
                    )}
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    nearbyRadius = doubleAdapter.fromJson(reader)
                    if (nearbyRadius == null) {
                        throw JsonUtil.unexpectedNull(
                            "nearbyRadius",
                            "NearbyRadius",
                            reader,
                    )}
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are cleared, so every key was present. For example, a
        // body with only Latitude and Longitude gives 0xfffffffc, and the defaults constructor
        // then sets radius and nearbyRadius to 0.0.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HomeLocation(
                latitude = latitude!!,
                longitude = longitude!!,
                radius = radius!!,
                nearbyRadius = nearbyRadius!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HomeLocation> = this.constructorRef ?:
                HomeLocation::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments follow the declared signature: four doubles, the mask and a null
            // marker. The values still at their local 0.0 are ignored where their bit is set.
            return localConstructor.newInstance(
                latitude,
                longitude,
                radius,
                nearbyRadius,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeLocation?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("Radius")
        doubleAdapter.toJson(writer, value_.radius)
        writer.name("NearbyRadius")
        doubleAdapter.toJson(writer, value_.nearbyRadius)
        writer.endObject()
    }
}
