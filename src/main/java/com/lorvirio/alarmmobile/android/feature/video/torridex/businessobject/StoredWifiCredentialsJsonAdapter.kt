/*
 * Converts StoredWifiCredentials to and from a JSON object whose eight PascalCase keys are fixed
 * in the options table. Reading matches each key to its position in that table, decodes the value
 * with one of three shared delegate adapters and clears one bit of a mask. The mask then picks
 * between a direct constructor call, when all eight keys arrived, and a reflective call to the
 * constructor that fills missing properties with their defaults. Writing always emits all eight
 * keys in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class StoredWifiCredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoredWifiCredentials>() {

    /**
     * 43 is exactly the length of the text built below, so the builder never has to grow.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("StoredWifiCredentials")
        append(')')
    }

    /**
     * selectName returns a key's position in this list, so this order must match the indices 0 to
     * 7 in fromJson and the mask bit each index clears; keys match only when spelled exactly as
     * written here, case included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Ssid", "EncryptionType", "AlgorithmType", "SignalStrength", "EncryptedPassword",
        "NetworkDeviceType", "DeviceOnNetworkList", "FrequencyBand"
    )

    /**
     * One String adapter serves both Ssid and EncryptedPassword.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "ssid"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "encryptionType"
    )

    /**
     * Elements are decoded with whatever adapter Moshi supplies for DeviceOnNetwork.
     */
    private val devicesOnNetworkListAdapter: JsonAdapter<List<DeviceOnNetwork>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeviceOnNetwork::class.java),
        emptySet(), "devicesOnNetworkList"
    )

    /**
     * Holds the reflective defaults constructor after its first lookup; volatile makes the stored
     * reference visible to other threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<StoredWifiCredentials>? = null

    override fun fromJson(reader: JsonReader): StoredWifiCredentials {
        var ssid: String? = null
        // The Int locals start at 0 only as placeholders; a value that is never read is replaced
        // by the property's default through the mask.
        var encryptionType: Int? = 0
        var algorithmType: Int? = 0
        var signalStrength: Int? = 0
        var encryptedPassword: String? = null
        var networkDeviceTypeValue: Int? = 0
        var devicesOnNetworkList: List<DeviceOnNetwork>? = null
        var frequencyBand: Int? = 0
        // Bits 0 to 7 stand for the keys at the same index in options, and all start set, meaning
        // not yet read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in stored
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with an explicit null is an error, unlike a missing key, which
                    // falls back to the default; a repeated key overwrites the earlier value and
                    // clears a bit that is already clear.
                    ssid = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("ssid", "Ssid", reader)
                    // Clears bit 0; the later branches clear bits 1 to 7 in order, for example
                    // 0xfffffffd clears bit 1 for EncryptionType.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    encryptionType = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("encryptionType", "EncryptionType", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    algorithmType = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("algorithmType", "AlgorithmType", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    signalStrength = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("signalStrength", "SignalStrength", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    encryptedPassword = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("encryptedPassword", "EncryptedPassword", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    networkDeviceTypeValue = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("networkDeviceTypeValue", "NetworkDeviceType", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    devicesOnNetworkList = devicesOnNetworkListAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("devicesOnNetworkList", "DeviceOnNetworkList", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    frequencyBand = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("frequencyBand", "FrequencyBand", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The low eight bits are all clear only when every branch from 0 to 7 ran at least once;
        // the upper bits are never touched, so this test yields 0xffffff00.
        if (mask == 0xffffff00.toInt()) {
            // All parameters present
            return StoredWifiCredentials(
                ssid as String,
                encryptionType as Int,
                algorithmType as Int,
                signalStrength as Int,
                encryptedPassword as String,
                networkDeviceTypeValue as Int,
                devicesOnNetworkList as MutableList<DeviceOnNetwork>,
                frequencyBand as Int
            )
        }
        // Reflection fallback so missing properties get their default values
        val constructorRef = constructorCache ?: StoredWifiCredentials::class.java
            .getDeclaredConstructor(
                String::class.java,
                Integer.TYPE, Integer.TYPE, Integer.TYPE, String::class.java,
                Integer.TYPE, List::class.java, Integer.TYPE,
                Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER // mask and constructor marker
            ).also { constructorCache = it }
        // Kotlin's synthetic defaults constructor takes the eight values plus the mask and a
        // marker, and each set bit makes it use the property's default instead of the passed
        // value. For example, JSON holding only Ssid and EncryptionType leaves mask 0xfffffffc, so
        // bits 2 to 7 select defaults for the other six properties.
        return constructorRef.newInstance(
            ssid,
            encryptionType,
            algorithmType,
            signalStrength,
            encryptedPassword,
            networkDeviceTypeValue,
            devicesOnNetworkList,
            frequencyBand,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoredWifiCredentials?) {
        // A null root value is rejected; a caller that needs to write null must use the nullSafe()
        // wrapper named in the message.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All eight keys are written every time, including default values, under the names that
        // options reads back, so reading this output back clears all eight mask bits.
        writer.beginObject()
        writer.name("Ssid")
        stringAdapter.toJson(writer, value.ssid)
        writer.name("EncryptionType")
        intAdapter.toJson(writer, value.encryptionType)
        writer.name("AlgorithmType")
        intAdapter.toJson(writer, value.algorithmType)
        writer.name("SignalStrength")
        intAdapter.toJson(writer, value.signalStrength)
        writer.name("EncryptedPassword")
        stringAdapter.toJson(writer, value.encryptedPassword)
        writer.name("NetworkDeviceType")
        intAdapter.toJson(writer, value.networkDeviceTypeValue)
        writer.name("DeviceOnNetworkList")
        devicesOnNetworkListAdapter.toJson(writer, value.devicesOnNetworkList)
        writer.name("FrequencyBand")
        intAdapter.toJson(writer, value.frequencyBand)
        writer.endObject()
    }
}
