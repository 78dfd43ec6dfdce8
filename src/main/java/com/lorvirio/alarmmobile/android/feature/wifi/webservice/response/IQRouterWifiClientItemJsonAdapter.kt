/*
 * Converts JSON objects into IQRouterWifiClientItem values and back for thirteen keys, reading
 * strings and nullable integers through Moshi adapters. While reading, each recognised key clears
 * its bit in a mask, and unknown keys are skipped. If every key was seen, the public constructor
 * is called directly. Otherwise the synthetic defaults constructor, found once by reflection and
 * cached, receives the mask so that absent properties take their declared defaults. Writing emits
 * every key in one fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class IQRouterWifiClientItemJsonAdapter(moshi: Moshi) : JsonAdapter<IQRouterWifiClientItem>() {
    /**
     * The index of each name is the value selectName returns, and it matches both the numbered
     * branch and the bit position in fromJson. Adding a key therefore needs a new branch, a new
     * bit and a new constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "DeviceId", "DeviceName", "Description", "DeviceType", "DeviceVendor", "DeviceModel", "StatusDate", "SignalStrength", "SignalStrengthLevel", "SignalStrengthWord", "MACAddress", "IPAddress")

    /**
     * A JSON null for Id is rejected by the check in fromJson, not by this adapter's declared
     * type.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all nine nullable string properties; a JSON null becomes a null property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * The boxed Integer type lets a JSON null be read as null for the three Int? properties, which
     * a primitive int could not hold.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "deviceType")

    @Volatile
    private var constructorRef: Constructor<IQRouterWifiClientItem>? = null

    override fun fromJson(reader: JsonReader): IQRouterWifiClientItem {
        reader.beginObject()
        // A bit stays set while its property is missing from the JSON
        var mask0 = -1
        var id: String? = null
        var deviceId: String? = null
        var deviceName: String? = null
        var description: String? = null
        var deviceType: Int? = null
        var deviceVendor: String? = null
        var deviceModel: String? = null
        var statusDate: String? = null
        var signalStrength: Int? = null
        var signalStrengthLevel: Int? = null
        var signalStrengthWord: String? = null
        var macAddress: String? = null
        var ipAddress: String? = null
        // A key that appears twice is read twice and the later value wins; its bit was already
        // cleared the first time.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key's name and value are consumed together, so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // Only Id rejects an explicit null. For the other keys a null is stored and
                    // the key still counts as present.
                    if (id == null) {
                        throw JsonUtil.unexpectedNull("id", "Id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    deviceType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    deviceVendor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    deviceModel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    statusDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    signalStrength = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    signalStrengthLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    signalStrengthWord = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    macAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    ipAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
            }
        }
        reader.endObject()
        // -8192 is the mask with bits 0 to 12 clear, which means every key was seen. If only
        // StatusDate (bit 7) was absent, the mask is -8192 + 128 = -8064, so the defaults path
        // runs and statusDate gets its default of null.
        if (mask0 == -8192) {
            // id is non-null here, because bit 0 can only be clear after the null check above
            // passed.
            return IQRouterWifiClientItem(id as String, deviceId, deviceName, description, deviceType, deviceVendor, deviceModel, statusDate, signalStrength, signalStrengthLevel, signalStrengthWord, macAddress, ipAddress)
        } else {
            // Missing properties are filled in by the constructor that applies the defaults
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // These types must mirror the primary constructor exactly: boxed Integer for each
                // Int? parameter, then a primitive int for the mask, then the marker type. Any
                // change to the data class's properties must be copied here, or the lookup throws.
                constructorRef = IQRouterWifiClientItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // If Id was absent, bit 0 is still set, so the constructor replaces the null id passed
            // here with its default empty string.
            return constructorRef!!.newInstance(
                id,
                deviceId,
                deviceName,
                description,
                deviceType,
                deviceVendor,
                deviceModel,
                statusDate,
                signalStrength,
                signalStrengthLevel,
                signalStrengthWord,
                macAddress,
                ipAddress,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IQRouterWifiClientItem?) {
        if (value_ == null) {
            // Top-level nulls are refused; a caller that needs null support wraps this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Id")
            this.idAdapter.toJson(writer, value_.id)
            writer.name("DeviceId")
            this.stringAdapter.toJson(writer, value_.deviceId)
            writer.name("DeviceName")
            this.stringAdapter.toJson(writer, value_.deviceName)
            writer.name("Description")
            this.stringAdapter.toJson(writer, value_.description)
            // Null integers go through the same kind of nullable adapter, so they are written the
            // same way as null strings.
            writer.name("DeviceType")
            this.nullableIntAdapter.toJson(writer, value_.deviceType)
            writer.name("DeviceVendor")
            this.stringAdapter.toJson(writer, value_.deviceVendor)
            writer.name("DeviceModel")
            this.stringAdapter.toJson(writer, value_.deviceModel)
            writer.name("StatusDate")
            this.stringAdapter.toJson(writer, value_.statusDate)
            writer.name("SignalStrength")
            this.nullableIntAdapter.toJson(writer, value_.signalStrength)
            writer.name("SignalStrengthLevel")
            this.nullableIntAdapter.toJson(writer, value_.signalStrengthLevel)
            writer.name("SignalStrengthWord")
            this.stringAdapter.toJson(writer, value_.signalStrengthWord)
            writer.name("MACAddress")
            this.stringAdapter.toJson(writer, value_.macAddress)
            writer.name("IPAddress")
            this.stringAdapter.toJson(writer, value_.ipAddress)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 44 is the exact length of the finished text.
        val stringBuilder = StringBuilder(44)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("IQRouterWifiClientItem")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
