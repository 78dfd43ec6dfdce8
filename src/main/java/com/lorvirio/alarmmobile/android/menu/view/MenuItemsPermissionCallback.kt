/*
 * A callback that receives a PermissionsManager from MultiSystemAccessManager. It holds the
 * builder's id-to-item map, integer and string resource lookups, the builder and the manager.
 * FeatureMenuBuilder reads the map right after the callback is run.
 */
package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.FeatureMenuItem
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager

internal class MenuItemsPermissionCallback(private val menuItemsMap: HashMap<Int, FeatureMenuItem>, private val getInt: (key: Int) -> Int, private val menuBuilder: FeatureMenuBuilder, private val manager: MultiSystemAccessManager, private val getString: (key: Int) -> String) : (PermissionsManager) -> Unit {
    override fun invoke(permissionsManager: PermissionsManager) {
    }
}
