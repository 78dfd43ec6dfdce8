/*
 * Holds one light as decoded by Moshi from JSON with capitalized keys, and presents it to the menu
 * and device layers through MenuItem2 and BaseDevice. The same fields travel between Android
 * components through Parcel, where writeToParcel and CREATOR must keep one shared field order. The
 * derived getters clean raw server values (hex color prefix, level, preset history) each time they
 * are read and store nothing.
 */
package com.lorvirio.alarmmobile.android.feature.lights.webservice.response

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.lorvirio.alarmmobile.android.feature.basedevice.BaseDevice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import alarm.icons.NotificationIcon
import app.solraria.normalize
import app.model2.MenuItem2

@JsonClass(generateAdapter = true)
data class LightItem(
    @Json(name = "CustomerId")
    var customerId: Int = 0,

    @Json(name = "LightId")
    var lightId: Int = 0,

    @Json(name = "DeviceName")
    var lightName: String = "",

    @Json(name = "SupportsDimming")
    var supportsDimming: Boolean = false,

    @Json(name = "LightLevel")
    var rawLightLevel: Int = 0,

    @Json(name = "HasStatus")
    var hasStatus: Boolean = false,

    @Json(name = "LightOnState")
    var lightOnState: Boolean = false,

    @Json(name = "LightSubtype")
    var lightSubType: Int = 0,

    @Json(name = "IsPushButton")
    var isPushButton: Boolean = false,

    @Json(name = "LastCommand")
    var lastCommand: Int = 0,

    @Json(name = "SupportsColorControl")
    var supportsColorControl: Boolean = false,

    @Json(name = "SupportsRGBColorControl")
    var supportsRGBColorControl: Boolean = false,

    @Json(name = "SupportsWhiteLightColorControl")
    var supportsWhiteLightColorControl: Boolean = false,

    @Json(name = "HexStringColorCode")
    var rawHexStringColorCode: String? = null,

    @Json(name = "KelvinPercentage")
    var kelvinPercentage: Int = 0,

    @Json(name = "LightColorFormat")
    var lightColorFormat: Int = 0,

    @Json(name = "RgbwPresetsHistory")
    var rawRgbwPresetsHistory: String? = null,

    @Json(name = "ShowDimmerIfSupported")
    var showDimmerIfSupported: Boolean = false,

    @Json(name = "CustomIcon")
    var rawCustomIcon: Int = NotificationIcon.NOT_SET.value,

    var isLightStateSet: Boolean = false
) : Parcelable,
    MenuItem2,
    BaseDevice {

    /* [MenuItem2] */

    override val itemId: Int
        get() = lightId

    // The menu shows lightName, which defaults to an empty string when the key is absent.
    override val label: String
        get() = lightName

    // 0 without a known state, otherwise 3 when on and 2 when off
    override val index: Int
        get() = when {
            // A state counts as known when the server reported one or the app set it locally, so a
            // locally set state still gives 3 or 2 after hasStatus is false.
            hasStatus || isLightStateSet -> {
                if (lightOnState) {
                    3
                } else {
                    2
                }
            }
            else -> 0
        }

    // Computed on each read from rawCustomIcon, which defaults to the NOT_SET value.
    override val customIcon: NotificationIcon
        get() = NotificationIcon.fromValue(rawCustomIcon)

    // Only the raw int is stored, so the chosen icon survives parceling and later reads of
    // customIcon.
    override fun handleEvent(customIcon: NotificationIcon) {
        this.rawCustomIcon = customIcon.value
    }

    /* [LightItem] */

    override fun describeContents(): Int = 0

    // Each field is written in a fixed order that createFromParcel reads back one for one.
    // Booleans go out as 1 or 0 ints, so adding or moving a field here requires the same change
    // there.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(customerId)
        writeInt(lightId)
        writeString(lightName)
        writeInt(if (supportsDimming) 1 else 0)
        writeInt(rawLightLevel)
        writeInt(if (hasStatus) 1 else 0)
        writeInt(if (lightOnState) 1 else 0)
        writeInt(lightSubType)
        writeInt(if (isPushButton) 1 else 0)
        writeInt(lastCommand)
        writeInt(if (supportsColorControl) 1 else 0)
        writeInt(if (supportsRGBColorControl) 1 else 0)
        writeInt(if (supportsWhiteLightColorControl) 1 else 0)
        writeString(rawHexStringColorCode)
        writeInt(kelvinPercentage)
        writeInt(lightColorFormat)
        writeString(rawRgbwPresetsHistory)
        writeInt(if (showDimmerIfSupported) 1 else 0)
        writeInt(rawCustomIcon)
        writeInt(if (isLightStateSet) 1 else 0)
    }

    // Adds a leading "#" only when missing. For example "FFA500" gives "#FFA500", while "#FFA500"
    // and "" come back unchanged and null stays null. Any string that contains "#" anywhere is
    // returned as is.
    val hexStringColorCode: String?
        get() {
            return rawHexStringColorCode?.let { hexStringColorCode ->
                if (hexStringColorCode.isEmpty() || hexStringColorCode.contains("#")) {
                    rawHexStringColorCode
                } else {
                    "#$hexStringColorCode"
                }
            }
        }

    // Computed on each read by applying the normalize extension to the raw level.
    val lightLevelPercent: Int
        get() = rawLightLevel.normalize()

    // Splits the history on ";", skips empty entries, adds a leading "#" where missing and parses
    // each entry with Color.parseColor, which throws if an entry is not a color string it accepts.
    // A null history gives an empty list.
    val presetColors: List<Int>
        get() {
            // For example "FF0000;;00FF00" yields two colors, parsed from "#FF0000" and "#00FF00".
            return rawRgbwPresetsHistory?.let { rawRgbwPresetsHistory ->
                rawRgbwPresetsHistory.split(";").filter { it.isNotEmpty() }.map { hexColor ->
                    Color.parseColor(if (hexColor.startsWith("#")) hexColor else "#$hexColor")
                }
            } ?: listOf()
        }

    companion object {

        @JvmField
        val CREATOR: Creator<LightItem> = object : Creator<LightItem> {

            // The non-null assertion on lightName holds because writeToParcel always writes a
            // non-null String in that position. The two nullable strings are read without it.
            override fun createFromParcel(parcel: Parcel): LightItem = with(parcel) {
                return LightItem(
                    customerId = readInt(),
                    lightId = readInt(),
                    lightName = readString()!!,
                    supportsDimming = readInt() != 0,
                    rawLightLevel = readInt(),
                    hasStatus = readInt() != 0,
                    lightOnState = readInt() != 0,
                    lightSubType = readInt(),
                    isPushButton = readInt() != 0,
                    lastCommand = readInt(),
                    supportsColorControl = readInt() != 0,
                    supportsRGBColorControl = readInt() != 0,
                    supportsWhiteLightColorControl = readInt() != 0,
                    rawHexStringColorCode = readString(),
                    kelvinPercentage = readInt(),
                    lightColorFormat = readInt(),
                    rawRgbwPresetsHistory = readString(),
                    showDimmerIfSupported = readInt() != 0,
                    rawCustomIcon = readInt(),
                    isLightStateSet = readInt() != 0,
                )
            }

            // Returns an array of nulls of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<LightItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Plain 0xRRGGBB ints with no alpha byte, unlike the values in presetColors, where
         * Color.parseColor sets alpha to 0xFF for six-digit codes.
         */
        @JvmField
        val PRESET_COLORS = listOf(
            0xFEA457,
            0xFBCDA7,
            0x999999,
            0xD6E1FD,
            0xA2BBFA
        )
    }
}
