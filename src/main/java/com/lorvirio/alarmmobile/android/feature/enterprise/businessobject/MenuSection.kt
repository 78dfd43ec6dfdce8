package com.lorvirio.alarmmobile.android.feature.enterprise.businessobject

import com.lorvirio.alarmmobile.android.R
import systems.Section

/**
 * The system group menu's view of its sections: each section's title, the group that it is listed
 * under, and whether the dark theme's shorter menu offers it (as its bottom navigation's more menu
 * does). Sections that [SystemGroupMenuItemEnum] lists take its values.
 */
object MenuSection {
    private fun itemOf(section: Section) = SystemGroupMenuItemEnum.fromInt(section.value)

    fun isSupported(section: Section): Boolean = itemOf(section).visibleInBottomNavMoreMenu

    fun getGroup(section: Section): SystemGroupMenuItemEnum.MenuSection = itemOf(section).section

    fun getTitleRes(section: Section): Int = when (section) {
        Section.PERSONAL_SAFETY -> R.string.system_group_menu_personal_safety
        Section.DEVICE_ACCESS -> R.string.system_group_menu_device_access
        Section.IDENTITY_PROVIDER_SETUP -> R.string.system_group_menu_identity_provider_setup
        Section.RESTRICTED_ACCESS -> R.string.menu_restricted_access
        Section.NOTIFICATIONS -> R.string.menu_push
        Section.ENTERPRISE_ACTIVITY -> R.string.system_group_menu_enterprise_activity
        Section.COMMUNITY_RESIDENT -> R.string.system_group_menu_community_resident
        else -> itemOf(section).title
    }
}
