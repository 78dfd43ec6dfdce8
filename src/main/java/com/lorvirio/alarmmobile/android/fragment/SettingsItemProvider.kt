package com.lorvirio.alarmmobile.android.fragment

import java.util.ArrayList

/**
 * Provides settings screen items.
 */
interface SettingsItemProvider {

    /**
     * Build all the settings needed to populate UI.
     */
    fun buildSettings(settingsFragment: AppSettingsFragment): ArrayList<SettingItem>
}
