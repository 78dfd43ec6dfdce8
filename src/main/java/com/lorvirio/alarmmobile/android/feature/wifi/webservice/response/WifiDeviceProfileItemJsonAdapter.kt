/*
 * Reads and writes a profile record as a JSON object with five keys, passing each value through
 * one of three adapters taken from the shared Moshi instance. fromJson records in a bit mask which
 * keys it read. If all five were read, it calls the plain constructor. Otherwise it calls a
 * constructor found by reflection that also receives the mask, and that constructor is stored in
 * constructorRef after the first lookup. toJson always writes the same five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class WifiDeviceProfileItemJsonAdapter(moshi: Moshi) : JsonAdapter<WifiDeviceProfileItem>() {
    /**
     * Each key's position here is the index selectName returns, and the when branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProfileId", "Name", "IsPaused", "IsManagedProfile", "Devices")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPaused")
    private val devicesAdapter: JsonAdapter<List<WifiDeviceItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, WifiDeviceItem::class.java), emptySet(), "devices")

    override fun fromJson(reader: JsonReader): WifiDeviceProfileItem {
        var profileId: String? = null
        var name: String? = null
        var isPaused: Boolean = false
        var isManagedProfile: Boolean = false
        var devices: List<WifiDeviceItem>? = null

        reader.beginObject()
        // Starts with every bit set. Each key read clears its own bit, from 1 for ProfileId up to
        // 0x10 for Devices, so a bit still set marks a key that was absent.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values, so extra
                    // fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a string or boolean key throws, naming both the property and
                    // the JSON key; a key that is simply missing does not throw here.
                    profileId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("profileId", "ProfileId", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("name", "Name", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    isPaused = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isPaused", "IsPaused", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    isManagedProfile = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isManagedProfile", "IsManagedProfile", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // Devices is the only key that accepts null, so no null check follows.
                    devices = devicesAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 is every bit set except the low five, which is reached only when all five
        // keys were read. If Devices is absent, for example, the mask ends at 0xfffffff0. That
        // mask goes, with a null marker, to the reflective constructor, which takes defaults for
        // the parameters whose bits are still set.
        return if (mask == 0xffffffe0.toInt()) {
            WifiDeviceProfileItem(
                profileId as String,
                name as String,
                isPaused,
                isManagedProfile,
                devices,
            )
        } else {
            (constructorRef ?: WifiDeviceProfileItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.java,
                Boolean::class.java,
                List::class.java,
                Int::class.java,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }).newInstance(
                profileId,
                name,
                isPaused,
                isManagedProfile,
                devices,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WifiDeviceProfileItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ProfileId")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("IsPaused")
        booleanAdapter.toJson(writer, value_.isPaused)
        writer.name("IsManagedProfile")
        booleanAdapter.toJson(writer, value_.isManagedProfile)
        writer.name("Devices")
        devicesAdapter.toJson(writer, value_.devices)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("WifiDeviceProfileItem")
        append(')')
    }

    /**
     * Cached constructor, marked volatile so a lookup done on one thread is seen by others; if two
     * threads race, the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<WifiDeviceProfileItem>? = null
}
