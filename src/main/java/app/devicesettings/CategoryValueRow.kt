/*
 * Row that shows a setting group's category value, falling back to a placeholder when there is
 * none.
 */
package app.devicesettings

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup

class CategoryValueRow(
    private val context: Context,
    group: SettingGroup,
) : SettingGroupItem(group) {

    override fun getViewType(): Int {
        return 11
    }

    fun getDisplayValue(): String {
        // Both null and an empty categoryValue show "--".
        return if (!categoryValue.isNullOrEmpty()) {
            categoryValue
        } else {
            "--"
        }
    }

    companion object
}
