/*
 * Sorts SettingItem values by ascending weight; each argument is cast, so other types throw
 * ClassCastException.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.presenter

import app.devicesettings.SettingItem

class SettingWeightComparator<T> : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        return compareValues((item1 as SettingItem).weight, (item2 as SettingItem).weight)
    }
}
