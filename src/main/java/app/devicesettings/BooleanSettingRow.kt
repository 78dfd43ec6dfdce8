/*
 * Settings row for an on/off setting, built on AbstractSettingItem with a fixed false for the
 * fourth flag.
 */
package app.devicesettings

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting

class BooleanSettingRow(
    setting: BaseSetting,
    showStandAloneAsClickableRow: Boolean,
    isEditable: Boolean,
) : AbstractSettingItem<BaseSetting>(setting, showStandAloneAsClickableRow, isEditable, false) {

    fun isChecked(): Boolean {
        // Only the exact string "1" counts as checked, so null, "0" or "true" all read as off.
        return currentValue != null && currentValue == "1"
    }

    override fun getViewType(): Int {
        return 7
    }
}
