/*
 * Converts PushGeoDevice to and from JSON objects keyed DeviceId, DeviceName and DeviceType.
 * fromJson accepts the keys in any order and records in a bit mask whether DeviceType appeared. It
 * then picks either the primary constructor or Kotlin's synthetic defaults constructor, which it
 * looks up by reflection once and caches. toJson always writes all three keys.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

class PushGeoDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<PushGeoDevice>()  {
    /**
     * Cached reflective constructor; volatile so a lookup made on one thread is seen by others,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PushGeoDevice>? = null

    /**
     * selectName returns an index into this list: 0 for DeviceId, 1 for DeviceName, 2 for
     * DeviceType, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceId", "DeviceName", "DeviceType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deviceType")

    override fun fromJson(reader: JsonReader): PushGeoDevice {
        var deviceId: String? = null
        var deviceName: String? = null
        var deviceType: Int = 0
        // Starts with all bits set; bit 0x4 stands for deviceType, the third constructor
        // parameter, and a set bit tells the defaults constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while an absent key is only
                // caught after the loop by missingProperty.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceId", "DeviceId", reader)
                1 -> deviceName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceName", "DeviceName", reader)
                2 -> {
                    deviceType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceType", "DeviceType", reader)
                    // Clearing bit 0x4 turns -1 into 0xfffffffb, the value the check after the
                    // loop compares against.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask0 == 0xfffffffb.toInt()) {
            return PushGeoDevice(
                deviceId = deviceId ?: throw JsonUtil.missingProperty("deviceId", "DeviceId", reader),
                deviceName = deviceName ?: throw JsonUtil.missingProperty("deviceName", "DeviceName", reader),
                deviceType = deviceType
            )
        }
        // Otherwise the synthetic defaults constructor fills in the properties whose mask bits are still set
        val localConstructor: Constructor<PushGeoDevice> = this.constructorRef
            ?: PushGeoDevice::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments are id, name, deviceType, the mask and a null marker; for
        // {"DeviceId":"a","DeviceName":"b"} the mask stays -1, so deviceType takes its declared
        // default of 0.
        return localConstructor.newInstance(
            deviceId ?: throw JsonUtil.missingProperty("deviceId", "DeviceId", reader),
            deviceName ?: throw JsonUtil.missingProperty("deviceName", "DeviceName", reader),
            deviceType,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushGeoDevice?) {
        // Null is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("DeviceType")
        intAdapter.toJson(writer, value_.deviceType)
        writer.endObject()
    }

    /**
     * The capacity of 35 fits the returned text exactly.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("PushGeoDevice")
        append(')')
    }
}
