/*
 * Row for a TextSetting that passes its display flags to AbstractSettingItem and exposes the
 * setting's keyboard type and maximum length.
 */
package app.devicesettings

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextInputType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting

class TextSettingRow(
    setting: TextSetting,
    showStandAloneAsClickableRow: Boolean,
    isEditable: Boolean,
    shouldShowRequiredFieldWarning: Boolean,
) : AbstractSettingItem<TextSetting>(
    setting,
    showStandAloneAsClickableRow,
    isEditable,
    shouldShowRequiredFieldWarning) {

    /**
     * Passed straight through from the setting's keyboardTypeEnum, as is getMaxLength below.
     */
    fun getFormat(): TextInputType {
        return setting.keyboardTypeEnum
    }

    fun getMaxLength(): Int {
        return setting.maxLength
    }


    override fun getViewType(): Int {
        return 6
    }
}
