/*
 * Converts a TellaLixDevice to and from a JSON object with the keys DeviceId, CustomerId,
 * DeviceName, State and TroubleConditionType. fromJson matches each key by its index in options
 * and reads it through the shared Int or String adapter. Each key read also clears that key's bit
 * in mask, and unknown keys are skipped. When the object ends, a mask with all five low bits
 * cleared calls the primary constructor. If any key was absent, the values plus mask go to the
 * synthetic defaults constructor, which is found by reflection once and cached. toJson writes all
 * five keys in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [TellaLixDevice].
 */
class TellaLixDeviceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TellaLixDevice>() {
    /**
     * The order sets the indexes selectName returns, 0 for DeviceId through 4 for
     * TroubleConditionType, so the when branches in fromJson must follow it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "DeviceId",
            "CustomerId",
            "DeviceName",
            "State",
            "TroubleConditionType",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Volatile so a constructor stored by one thread is seen by the others; two first calls at
     * once may each look it up, and each stores an equal constructor.
     */
    @Volatile
    private var constructorCache: Constructor<TellaLixDevice>? = null

    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("TellaLixDevice").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): TellaLixDevice {
        // Starts with every bit set; reading a key clears bit 1, 2, 4, 8 or 16, so the low five
        // bits that stay set mark the absent keys.
        var mask = -1
        reader.beginObject()

        // These starting values only reach a constructor for keys that were absent, and there the
        // synthetic constructor replaces them with the class defaults.
        var id: Int? = 0
        var customerId: Int? = 0
        var name: String? = null
        var deviceStatusEnumValue: Int? = 0
        var troubleConditionType: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws instead of falling back to the default, so no field is
                    // ever read as null.
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("id", "DeviceId", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    customerId =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("customerId", "CustomerId", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("name", "DeviceName", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    deviceStatusEnumValue =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("deviceStatusEnumValue", "State", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    troubleConditionType =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "troubleConditionType",
                                "TroubleConditionType",
                                reader,
                            )

                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the five low bits cleared. For example, input with only DeviceId
        // and DeviceName leaves 0xFFFFFFFA, with bits 2, 8 and 16 still set. That takes the
        // reflective path, and customerId, state and trouble condition get their defaults.
        return if (mask == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            TellaLixDevice(
                id as Int,
                customerId as Int,
                name as String,
                deviceStatusEnumValue as Int,
                troubleConditionType as Int,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TellaLixDevice> =
                constructorCache ?: TellaLixDevice::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorCache = it
                }
            // mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                customerId,
                name,
                deviceStatusEnumValue,
                troubleConditionType,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TellaLixDevice?,
    ) {
        // Null values are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.id)
        writer.name("CustomerId")
        intAdapter.toJson(writer, value_.customerId)
        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("State")
        intAdapter.toJson(writer, value_.deviceStatusEnumValue)
        writer.name("TroubleConditionType")
        intAdapter.toJson(writer, value_.troubleConditionType)
        writer.endObject()
    }
}
