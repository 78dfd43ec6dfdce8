/*
 * Header row for a setting group that returns the header text it was given, unchanged.
 */
package app.devicesettings

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup

class HeaderRow(
    group: SettingGroup,
    private val headerGroupValue: String,
) : SettingGroupItem(group) {

    override fun getViewType(): Int {
        return 10
    }

    fun getHeaderValue(): String {
        return headerGroupValue
    }
}
