/*
 * Converts between the lights web-service JSON object and LightItem with Moshi, in both
 * directions. fromJson matches keys by their position in options, reads each value through one of
 * five shared adapters, and records in a bit mask which of the twenty constructor parameters were
 * present. When all twenty are present it calls the constructor directly. Otherwise it caches
 * LightItem's reflective default-argument constructor and calls it with that mask. Three
 * lower-case keys are read separately and applied to the built item afterwards, and toJson writes
 * all twenty-three keys in the same order as options.
 */
package com.lorvirio.alarmmobile.android.feature.lights.webservice.response

import alarm.icons.NotificationIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * Built with a Moshi instance so that each value type's adapter is resolved once, when this
 * adapter is created, rather than on every read.
 */
class LightItemJsonAdapter(moshi: Moshi) : JsonAdapter<LightItem>() {

    /**
     * selectName returns the position of a matched key in this list, so this order fixes the case
     * numbers in fromJson. Positions 0 to 19 follow LightItem's constructor parameters in order,
     * and 20 to 22 are the lower-case keys applied after construction. Matching is exact, so
     * "LightLevel" and "lightLevel" are distinct keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CustomerId",
        "LightId",
        "DeviceName",
        "SupportsDimming",
        "LightLevel",
        "HasStatus",
        "LightOnState",
        "LightSubtype",
        "IsPushButton",
        "LastCommand",
        "SupportsColorControl",
        "SupportsRGBColorControl",
        "SupportsWhiteLightColorControl",
        "HexStringColorCode",
        "KelvinPercentage",
        "LightColorFormat",
        "RgbwPresetsHistory",
        "ShowDimmerIfSupported",
        "CustomIcon",
        "isLightStateSet",
        "lightLevel",
        "hexStringColorCode",
        "customIcon"
    )
    /**
     * One adapter per value type, shared by every field of that type; the name argument only
     * labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "customerId")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lightName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "supportsDimming")
    /**
     * Typed as a nullable String, so the three keys read through it (HexStringColorCode,
     * RgbwPresetsHistory and hexStringColorCode) accept JSON null without a check.
     */
    private val hexStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rawHexStringColorCode")
    /**
     * Reads the lower-case customIcon key as a NotificationIcon, while the capitalised CustomIcon
     * key is read as a plain Int through intAdapter.
     */
    private val customIconAdapter: JsonAdapter<NotificationIcon> = moshi.adapter(NotificationIcon::class.java, emptySet(), "customIcon")

