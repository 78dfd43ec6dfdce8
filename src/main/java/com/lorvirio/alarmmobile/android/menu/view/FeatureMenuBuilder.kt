/*
 * Builds the ordered feature menu for one design and theme. generateMenuIds merges the design's
 * item ids with dealer ids from resources. buildFeatureMenuItems then has a
 * MenuItemsPermissionCallback, run through MultiSystemAccessManager, fill an id-to-item map, and
 * keeps the items in merged order. buildHomeMenuItem makes the home entry, whose view type and
 * settings button depend on write permission. Every click goes to the one shared listener.
 */
package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.SecondaryMenuItem
import app.menu2.FeatureMenuItem
import android.content.Context
import com.lorvirio.alarmmobile.android.R
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.feature.auth.permission.MobileWebServicesWritePermissionChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager

class FeatureMenuBuilder(internal val context: Context, internal val listener: FeatureMenuItemClickListener, menuTheme: MenuTheme, private val menuDesign: MenuDesign) {
    /**
     * Read once at construction, so all items built later share these colors and this view type.
     */
    internal val iconColor: Int = menuTheme.iconColorRes
    internal val textColor: Int = menuTheme.textColorRes
    internal val menuItemViewType: Int = menuTheme.menuItemViewType

    /**
     * The dealer id at index i goes right after the default id equal to dealerLocation[i]. For
     * example, defaults [10, 20, 30] with locations [20] and dealers [99] give [10, 20, 99, 30].
     */
    private fun generateMenuIds(): List<Int> {
        val defaultMenuIds = context.resources.getIntArray(menuDesign.menuItems)
        val dealerIds = context.resources.getIntArray(R.array.dealer_menu_items)
        val dealerLocation = context.resources.getIntArray(R.array.menu_items_before_dealer_items)
        // The two arrays are paired by index. A length mismatch or an empty dealer array turns
        // injection off and returns the defaults unchanged.
        val shouldInjectDealerItems = dealerIds.isNotEmpty() && dealerIds.size == dealerLocation.size
        val fullMenu = mutableListOf<Int>()
        var previousItem = -1

        for (id in defaultMenuIds) {
            // The check runs before each next default id, so nothing is injected before the first
            // item or after the last default. If an injected dealer id is itself a location, its
            // own dealer item follows it.
            while (fullMenu.isNotEmpty() && previousItem >= 0 && shouldInjectDealerItems && dealerLocation.contains(previousItem)) {
                previousItem = dealerIds[dealerLocation.indexOf(previousItem)]
                fullMenu.add(previousItem)
            }
            fullMenu.add(id)
            previousItem = id
        }

        return fullMenu
    }

    fun buildFeatureMenuItems(): List<FeatureMenuItem> {
        val getInt = {key: Int -> context.resources.getInteger(key)}
        val getString = {key: Int -> context.resources.getString(key)}
        val menuItemIds = generateMenuIds()
        val menuItemsMap = HashMap<Int, FeatureMenuItem>()
        val manager = MultiSystemAccessManager()
        manager.execWithPermissionsManager(MenuItemsPermissionCallback(menuItemsMap, getInt, this, manager, getString))
        // The map is read as soon as execWithPermissionsManager returns. Ids without an entry are
        // dropped, and a repeated id repeats the same item.
        val menuItems = menuItemIds.mapNotNull {id -> menuItemsMap[id] }.toMutableList()
        addDebugFeatureMenuItems(menuItems)

        return menuItems
    }

    private fun addDebugFeatureMenuItems(menuItems: List<FeatureMenuItem>) {
    }

    internal fun buildHomeMenuItem(permissionsManager: PermissionsManager, enterpriseFlag: Boolean): FeatureMenuItem {
        val menuItemViewTypeSettingsItem: Pair<Int, SecondaryMenuItem?>
        // View type 0 gets upgraded to view type 2, which carries a settings button
        if (MobileWebServicesWritePermissionChecker().hasSufficientPermissions(permissionsManager) && menuItemViewType == 0) {
            menuItemViewTypeSettingsItem = Pair(
                2,
                SecondaryMenuItem(
                    R.drawable.icn_cog,
                    iconColor
                ) { listener.homeSettingsMenuClicked() })
        } else {
            // Without write permission, or with any theme type other than 0, the theme's type is
            // kept and no settings button is attached.
            menuItemViewTypeSettingsItem = Pair(menuItemViewType, null)
        }
        val homeMenuItem = FeatureMenuItem(
            R.string.menu_alternate_home, context.resources.getString(R.string.menu_alternate_home),
            if (enterpriseFlag) R.drawable.icn_enterprise_open else R.drawable.icn_feature_home,
            iconColor, textColor, menuItemViewTypeSettingsItem.first, menuItemViewTypeSettingsItem.second
        ) {listener.homeMenuClicked()}
        return homeMenuItem
    }
}
