/*
 * Adds a keyboard code and a length limit to BaseSetting, turning the code into a TextInputType on
 * each read.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class TextSetting : BaseSetting() {
    @Json(name = "keyboardTypeEnum")
    public var keyboardTypeEnumInt: Int = TextInputType.TEXT.value

    /**
     * Unknown codes read as TEXT, while keyboardTypeEnumInt keeps the raw number so it is written
     * back unchanged.
     */
    public val keyboardTypeEnum: TextInputType
        get() = TextInputType.fromValue(keyboardTypeEnumInt)

    @Json(name = "maxLength")
    public var maxLength: Int = 0

    public companion object TextSettingCompanion
}
