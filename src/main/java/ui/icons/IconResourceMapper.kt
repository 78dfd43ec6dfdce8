/*
 * Chooses an icon id for a menu item icon type.
 */
package ui.icons

import app.events.model.IconIds
import app.util3.Transformer
import app.menuitem.ItemIconType

class IconResourceMapper : Transformer<ItemIconType, Int> {
    /**
     * Three types have their own icons. Every other value, including any added later, falls back
     * to propertySingle.
     */
    override fun invoke(inputModel: ItemIconType): Int = when (inputModel) {
        ItemIconType.COMMERCIAL_GROUP_ICON -> IconIds.enterpriseGroup
        ItemIconType.COMMERCIAL_UNIT_ICON -> IconIds.enterpriseOpen
        ItemIconType.RESIDENTIAL_GROUP_ICON -> IconIds.propertyManage
        else -> IconIds.propertySingle
    }
}