    /**
     * Holds LightItem's default-argument constructor, found by reflection the first time a parse
     * lacks some parameter. It is volatile so other threads see the stored reference. Two threads
     * missing at once both look it up, and each stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LightItem>? = null

    override fun fromJson(reader: JsonReader): LightItem {
        // Primitive parameters start at 0 or false rather than null, because the reflective call
        // passes them as boxed primitives and a null there would fail. Where a key is absent, its
        // mask bit tells the constructor to use its own default instead of this value.
        var customerId: Int? = 0
        var lightId: Int? = 0
        var lightName: String? = null
        var supportsDimming: Boolean? = false
        var rawLightLevel: Int? = 0
        var hasStatus: Boolean? = false
        var lightOnState: Boolean? = false
        var lightSubType: Int? = 0
        var isPushButton: Boolean? = false
        var lastCommand: Int? = 0
        var supportsColorControl: Boolean? = false
        var isSupportsRGBColorControl: Boolean? = false
        var isSupportsWhiteLightColorControl: Boolean? = false
        var rawHexStringColorCode: String? = null
        var isKelvinPercentage: Int? = 0
        var lightColorFormat: Int? = 0
        var rawRgbWPresetsHistory: String? = null
        var showDimmerIfSupported: Boolean? = false
        var rawCustomIcon: Int? = 0
        var isLightStateSet: Boolean? = false

        // These three keys are not constructor parameters, so they have no mask bit.
        // hexStringColorCodeOverride separates an absent key from an explicit null, because null
        // is a valid value for that key.
        var lightLevel: Int? = null
        var hexStringColorCode: String? = null
        var hexStringColorCodeOverride = false
        var customIcon: NotificationIcon? = null

        // Each cleared bit marks a constructor parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means a key outside options. Both its name and its value must be skipped
                    // to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    customerId = intAdapter.fromJson(reader)
                    if (customerId == null) {
                        // unexpectedNull builds an exception that names both the Kotlin property
                        // and the JSON key. It is thrown at the first null, so the remaining keys
                        // are not read.
                        throw JsonUtil.unexpectedNull("customerId", "CustomerId", reader)
                    }

                    // Clears bit 0; case n clears bit n, so case 4 ANDs with 0xffffffef to clear
                    // bit 4. A repeated key overwrites the earlier value and leaves its bit
                    // cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    lightId = intAdapter.fromJson(reader)
                    if (lightId == null) {
                        throw JsonUtil.unexpectedNull("lightId", "LightId", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    lightName = nameAdapter.fromJson(reader)
                    if (lightName == null) {
                        throw JsonUtil.unexpectedNull("lightName", "DeviceName", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    supportsDimming = booleanAdapter.fromJson(reader)
                    if (supportsDimming == null) {
                        throw JsonUtil.unexpectedNull("supportsDimming", "SupportsDimming", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    rawLightLevel = intAdapter.fromJson(reader)
                    if (rawLightLevel == null) {
                        throw JsonUtil.unexpectedNull("rawLightLevel", "LightLevel", reader)
                    }

                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    hasStatus = booleanAdapter.fromJson(reader)
                    if (hasStatus == null) {
                        throw JsonUtil.unexpectedNull("hasStatus", "HasStatus", reader)
                    }

                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    lightOnState = booleanAdapter.fromJson(reader)
                    if (lightOnState == null) {
                        throw JsonUtil.unexpectedNull("lightOnState", "LightOnState", reader)
                    }

                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    lightSubType = intAdapter.fromJson(reader)
                    if (lightSubType == null) {
                        throw JsonUtil.unexpectedNull("lightSubType", "LightSubtype", reader)
                    }

                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    isPushButton = booleanAdapter.fromJson(reader)
                    if (isPushButton == null) {
                        throw JsonUtil.unexpectedNull("isPushButton", "IsPushButton", reader)
                    }

                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    lastCommand = intAdapter.fromJson(reader)
                    if (lastCommand == null) {
                        throw JsonUtil.unexpectedNull("lastCommand", "LastCommand", reader)
                    }

                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    supportsColorControl = booleanAdapter.fromJson(reader)
                    if (supportsColorControl == null) {
                        throw JsonUtil.unexpectedNull("supportsColorControl", "SupportsColorControl", reader)
                    }

                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    isSupportsRGBColorControl = booleanAdapter.fromJson(reader)
                    if (isSupportsRGBColorControl == null) {
                        throw JsonUtil.unexpectedNull("supportsRGBColorControl", "SupportsRGBColorControl", reader)
                    }

                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    isSupportsWhiteLightColorControl = booleanAdapter.fromJson(reader)
                    if (isSupportsWhiteLightColorControl == null) {
                        throw JsonUtil.unexpectedNull("supportsWhiteLightColorControl", "SupportsWhiteLightColorControl", reader)
                    }

                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    rawHexStringColorCode = hexStringAdapter.fromJson(reader)
                    // No null check here. An explicit null still clears bit 13, so the constructor
                    // receives null instead of its default.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    isKelvinPercentage = intAdapter.fromJson(reader)
                    if (isKelvinPercentage == null) {
                        throw JsonUtil.unexpectedNull("kelvinPercentage", "KelvinPercentage", reader)
                    }

                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    lightColorFormat = intAdapter.fromJson(reader)
                    if (lightColorFormat == null) {
                        throw JsonUtil.unexpectedNull("lightColorFormat", "LightColorFormat", reader)
                    }

                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    // Shares the nullable string adapter, so RgbwPresetsHistory accepts null the
                    // same way and still clears bit 16.
                    rawRgbWPresetsHistory = hexStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    showDimmerIfSupported = booleanAdapter.fromJson(reader)
                    if (showDimmerIfSupported == null) {
                        throw JsonUtil.unexpectedNull("showDimmerIfSupported", "ShowDimmerIfSupported", reader)
                    }

                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    rawCustomIcon = intAdapter.fromJson(reader)
                    if (rawCustomIcon == null) {
                        throw JsonUtil.unexpectedNull("rawCustomIcon", "CustomIcon", reader)
                    }

                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    isLightStateSet = booleanAdapter.fromJson(reader)
                    if (isLightStateSet == null) {
                        throw JsonUtil.unexpectedNull("isLightStateSet", "isLightStateSet", reader)
                    }

                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    // Checked for null, but unlike cases 0 to 19 it clears no mask bit, so it
                    // never decides which constructor path runs.
                    lightLevel = intAdapter.fromJson(reader)
                    if (lightLevel == null) {
                        throw JsonUtil.unexpectedNull("lightLevel", "lightLevel", reader)
                    }
                }

                21 -> {
                    hexStringColorCode = hexStringAdapter.fromJson(reader)
                    // Set even when the value read is null, so an explicit null is written over
                    // rawHexStringColorCode after construction.
                    hexStringColorCodeOverride = true
                }

                22 -> {
                    // The decoded icon is not stored here; it is handed to handleEvent once the
                    // item exists.
                    customIcon = customIconAdapter.fromJson(reader)
                    if (customIcon == null) {
                        throw JsonUtil.unexpectedNull("customIcon", "customIcon", reader)
                    }
                }
            }
        }
        reader.endObject()
        // All twenty constructor parameters were present
        if (mask0 == -1048576) {
            // The direct call avoids reflection. The !! cannot fail on this path, since every
            // parameter was read and null-checked; the two nullable strings pass through as read.
            val lightItem = LightItem(
                customerId = customerId!!,
                lightId = lightId!!,
                lightName = lightName!!,
                supportsDimming = supportsDimming!!,
                rawLightLevel = rawLightLevel!!,
                hasStatus = hasStatus!!,
                lightOnState = lightOnState!!,
                lightSubType = lightSubType!!,
                isPushButton = isPushButton!!,
                lastCommand = lastCommand!!,
                supportsColorControl = supportsColorControl!!,
                supportsRGBColorControl = isSupportsRGBColorControl!!,
                supportsWhiteLightColorControl = isSupportsWhiteLightColorControl!!,
                rawHexStringColorCode = rawHexStringColorCode,
                kelvinPercentage = isKelvinPercentage!!,
                lightColorFormat = lightColorFormat!!,
                rawRgbwPresetsHistory = rawRgbWPresetsHistory,
                showDimmerIfSupported = showDimmerIfSupported!!,
                rawCustomIcon = rawCustomIcon!!,
                isLightStateSet = isLightStateSet!!
            )
            // Applied after construction so these override what LightItem initialises; an absent
            // key keeps the constructor's value. The level percent follows the raw level.
            if (hexStringColorCodeOverride) {
                // For example, with HexStringColorCode "A" and hexStringColorCode "B" in the same
                // object, the item ends with rawHexStringColorCode "B", whichever key came first.
                lightItem.rawHexStringColorCode = hexStringColorCode
            }

            if (customIcon != null) lightItem.handleEvent(customIcon)
            return lightItem
        }

        // Missing parameters fall back to their defaults through the synthetic constructor
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter list must match LightItem's constructor in order and type, followed by
            // the Int mask and the marker class that Kotlin adds to its default-argument
            // constructor. A mismatch throws NoSuchMethodException on the first partial parse.
            constructor = LightItem::class.java.getDeclaredConstructor(
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // Arguments follow the same order as the lookup, with mask0 in the mask slot and null in
        // the marker slot. For example, an object with only CustomerId and LightId leaves mask0 =
        // 0xFFFFFFFC (-4). Those two parameters take the values read, and the other eighteen take
        // LightItem's defaults.
        val lightItem = constructor!!.newInstance(
            customerId,
            lightId,
            lightName,
            supportsDimming,
            rawLightLevel,
            hasStatus,
            lightOnState,
            lightSubType,
            isPushButton,
            lastCommand,
            supportsColorControl,
            isSupportsRGBColorControl,
            isSupportsWhiteLightColorControl,
            rawHexStringColorCode,
            isKelvinPercentage,
            lightColorFormat,
            rawRgbWPresetsHistory,
            showDimmerIfSupported,
            rawCustomIcon,
            isLightStateSet,
            mask0,
            null
        )
        // Mirrors the post-construction steps of the direct path, so both paths treat the
        // lower-case keys the same way.
        if (hexStringColorCodeOverride) {
            lightItem.rawHexStringColorCode = hexStringColorCode
        }

        if (customIcon != null) lightItem.handleEvent(customIcon)
        return lightItem
    }

    override fun toJson(writer: JsonWriter, value_: LightItem?) {
        // Null is rejected before beginObject, so nothing is written for it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order matches options. The capitalised keys write the constructor-backed fields, and
        // the last three write lightLevelPercent, hexStringColorCode and customIcon. The output
        // therefore holds both the raw and the lower-case forms of level, color and icon.
        writer.beginObject()
        writer.name("CustomerId")
        intAdapter.toJson(writer, value_.customerId)
        writer.name("LightId")
        intAdapter.toJson(writer, value_.lightId)
        writer.name("DeviceName")
        nameAdapter.toJson(writer, value_.lightName)
        writer.name("SupportsDimming")
        booleanAdapter.toJson(writer, value_.supportsDimming)
        writer.name("LightLevel")
        intAdapter.toJson(writer, value_.rawLightLevel)
        writer.name("HasStatus")
        booleanAdapter.toJson(writer, value_.hasStatus)
        writer.name("LightOnState")
        booleanAdapter.toJson(writer, value_.lightOnState)
        writer.name("LightSubtype")
        intAdapter.toJson(writer, value_.lightSubType)
        writer.name("IsPushButton")
        booleanAdapter.toJson(writer, value_.isPushButton)
        writer.name("LastCommand")
        intAdapter.toJson(writer, value_.lastCommand)
        writer.name("SupportsColorControl")
        booleanAdapter.toJson(writer, value_.supportsColorControl)
        writer.name("SupportsRGBColorControl")
        booleanAdapter.toJson(writer, value_.supportsRGBColorControl)
        writer.name("SupportsWhiteLightColorControl")
        booleanAdapter.toJson(writer, value_.supportsWhiteLightColorControl)
        writer.name("HexStringColorCode")
        hexStringAdapter.toJson(writer, value_.rawHexStringColorCode)
        writer.name("KelvinPercentage")
        intAdapter.toJson(writer, value_.kelvinPercentage)
        writer.name("LightColorFormat")
        intAdapter.toJson(writer, value_.lightColorFormat)
        writer.name("RgbwPresetsHistory")
        hexStringAdapter.toJson(writer, value_.rawRgbwPresetsHistory)
        writer.name("ShowDimmerIfSupported")
        booleanAdapter.toJson(writer, value_.showDimmerIfSupported)
        writer.name("CustomIcon")
        intAdapter.toJson(writer, value_.rawCustomIcon)
        writer.name("isLightStateSet")
        booleanAdapter.toJson(writer, value_.isLightStateSet)
        writer.name("lightLevel")
        // When this output is read back, the item's level comes from the LightLevel key, while the
        // hexStringColorCode written below replaces the raw color code.
        intAdapter.toJson(writer, value_.lightLevelPercent)
        writer.name("hexStringColorCode")
        hexStringAdapter.toJson(writer, value_.hexStringColorCode)
        writer.name("customIcon")
        customIconAdapter.toJson(writer, value_.customIcon)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 31 fits "GeneratedJsonAdapter(LightItem)" exactly: 21 + 9 + 1 characters.
        val string = StringBuilder(31).append("GeneratedJsonAdapter(").append("LightItem").append(')')
        return string.toString()
    }
}
