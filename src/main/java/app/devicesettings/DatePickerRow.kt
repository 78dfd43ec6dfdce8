/*
 * Row for a DatePickerSetting that passes every display flag unchanged to AbstractSettingItem and
 * returns its own view type.
 */
package app.devicesettings

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting

class DatePickerRow(
    setting: DatePickerSetting,
    showStandAloneAsClickableRow: Boolean,
    isEditable: Boolean,
    shouldShowRequiredFieldWarning: Boolean,
) : AbstractSettingItem<DatePickerSetting>(
    setting,
    showStandAloneAsClickableRow,
    isEditable,
    shouldShowRequiredFieldWarning) {

    override fun getViewType(): Int {
        return 8
    }
}
