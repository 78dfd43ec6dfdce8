/*
 * Converts IQRouterItem objects to and from JSON objects with eleven capitalized keys, handing
 * each value, including the nested port forwarding and static lease lists, to a Moshi adapter for
 * its type. fromJson accepts keys in any order, skips unknown ones, and records in a bit mask
 * which of the eleven it saw. When all eleven were seen it calls the primary constructor directly;
 * otherwise it reflectively calls Kotlin's default-arguments constructor so missing properties
 * take IQRouterItem's declared defaults. toJson writes every property in a fixed key order.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class IQRouterItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IQRouterItem>() {
    /**
     * Each index here is the case number matched in fromJson; selectName returns -1 for any key
     * not in this list, and matching is exact, so a key that differs only in letter case is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceId", "IsController", "IPAddress", "MACAddress",
            "DeviceName", "PanelType", "StartingIP", "Netmask", "LeaseLimitSeconds",
            "PortForwardingRules", "StaticLeases")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "deviceId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isController")

    /**
     * Typed nullable because IPAddress is the only string key whose JSON null is stored; the
     * results of stringAdapter are null-checked at every read.
     */
    private val ipAddressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ipAddress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "macAddress")

    private val portForwardingRulesAdapter:
            JsonAdapter<List<IQRouterPortForwardingRulesItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            IQRouterPortForwardingRulesItem::class.java), emptySet(), "portForwardingRules")

    private val staticLeasesAdapter: JsonAdapter<List<IQRouterStaticLeaseItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            IQRouterStaticLeaseItem::class.java), emptySet(), "staticLeases")

    /**
     * Looked up on the first object that lacks a key, then reused; two threads racing on the first
     * lookup both store the same constructor, so either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<IQRouterItem>? = null

    override fun fromJson(reader: JsonReader): IQRouterItem {
        // Primitive slots start non-null because the reflective call unboxes every argument, and a
        // null Int or Boolean would fail there even when the default replaces it.
        var deviceId: Int? = 0
        var isController: Boolean? = false
        var ipAddress: String? = null
        var macAddress: String? = null
        var deviceName: String? = null
        var panelType: Int? = 0
        var startingIP: String? = null
        var netmask: String? = null
        var leaseLimitSeconds: String? = null
        var portForwardingRules: List<IQRouterPortForwardingRulesItem>? = null
        var staticLeases: List<IQRouterStaticLeaseItem>? = null
        // Starts with every bit set; each key that is read clears the bit at its constructor
        // position, and Kotlin's default constructor treats a still-set bit as "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property throws a descriptive error naming both
                    // the property and the JSON key rather than falling back to the default.
                    deviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceId", "DeviceId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isController = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isController", "IsController", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit null still clears the bit, so the object gets null instead of
                    // whatever default IQRouterItem declares.
                    ipAddress = ipAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    macAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "macAddress", "MACAddress", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceName", "DeviceName", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    panelType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "panelType", "PanelType", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    startingIP = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "startingIP", "StartingIP", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    netmask = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "netmask", "Netmask", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    leaseLimitSeconds = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("leaseLimitSeconds",
                                    "LeaseLimitSeconds", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    portForwardingRules = portForwardingRulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    staticLeases = staticLeasesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue
                    // consumes its value, including a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present: no defaults needed, use the primary constructor
        return if (mask0 == 0xfffff800.toInt()) {
            IQRouterItem(deviceId as Int, isController as Boolean, ipAddress, macAddress as String,
                    deviceName as String, panelType as Int, startingIP as String, netmask as String,
                    leaseLimitSeconds as String, portForwardingRules, staticLeases)
        } else {
            // The parameter types must follow IQRouterItem's constructor order exactly, then an
            // Int for the mask and the marker type; reordering or adding a property means updating
            // this list, the bit values and the primary call together.
            val localConstructor: Constructor<IQRouterItem> = constructorRef ?:
                    IQRouterItem::class.java.getDeclaredConstructor(Int::class.java,
                    Boolean::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The mask is passed as the extra Int and null fills the marker parameter, which
            // exists only to make this signature distinct.
            localConstructor.newInstance(deviceId, isController, ipAddress, macAddress, deviceName,
                    panelType, startingIP, netmask, leaseLimitSeconds, portForwardingRules,
                    staticLeases, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IQRouterItem?) {
        // Null objects are refused here; callers needing null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("IsController")
        booleanAdapter.toJson(writer, value_.isController)
        writer.name("IPAddress")
        // With Moshi's default of not serializing nulls, a null ipAddress makes the writer drop
        // the IPAddress key as well as the value.
        ipAddressAdapter.toJson(writer, value_.ipAddress)
        writer.name("MACAddress")
        stringAdapter.toJson(writer, value_.macAddress)
        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("PanelType")
        intAdapter.toJson(writer, value_.panelType)
        writer.name("StartingIP")
        stringAdapter.toJson(writer, value_.startingIP)
        writer.name("Netmask")
        stringAdapter.toJson(writer, value_.netmask)
        writer.name("LeaseLimitSeconds")
        stringAdapter.toJson(writer, value_.leaseLimitSeconds)
        writer.name("PortForwardingRules")
        // Null lists are handled the same way as a null ipAddress: whether the key appears depends
        // on the writer's null setting.
        portForwardingRulesAdapter.toJson(writer, value_.portForwardingRules)
        writer.name("StaticLeases")
        staticLeasesAdapter.toJson(writer, value_.staticLeases)
        writer.endObject()
    }

    /**
     * Names the target type so the adapter can be identified in logs and error output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(IQRouterItem)"
    }
}
