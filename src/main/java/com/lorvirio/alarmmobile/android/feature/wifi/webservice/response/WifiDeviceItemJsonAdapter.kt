/*
 * Converts a WifiDeviceItem to and from a JSON object whose keys are the capitalised names in the
 * options table. fromJson reads the keys in any order into nullable locals and clears one bit of a
 * mask for each property it sees. That mask then picks the constructor. If every property was
 * present, the primary constructor is called. Otherwise a reflective constructor that fills in the
 * data class defaults is looked up once and cached in constructorRef. toJson writes all fifteen
 * properties back under the same keys.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Moshi adapter that reads and writes [WifiDeviceItem].
 */
internal class WifiDeviceItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WifiDeviceItem>() {
    /**
     * The position of each key here is the index that selectName returns, the case number in
     * fromJson's when, and the bit that case clears in the mask. Reordering or inserting a key
     * means updating all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceId", "Description", "Category", "ProfileID", "NodeName", "ConnectionFrequency", "Network", "SignalStrength", "Hostname", "MacAddress", "Manufacturer", "IpAddress", "LeaseTimeRemaining", "IsPaused", "IsOnline")

    /**
     * This one String adapter is shared by all eight String properties. The last argument only
     * names a property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * Shared by all five Int properties, including netmask, which is read from the
     * "SignalStrength" key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "category")

    /**
     * Shared by isPaused and isOnline.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPaused")

    /**
     * This is cached after the first partial object. Volatile lets another thread see the stored
     * reference. Two threads racing may both look it up, and one result simply overwrites the
     * other.
     */
    @Volatile
    private var constructorRef: Constructor<WifiDeviceItem>? = null

    /**
     * An unknown key is skipped. A key given twice keeps its last value. An explicit JSON null for
     * any known key throws, instead of falling back to the default.
     */
    override fun fromJson(reader: JsonReader): WifiDeviceItem {
        reader.beginObject()
        var deviceId: String? = null
        var description: String? = null
        // These 0/false/null starting values are only placeholders. A property that never appears
        // keeps its mask bit set, so the constructor ignores the placeholder and uses the declared
        // default, e.g. Category becomes -1 rather than 0.
        var category: Int? = 0
        var profileID: String? = null
        var nodeName: String? = null
        var connectionFrequency: Int? = 0
        var network: Int? = 0
        var netmask: Int? = 0
        var hostName: String? = null
        var macAddress: String? = null
        var manufacturer: String? = null
        var iPAddress: String? = null
        var leaseTimeRemaining: Int? = 0
        var isPaused: Boolean? = false
        var isOnline: Boolean? = false
        // All 32 bits start set. Bit i is cleared when option i is read, so a set low bit means
        // that property is still missing.
        var mask = -1
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when no
            // key matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value must both be consumed, or the reader would be left in
                    // the middle of a pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceId", "DeviceId", reader)
                    // Clears bit 0. Each case below clears the next bit up, through bit 14 for
                    // IsOnline.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description", "Description", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    category = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("category", "Category", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    profileID = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("profileID", "ProfileID", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    nodeName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("nodeName", "NodeName", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    connectionFrequency = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("connectionFrequency", "ConnectionFrequency", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    network = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("network", "Network", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    // The value of "SignalStrength" is stored into the netmask property.
                    netmask = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("netmask", "SignalStrength", reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    hostName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hostName", "Hostname", reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    macAddress = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("macAddress", "MacAddress", reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    manufacturer = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("manufacturer", "Manufacturer", reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    iPAddress = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iPAddress", "IpAddress", reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    leaseTimeRemaining = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("leaseTimeRemaining", "LeaseTimeRemaining", reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    isPaused = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isPaused", "IsPaused", reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    isOnline = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isOnline", "IsOnline", reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
            }
        }
        // This is reached only after hasNext is false, so every pair in the object has been
        // consumed.
        reader.endObject()
        // All fifteen properties were present, so the primary constructor can be used directly
        if (mask == 0xFFFF8000.toInt()) {
            // The casts cannot fail here, since a cleared bit means the matching local was
            // assigned a non-null value.
            return WifiDeviceItem(
                deviceId = deviceId as String,
                description = description as String,
                category = category as Int,
                profileID = profileID as String,
                nodeName = nodeName as String,
                connectionFrequency = connectionFrequency as Int,
                network = network as Int,
                netmask = netmask as Int,
                hostName = hostName as String,
                macAddress = macAddress as String,
                manufacturer = manufacturer as String,
                iPAddress = iPAddress as String,
                leaseTimeRemaining = leaseTimeRemaining as Int,
                isPaused = isPaused as Boolean,
                isOnline = isOnline as Boolean,
            )
        } else {
            // This resolves the Kotlin constructor that takes every property, then the Int default
            // mask, then the DefaultConstructorMarker. That constructor uses the declared default
            // for each parameter whose mask bit is set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WifiDeviceItem> =
                this.constructorRef
                    ?: WifiDeviceItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: JSON with only DeviceId and IsOnline clears bits 0 and 14, giving mask
            // 0xFFFFBFFE. That is not 0xFFFF8000, so this path runs. It yields description "",
            // category -1 and the other defaults, with the two values read from JSON. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                deviceId,
                description,
                category,
                profileID,
                nodeName,
                connectionFrequency,
                network,
                netmask,
                hostName,
                macAddress,
                manufacturer,
                iPAddress,
                leaseTimeRemaining,
                isPaused,
                isOnline,
                mask,
                null
            )
        }
    }

    /**
     * The output always holds all fifteen keys in the order of options, so it can be read back by
     * fromJson through the primary-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: WifiDeviceItem?) {
        if (value_ == null) {
            // A null item has no JSON form here. Callers that may hold null must use the nullSafe
            // wrapper, which writes a JSON null itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("Category")
        intAdapter.toJson(writer, value_.category)
        writer.name("ProfileID")
        stringAdapter.toJson(writer, value_.profileID)
        writer.name("NodeName")
        stringAdapter.toJson(writer, value_.nodeName)
        writer.name("ConnectionFrequency")
        intAdapter.toJson(writer, value_.connectionFrequency)
        writer.name("Network")
        intAdapter.toJson(writer, value_.network)
        writer.name("SignalStrength")
        // The netmask property is written under "SignalStrength", the same key fromJson reads it
        // from.
        intAdapter.toJson(writer, value_.netmask)
        writer.name("Hostname")
        stringAdapter.toJson(writer, value_.hostName)
        writer.name("MacAddress")
        stringAdapter.toJson(writer, value_.macAddress)
        writer.name("Manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("IpAddress")
        stringAdapter.toJson(writer, value_.iPAddress)
        writer.name("LeaseTimeRemaining")
        intAdapter.toJson(writer, value_.leaseTimeRemaining)
        writer.name("IsPaused")
        booleanAdapter.toJson(writer, value_.isPaused)
        writer.name("IsOnline")
        booleanAdapter.toJson(writer, value_.isOnline)
        writer.endObject()
    }

    /**
     * The capacity of 36 is exactly the length of "GeneratedJsonAdapter(WifiDeviceItem)": 21 + 14
     * + 1 characters.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("WifiDeviceItem").append(')') }
}
