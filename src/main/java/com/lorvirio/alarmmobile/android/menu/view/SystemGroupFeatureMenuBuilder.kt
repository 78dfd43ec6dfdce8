/*
 * Builds the side-menu rows for the selected system group. The group's menu items are filtered by
 * navigation mode and mapped through a fixed table of icons and click actions. A placeholder row
 * is inserted wherever the section changes. Wallet (when available), about and logout rows are
 * then appended after them. Every click goes to the listener passed in at construction, and the
 * colors come from the MenuTheme.
 */
package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.FeatureMenuItem
import android.content.Context

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.SystemGroupMenuItem
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.SystemGroupMenuItemEnum
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.SystemGroupMenuItemEnum.MenuSection
import com.lorvirio.alarmmobile.android.feature.galmenia.permission.GalmeNiaChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.util.Utils

/**
 * The default msaManager is a new MultiSystemAccessManager. Its selected group is read once here
 * to pick the icon, but its menu items are read again on every build call.
 */
internal class SystemGroupFeatureMenuBuilder(
    private val context: Context,
    private val listener: FeatureMenuItemClickListener,
    menuTheme: MenuTheme,
    private val msaManager: MultiSystemAccessManager = MultiSystemAccessManager()
) {

    private val iconColor = menuTheme.iconColorRes

    private val textColor = menuTheme.textColorRes

    /**
     * Chosen once at construction: a commercial group gets the enterprise icon, while a
     * non-commercial or null group gets the property icon. This must stay declared above
     * featureMenuResources, because properties initialize top to bottom.
     */
    private val locationsIcon = if (msaManager.selectedSystemGroup?.isCommercial == true) {
        R.drawable.icn_enterprise_group
    } else {
        R.drawable.icn_property_manage
    }

    /**
     * Maps each menu type to an icon, a click action and a show flag, and every entry here sets
     * the flag to true. A type with no entry, such as UNKNOWN, is skipped by addFeatureMenuItem,
     * so a new enum value needs an entry here to appear.
     */
    private val featureMenuResources = mapOf<SystemGroupMenuItemEnum, Triple<Int, () -> Unit, Boolean>>(
        SystemGroupMenuItemEnum.SUMMARY to
                Triple(locationsIcon, { listener.systemGroupSummaryMenuClicked() }, true),
        SystemGroupMenuItemEnum.FLEET to
                Triple(R.drawable.icn_truck, { listener.systemGroupFleetMenuClicked() }, true),
        SystemGroupMenuItemEnum.LOCATIONS_OVERVIEW to
                Triple(locationsIcon, { listener.systemGroupOverviewMenuClicked() }, true),
        SystemGroupMenuItemEnum.OCCUPANCY to
                Triple(R.drawable.icn_house_ready_early, { listener.systemGroupOccupancyMenuClicked() }, true),
        SystemGroupMenuItemEnum.THERMOSTATS to
                Triple(R.drawable.icn_feature_thermostat, { listener.systemGroupThermostatsMenuClicked() }, true),
        SystemGroupMenuItemEnum.REPORTS to
                Triple(R.drawable.icn_feature_reports, { listener.systemGroupReportsMenuClicked() }, true),
        SystemGroupMenuItemEnum.USER_ACCESS to
                Triple(R.drawable.icn_badge, { listener.systemGroupUserAccessMenuClicked() }, true),
        SystemGroupMenuItemEnum.TEMPERATURES to
                Triple(R.drawable.icn_remote_temperature, { listener.systemGroupTemperaturesMenuClicked() }, true),
        SystemGroupMenuItemEnum.VIDEO to
                Triple(R.drawable.icn_feature_video, { listener.systemGroupVideoMenuClicked() }, true),
        SystemGroupMenuItemEnum.USERS to
                Triple(R.drawable.icn_feature_users, { listener.systemGroupUsersMenuClicked() }, true),
        SystemGroupMenuItemEnum.LOGIN_INFORMATION to
                Triple(R.drawable.icn_feature_login_info, { listener.systemGroupLoginInfoMenuClicked() }, true),
        SystemGroupMenuItemEnum.SUPPORT to
                Triple(R.drawable.icn_feature_contact, { listener.systemGroupContactSupportMenuClicked() }, true)
    )

    /**
     * The list is rebuilt from current manager state on each call: server items come first in
     * their given order, then the local rows.
     */
    fun buildFeatureMenuItems(): List<FeatureMenuItem> {
        val sgMenuItems = msaManager.getSelectedSystemGroupMenuItems()
        val filteredItems = getFilteredMenuItems()
        val featureMenuItems = mutableListOf<FeatureMenuItem>()
        // Starts at the first unfiltered item's section, so no separator leads the list. For
        // example, sections A, A, B give A, A, separator, B. If the first item is filtered out and
        // the next visible one is in another section, a separator does lead.
        var previousMenuSection: MenuSection? = sgMenuItems.firstOrNull()?.menuType?.section

        sgMenuItems
            .filter { it.menuType in filteredItems }
            .forEach {
                val menuSection = it.menuType.section

                // Don't add MenuSection header when bottom nav is active OR if we are on the same MenuSection
                if (!Utils.isBottomNavActive() && previousMenuSection != menuSection) {
                    // Placeholder row with -1 ids, an empty title and 1 in the sixth argument
                    // where feature rows pass 0. Its onClick is null, so tapping it does nothing.
                    featureMenuItems.add(
                        FeatureMenuItem(-1, "", -1, -1, -1, 1, onClick = null)
                    )
                    // Updated only when a separator is added. With bottom nav active no separators
                    // are added, so this value never changes.
                    previousMenuSection = menuSection
                }
                addFeatureMenuItem(it, featureMenuItems)
            }

        addLocalMenuItems(featureMenuItems)
        return featureMenuItems
    }

    /**
     * With bottom nav active, only types flagged visibleInBottomNavMoreMenu pass; otherwise every
     * type except UNKNOWN passes.
     */
    private fun getFilteredMenuItems() = if (Utils.isBottomNavActive()) {
        SystemGroupMenuItemEnum.values().filter { it.visibleInBottomNavMoreMenu }.toSet()
    } else {
        SystemGroupMenuItemEnum.values().filterNot { it == SystemGroupMenuItemEnum.UNKNOWN }.toSet()
    }

    private fun addLocalMenuItems(featureMenuItems: MutableList<FeatureMenuItem>) {
        // The wallet row is added only if the checker reports it downloaded. The about and logout
        // rows below are always appended last, in that order.
        if (GalmeNiaChecker().hasGalmeNiaDownloaded(context)) {
            val walletTitle = context.getString(R.string.menu_wallet)
            featureMenuItems.add(
                FeatureMenuItem(
                    R.string.menu_wallet,
                    walletTitle,
                    R.drawable.icn_mobile_credential,
                    iconColor,
                    textColor,
                    onClick = { listener.walletMenuClicked() }))
        }

        val aboutTitle = context.getString(R.string.menu_about)
        featureMenuItems.add(
            FeatureMenuItem(
                R.string.menu_about,
                aboutTitle,
                R.drawable.icn_feature_about,
                iconColor,
                textColor,
                onClick = { listener.aboutMenuClicked() }
            )
        )

        val logoutTitle = context.getString(R.string.menu_logout)
        featureMenuItems.add(
            FeatureMenuItem(
                R.string.menu_logout,
                logoutTitle,
                R.drawable.icn_logout,
                iconColor,
                textColor,
                onClick = { listener.logoutMenuClicked() }
            )
        )
    }

    // adds corresponding feature menu item if declared in [featureMenuResources]
    private fun addFeatureMenuItem(menuItem: SystemGroupMenuItem, items: MutableList<FeatureMenuItem>) {
        // A type missing from the map adds nothing. The title comes from the enum's title
        // resource, not from the map.
        featureMenuResources[menuItem.menuType]?.let {
            val shouldShow = it.third
            if (shouldShow) {
                val icon = it.first
                val listener = it.second
                val titleResId = menuItem.menuType.title
                val title = context.getString(titleResId)
                items.add(
                    FeatureMenuItem(
                        titleResId,
                        title,
                        icon,
                        iconColor,
                        textColor,
                        0,
                        null,
                        onClick = listener
                    )
                )
            }
        }
    }
}
