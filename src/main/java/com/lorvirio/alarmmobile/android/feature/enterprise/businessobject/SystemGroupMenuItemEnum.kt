/*
 * Lists the system-group menu item types. Each entry ties a wire integer to a title string
 * resource, a WebViewItemEnum page, a MenuSection and a flag for the bottom navigation More menu.
 * fromInt turns the integer from SystemGroupMenuItem's MenuType back into an entry through a
 * lookup map built once from all entries, returning UNKNOWN when nothing matches.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.businessobject

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum

/**
 * In the entries listed, visibleInBottomNavMoreMenu is true exactly for the PAGES and OTHER
 * sections, and UNKNOWN's title is 0 rather than a string resource.
 */
enum class SystemGroupMenuItemEnum(val value: Int, val title: Int, val webViewItemEnum: WebViewItemEnum, val section: MenuSection, val visibleInBottomNavMoreMenu: Boolean) {

    /**
     * 0
     * An unknown menu item type.
     */
    UNKNOWN(0, 0, WebViewItemEnum.NOT_SET, MenuSection.DASHBOARDS, false),

    /**
     * 1 : System group summary.
     */
    SUMMARY(1, R.string.system_group_menu_summary, WebViewItemEnum.SYSTEM_GROUP_SUMMARY, MenuSection.DASHBOARDS, false),

    /**
     * 2 : System group thermostats.
     */
    THERMOSTATS(2, R.string.system_group_menu_thermostats, WebViewItemEnum.SYSTEM_GROUP_THERMOSTATS, MenuSection.DASHBOARDS, false),

    /**
     * 3 : System group reports.
     */
    REPORTS(3, R.string.system_group_menu_reports, WebViewItemEnum.SYSTEM_GROUP_REPORTS, MenuSection.PAGES, true),

    /**
     * 4 : System group user access.
     */
    USER_ACCESS(4, R.string.system_group_menu_user_access, WebViewItemEnum.SYSTEM_GROUP_USER_ACCESS, MenuSection.PAGES, true),

    /**
     * 5 : System group temperatures.
     */
    TEMPERATURES(5, R.string.system_group_menu_temperatures, WebViewItemEnum.SYSTEM_GROUP_TEMPERATURES, MenuSection.DASHBOARDS, false),

    /**
     * 6 : System group video.
     */
    VIDEO(6, R.string.system_group_menu_video, WebViewItemEnum.SYSTEM_GROUP_VIDEO, MenuSection.DASHBOARDS, false),

    /**
     * 7 : System group users.
     */
    USERS(7, R.string.system_group_menu_users, WebViewItemEnum.SYSTEM_GROUP_USERS, MenuSection.PAGES, true),

    /**
     * 8 : System group occupancy.
     */
    OCCUPANCY(8, R.string.system_group_menu_occupancy, WebViewItemEnum.SYSTEM_GROUP_OCCUPANCY, MenuSection.DASHBOARDS, false),

    /**
     * 9 : System group login information.
     */
    LOGIN_INFORMATION(9, R.string.system_group_menu_login_information, WebViewItemEnum.SYSTEM_GROUP_LOGIN_INFORMATION, MenuSection.OTHER, true),

    /**
     * 10 : System group support.
     */
    SUPPORT(10, R.string.menu_support, WebViewItemEnum.SYSTEM_GROUP_CONTACT_SUPPORT, MenuSection.OTHER, true),

    /**
     * 12 : System group locations overview.
     */
    LOCATIONS_OVERVIEW(12, R.string.system_group_menu_overview, WebViewItemEnum.SYSTEM_GROUP_LOCATIONS_OVERVIEW, MenuSection.DASHBOARDS, false),

    /**
     * 13 : System group fleet.
     */
    FLEET(13, R.string.system_group_menu_fleet, WebViewItemEnum.SYSTEM_GROUP_FLEET, MenuSection.DASHBOARDS, false);

    /**
     * Every entry names one of these sections; UNKNOWN sits in DASHBOARDS.
     */
    enum class MenuSection {
        DASHBOARDS,
        PAGES,
        OTHER
    }

    companion object Converter {
        /**
         * Built when the companion is first used. No entry has the value 11, and if two entries
         * shared a value, associateBy would keep only the later one.
         */
        private val map = values().associateBy(SystemGroupMenuItemEnum::value)
        /**
         * Any unmatched integer, such as 11 or -1, yields UNKNOWN rather than null.
         */
        fun fromInt(type: Int) = map[type] ?: SystemGroupMenuItemEnum.UNKNOWN
    }
}
