/*
 * Holds a bottom-button setting on top of BaseSetting: a raw integer action code, read as a
 * BottomButtonAction on every access, and a target mobile group id.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BottomButtonSetting : BaseSetting() {
    @Json(name = "bottomButtonAction")
    var bottomButtonActionInt: Int = 0

    /**
     * Recomputed on each read, so changing bottomButtonActionInt changes this at once.
     */
    val bottomButtonAction: BottomButtonAction
        get() = BottomButtonAction.fromValue(bottomButtonActionInt)

    @Json(name = "targetMobileGroupId")
    var bottomButtonTargetMobileGroupId: String = ""

    companion object
}
