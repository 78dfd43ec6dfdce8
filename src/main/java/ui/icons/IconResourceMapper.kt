package ui.icons

import app.events.model.IconIds
import app.util3.Transformer
import icons.IconType

class IconResourceMapper : Transformer<IconType, Int> {
    /**
     * Every type not listed, including ones added later, maps to IconIds.propertySingle.
     */
    override fun invoke(inputModel: IconType): Int = when (inputModel) {
        IconType.COMMERCIAL_GROUP_ICON -> IconIds.enterpriseGroup
        IconType.COMMERCIAL_UNIT_ICON -> IconIds.enterpriseOpen
        IconType.RESIDENTIAL_GROUP_ICON -> IconIds.propertyManage
        else -> IconIds.propertySingle
    }
}
