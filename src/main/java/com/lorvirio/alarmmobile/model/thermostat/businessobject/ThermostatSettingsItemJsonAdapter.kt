/*
 * Converts ThermostatSettingsItem to and from a JSON object with nineteen capitalized keys. The
 * nested settings list goes through a Moshi list adapter, and every Int and Boolean field goes
 * through one of two shared adapters. Writing emits every key in one fixed order. Reading matches
 * each incoming name against a precomputed options table, stores the decoded value in a local, and
 * clears one mask bit per key seen. When every key was present the primary constructor is called
 * directly. Otherwise the Kotlin default-arguments constructor is found by reflection, cached, and
 * given the mask so that absent parameters can take their declared defaults.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only at construction time, to resolve the three delegate adapters
 * held below.
 */
class ThermostatSettingsItemJsonAdapter(moshi: Moshi) : JsonAdapter<ThermostatSettingsItem>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the when-branch
     * indexes and the mask bits in fromJson. Inserting or reordering a name shifts both. Keys are
     * matched exactly as spelled here, including UsesAcDehumidifer.
     */
    private val options = JsonReader.Options.of(
        "Settings", // 0
        "DeviceId", // 1
        "SupportsLocalDisplayLocking", // 2
        "TempUnits", // 3
        "ComboLogic", // 4
        "EnableFanOnControl", // 5
        "SupportsHumidityControl", // 6
        "HumidityControlEnabled", // 7
        "SupportsHumidifierMode", // 8
        "SupportsDehumidifierMode", // 9
        "HumidifySetpoint", // 10
        "DehumidifySetpoint", // 11
        "UsesAcDehumidifer", // 12
        "MinDehumidifySetpoint", // 13
        "MaxDehumidifySetpoint", // 14
        "MinHumidifySetpoint", // 15
        "MaxHumidifySetpoint", // 16
        "HumidifySetpointEnabled", // 17
        "DehumidifySetpointEnabled" // 18
    )

    /**
     * Resolves the List<ThermostatSettingsConfigurationItem> adapter once per adapter instance.
     * The trailing string is a field label that Moshi uses in error messages.
     */
    private val settingsListAdapter = moshi.adapter<List<ThermostatSettingsConfigurationItem>>(
        Types.newParameterizedType(
            List::class.java,
            ThermostatSettingsConfigurationItem::class.java
        ), emptySet(), "thermostatSettingsConfigurationList"
    )
    /**
     * One Int adapter is reused for all ten Int fields; the deviceId label names only the first of
     * them.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "deviceId")
    /**
     * One Boolean adapter is likewise reused for all eight Boolean fields, whatever its label
     * says.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "supportsLocalDisplayLocking"
    )

    /**
     * Caches the reflective default-arguments constructor across fromJson calls. Volatile makes a
     * stored value visible to other threads. Two threads racing here would each look up an
     * equivalent constructor, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<ThermostatSettingsItem>? = null

    /**
     * Returns a fixed label naming the adapted type, which is how this adapter appears when
     * printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ThermostatSettingsItem)"
    }

    /**
     * Writes all nineteen keys in options order. Output read back by fromJson therefore clears
     * every mask bit and takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: ThermostatSettingsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names written here must stay identical to the options table. Otherwise a round trip
        // would treat them as unknown and silently drop their values.
        writer.beginObject()
        writer.name("Settings")
        settingsListAdapter.toJson(writer, value_.thermostatSettingsConfigurationList)
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("SupportsLocalDisplayLocking")
        booleanAdapter.toJson(writer, value_.supportsLocalDisplayLocking)
        writer.name("TempUnits")
        intAdapter.toJson(writer, value_.temperatureUnits)
        writer.name("ComboLogic")
        intAdapter.toJson(writer, value_.comboLogic)
        writer.name("EnableFanOnControl")
        intAdapter.toJson(writer, value_.enableFanOnControl)
        writer.name("SupportsHumidityControl")
        booleanAdapter.toJson(writer, value_.supportsHumidityControl)
        writer.name("HumidityControlEnabled")
        booleanAdapter.toJson(writer, value_.humidityControlEnabled)
        writer.name("SupportsHumidifierMode")
        booleanAdapter.toJson(writer, value_.supportsHumidifierMode)
        writer.name("SupportsDehumidifierMode")
        booleanAdapter.toJson(writer, value_.supportsDehumidifierMode)
        writer.name("HumidifySetpoint")
        intAdapter.toJson(writer, value_.humidifySetpoint)
        writer.name("DehumidifySetpoint")
        intAdapter.toJson(writer, value_.dehumidifySetpoint)
        writer.name("UsesAcDehumidifer")
        booleanAdapter.toJson(writer, value_.usesAcDehumidifier)
        writer.name("MinDehumidifySetpoint")
        intAdapter.toJson(writer, value_.minDehumidifySetpoint)
        writer.name("MaxDehumidifySetpoint")
        intAdapter.toJson(writer, value_.maxDehumidifySetpoint)
        writer.name("MinHumidifySetpoint")
        intAdapter.toJson(writer, value_.minHumidifySetpoint)
        writer.name("MaxHumidifySetpoint")
        intAdapter.toJson(writer, value_.maxHumidifySetpoint)
        writer.name("HumidifySetpointEnabled")
        booleanAdapter.toJson(writer, value_.isHumidifySetpointEnabled)
        writer.name("DehumidifySetpointEnabled")
        booleanAdapter.toJson(writer, value_.isDehumidifySetpointEnabled)
        writer.endObject()
    }

    /**
     * Reads exactly one JSON object. A missing key leaves its local at the placeholder below with
     * its mask bit still set, and an unknown key is skipped. An explicit null for any known key
     * throws, naming both the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): ThermostatSettingsItem {
        reader.beginObject()
        // Stays null until Settings is read. If that key never appears, null is what reaches the
        // reflective constructor.
        var settingsList: List<ThermostatSettingsConfigurationItem>? = null
        // Zero and false act as placeholders. For a parameter that declares a default, the
        // default-arguments constructor ignores the passed value whenever its mask bit is still
        // set.
        var deviceId: Int = 0
        var supportsLocalDisplayLocking: Boolean = false
        var temperatureUnits: Int = 0
        var comboLogic: Int = 0
        var enableFanOnControl: Int = 0
        var supportsHumidityControl: Boolean = false
        var humidityControlEnabled: Boolean = false
        var supportsHumidifierMode: Boolean = false
        var supportsDehumidifierMode: Boolean = false
        var humidifySetpoint: Int = 0
        var dehumidifySetpoint: Int = 0
        var usesAcDehumidifier: Boolean = false
        var minDehumidifySetpoint: Int = 0
        var maxDehumidifySetpoint: Int = 0
        var minHumidifySetpoint: Int = 0
        var maxHumidifySetpoint: Int = 0
        var isHumidifySetpointEnabled: Boolean = false
        var isDehumidifySetpointEnabled: Boolean = false
        // All 32 bits start set, and option i clears bit 1 shl i, so bits 0 to 18 record which
        // keys were present. A repeated key clears the same bit again, and its later value
        // overwrites the earlier one.
        var mask: Int = -0x1
        while (reader.hasNext()) {
            // For a known name this returns its option index and consumes the name. For an unknown
            // name it returns -1 without consuming it, which is why the -1 branch skips the name
            // before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys and their values, including nested objects, are discarded,
                    // so extra fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here, as for every key below, makes unexpectedNull build a
                    // JsonDataException that is thrown instead of storing null.
                    settingsList = settingsListAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "thermostatSettingsConfigurationList", "Settings", reader
                    )
                    // Settings is option 0, so it clears bit 0x1.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    deviceId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "deviceId", "DeviceId",
                        reader
                    )
                    // Option 1 clears bit 0x2; each later branch clears the next power of two in
                    // step with its index.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    supportsLocalDisplayLocking = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "supportsLocalDisplayLocking",
                            "SupportsLocalDisplayLocking", reader
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    temperatureUnits = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "temperatureUnits",
                        "TempUnits", reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    comboLogic = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "comboLogic",
                        "ComboLogic", reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    enableFanOnControl = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "enableFanOnControl", "EnableFanOnControl", reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    supportsHumidityControl = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "supportsHumidityControl",
                            "SupportsHumidityControl", reader
                        )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    humidityControlEnabled = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "humidityControlEnabled",
                            "HumidityControlEnabled", reader
                        )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    supportsHumidifierMode = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "supportsHumidifierMode",
                            "SupportsHumidifierMode", reader
                        )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    supportsDehumidifierMode = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "supportsDehumidifierMode",
                            "SupportsDehumidifierMode", reader
                        )
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    humidifySetpoint = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "humidifySetpoint",
                        "HumidifySetpoint", reader
                    )
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    dehumidifySetpoint = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "dehumidifySetpoint", "DehumidifySetpoint", reader
                    )
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    // The property usesAcDehumidifier pairs with the key UsesAcDehumidifer. The
                    // key spelling is fixed by both the options table and toJson.
                    usesAcDehumidifier = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "usesAcDehumidifier",
                        "UsesAcDehumidifer", reader
                    )
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    minDehumidifySetpoint = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "minDehumidifySetpoint", "MinDehumidifySetpoint", reader
                    )
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    maxDehumidifySetpoint = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "maxDehumidifySetpoint", "MaxDehumidifySetpoint", reader
                    )
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    minHumidifySetpoint = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "minHumidifySetpoint", "MinHumidifySetpoint", reader
                    )
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    maxHumidifySetpoint = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "maxHumidifySetpoint", "MaxHumidifySetpoint", reader
                    )
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    isHumidifySetpointEnabled = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isHumidifySetpointEnabled", "HumidifySetpointEnabled", reader
                    )
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    isDehumidifySetpointEnabled = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isDehumidifySetpointEnabled", "DehumidifySetpointEnabled", reader
                    )
                    // Option 18 uses the highest bit, 0x40000. Adding a key would need bit 0x80000
                    // plus a matching change to the completeness check below and to the mask
                    // argument.
                    mask = mask and 0x40000.inv()
                }
            }
        }
        // Consumes the closing brace before any item is built, so a truncated or malformed object
        // fails here rather than yielding a partial result.
        reader.endObject()
        // -0x80000 is the mask with bits 0 through 18 cleared and every higher bit set, meaning
        // all nineteen keys were read. Because bit 0 is clear, settingsList was assigned a
        // non-null list, which the unchecked cast relies on. Example: if only DeviceId is missing,
        // bit 0x2 stays set, mask is -0x7FFFE, and control falls to the reflective path.
        if (mask == -0x80000) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ThermostatSettingsItem(
                settingsList as List<ThermostatSettingsConfigurationItem>,
                deviceId,
                supportsLocalDisplayLocking,
                temperatureUnits,
                comboLogic,
                enableFanOnControl,
                supportsHumidityControl,
                humidityControlEnabled,
                supportsHumidifierMode,
                supportsDehumidifierMode,
                humidifySetpoint,
                dehumidifySetpoint,
                usesAcDehumidifier,
                minDehumidifySetpoint,
                maxDehumidifySetpoint,
                minHumidifySetpoint,
                maxHumidifySetpoint,
                isHumidifySetpointEnabled,
                isDehumidifySetpointEnabled
            )
        }

        // The default-arguments constructor is looked up once and cached
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ThermostatSettingsItem> =
            this.constructorRef ?: ThermostatSettingsItem::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes the nineteen values, then the mask, then null for the DefaultConstructorMarker
        // slot. The synthetic constructor substitutes declared defaults where bits remain set. The
        // parameter types requested above must match this argument order exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        return localConstructor.newInstance(
            settingsList,
            deviceId,
            supportsLocalDisplayLocking,
            temperatureUnits,
            comboLogic,
            enableFanOnControl,
            supportsHumidityControl,
            humidityControlEnabled,
            supportsHumidifierMode,
            supportsDehumidifierMode,
            humidifySetpoint,
            dehumidifySetpoint,
            usesAcDehumidifier,
            minDehumidifySetpoint,
            maxDehumidifySetpoint,
            minHumidifySetpoint,
            maxHumidifySetpoint,
            isHumidifySetpointEnabled,
            isDehumidifySetpointEnabled,
            mask,
            null
        )
    }
}
