/*
 * Orders setting groups by weight, casting each argument to SettingGroup; passing anything else
 * throws ClassCastException at compare time.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.presenter

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup

class SettingGroupNameComparator<T> : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        return compareValues((item1 as SettingGroup).weight, (item2 as SettingGroup).weight)
    }
}
