/*
 * Converts JSON objects with the keys Id, HostName, MACAddress and IPAddress into
 * IQRouterStaticLeaseItem values and back, using Moshi string adapters for each value. While
 * reading, each key that is seen clears its bit in a mask. When all four keys are seen, the plain
 * constructor is called. Otherwise a constructor that takes the mask, found by reflection and
 * cached, fills in the absent properties.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class IQRouterStaticLeaseItemJsonAdapter(moshi: Moshi) : JsonAdapter<IQRouterStaticLeaseItem>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * numbered branches in fromJson; reordering one without the other stores values in the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "HostName", "MACAddress", "IPAddress")

    /**
     * Only the null check in fromJson enforces a non-null Id; this adapter's declared type does
     * not.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hostName")

    @Volatile
    private var constructorRef: Constructor<IQRouterStaticLeaseItem>? = null

    override fun fromJson(reader: JsonReader): IQRouterStaticLeaseItem {
        reader.beginObject()
        // A bit stays set while its property is missing from the JSON
        var mask0 = -1
        var id: String? = null
        var hostName: String? = null
        var macAddress: String? = null
        var ipAddress: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonUtil.unexpectedNull("id", "Id", reader)
                    }
                    // Clearing bit 0 marks Id as seen; an explicit JSON null never reaches this
                    // line because it throws above.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hostName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    macAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    ipAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // -16 has only bits 0 to 3 clear, so all four keys were read; a null for one of the three
        // string keys still counts as read. If HostName was absent, bit 1 stays set and the mask
        // is -14, so the else branch runs.
        if (mask0 == -16) {
            return IQRouterStaticLeaseItem(id as String, hostName, macAddress, ipAddress)
        } else {
            // Missing properties are filled in by the constructor that applies the defaults
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list must match the class's synthetic constructor: the four
                // properties, then an int mask, then the marker type. Any mismatch makes this
                // lookup throw.
                constructorRef = IQRouterStaticLeaseItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // Set bits in the mask tell the constructor which arguments to replace with their
            // defaults; the marker argument is passed as null.
            return constructorRef!!.newInstance(id, hostName, macAddress, ipAddress, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IQRouterStaticLeaseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Id")
            this.idAdapter.toJson(writer, value_.id)
            writer.name("HostName")
            this.stringAdapter.toJson(writer, value_.hostName)
            writer.name("MACAddress")
            this.stringAdapter.toJson(writer, value_.macAddress)
            writer.name("IPAddress")
            this.stringAdapter.toJson(writer, value_.ipAddress)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 45 is the exact length of the finished text, so the builder never grows.
        val stringBuilder = StringBuilder(45)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("IQRouterStaticLeaseItem")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
