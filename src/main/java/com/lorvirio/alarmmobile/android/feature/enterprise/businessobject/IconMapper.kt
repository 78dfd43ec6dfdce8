/*
 * Maps a menu icon type to the drawable resource id shown for it, through invoke, so an instance
 * is called like a function.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.businessobject

import com.lorvirio.alarmmobile.android.R
import app.menuitem.ItemIconType as MenuIcon

class IconMapper {

    operator fun invoke(inputModel: MenuIcon): Int {
        return when(inputModel) {
            MenuIcon.COMMERCIAL_GROUP_ICON -> {
                R.drawable.icn_enterprise_group
            }
            MenuIcon.COMMERCIAL_UNIT_ICON -> {
                R.drawable.icn_enterprise_open
            }
            MenuIcon.RESIDENTIAL_GROUP_ICON -> {
                R.drawable.icn_property_manage
            }
            else -> R.drawable.icn_property_single
        }
    }

}
