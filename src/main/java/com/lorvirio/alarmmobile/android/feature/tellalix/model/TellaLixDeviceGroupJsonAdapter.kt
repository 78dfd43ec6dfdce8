/*
 * Converts TellaLixDeviceGroup to and from JSON by hand with Moshi's streaming reader and writer.
 * Writing emits all seven keys in a fixed order. Reading matches keys against the options table,
 * decodes each with a shared per-type adapter, and records which keys arrived in a bit mask. When
 * all seven arrive, the primary constructor is called directly. Otherwise the mask is handed to
 * the Kotlin default-arguments constructor, looked up once by reflection and cached, so missing
 * keys get the data class defaults.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class TellaLixDeviceGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TellaLixDeviceGroup>() {
    @Volatile
    private var constructorRef: Constructor<TellaLixDeviceGroup>? = null

    /**
     * selectName returns an index into this list, so the order here must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "GroupId",
            "CustomerId",
            "GroupName",
            "GroupState",
            "SirenActivated",
            "CountdownDurationSeconds",
            "DeviceList",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "sirenActivated")
    /**
     * Built from the parameterized type List<TellaLixDevice>, so each element is decoded by
     * Moshi's adapter for TellaLixDevice.
     */
    private val deviceListAdapter: JsonAdapter<List<TellaLixDevice>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TellaLixDevice::class.java),
            emptySet(),
            "deviceList",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: TellaLixDeviceGroup?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, under the same key names fromJson reads,
        // so fromJson reading this output fills every property from the JSON.
        writer.beginObject()
        writer.name("GroupId")
        intAdapter.toJson(writer, value_.id)

        writer.name("CustomerId")
        intAdapter.toJson(writer, value_.customerId)

        writer.name("GroupName")
        stringAdapter.toJson(writer, value_.name)

        writer.name("GroupState")
        intAdapter.toJson(writer, value_.groupStatusEnumValue)

        writer.name("SirenActivated")
        booleanAdapter.toJson(writer, value_.sirenActivated)

        writer.name("CountdownDurationSeconds")
        intAdapter.toJson(writer, value_.countdownDurationSeconds)

        writer.name("DeviceList")
        deviceListAdapter.toJson(writer, value_.deviceList)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TellaLixDeviceGroup {
        // The Ints and the Boolean start as 0 or false rather than null because newInstance
        // unboxes them into primitive parameters and would reject null; each placeholder is
        // ignored while its mask bit stays set.
        var groupId: Int? = 0
        var customerId: Int? = 0
        var groupName: String? = null
        var groupState: Int? = 0
        var sirenActivated: Boolean? = false
        var countdownDurationSeconds: Int? = 0
        var deviceList: List<TellaLixDevice>? = null
        // -1 has every bit set, and reading the nth key clears bit n; after reading only GroupId
        // and GroupName, the low seven bits are 1111010.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known key throws through unexpectedNull, which names both the
            // property and the key; a repeated key overwrites the earlier value and clears the
            // same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    groupId =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "id",
                                "GroupId",
                                reader,
                            )

                    // Clearing bit 0 makes the default constructor use the parsed GroupId instead
                    // of the default -1.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    customerId =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "customerId",
                                "CustomerId",
                                reader,
                            )

                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    groupName =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "name",
                                "GroupName",
                                reader,
                            )

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    groupState =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "groupStatusEnumValue",
                                "GroupState",
                                reader,
                            )

                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    sirenActivated =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "sirenActivated",
                                "SirenActivated",
                                reader,
                            )

                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    countdownDurationSeconds =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "countdownDurationSeconds",
                                "CountdownDurationSeconds",
                                reader,
                            )

                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    deviceList =
                        deviceListAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "deviceList",
                                "DeviceList",
                                reader,
                            )

                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next hasNext and selectName would
                    // land on it instead of on the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        return if (mask0 == 0x7F.inv()) {
            // Reached only when all seven bits were cleared, so each local holds a parsed non-null
            // value and none of the casts can fail.
            @Suppress("UNCHECKED_CAST")
            TellaLixDeviceGroup(
                groupId as Int,
                customerId as Int,
                groupName as String,
                groupState as Int,
                sirenActivated as Boolean,
                countdownDurationSeconds as Int,
                deviceList as List<TellaLixDevice>,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<TellaLixDeviceGroup> =
                this.constructorRef ?: TellaLixDeviceGroup::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            // Passing mask0 makes each parameter whose bit is still set take its default. For
            // example, with DeviceList absent, only 0x40 stays set among the low bits, so the
            // group gets an empty list. The final null fills the marker parameter.
            localConstructor.newInstance(
                groupId,
                customerId,
                groupName,
                groupState,
                sirenActivated,
                countdownDurationSeconds,
                deviceList,
                mask0,
                null,
            )
        }
    }

    /**
     * Returns a fixed label naming the adapted type; 42 is only the builder's initial capacity.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("TellaLixDeviceGroup").append(')')
        }
}
