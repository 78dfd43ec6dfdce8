/*
 * Turns the prop and val attributes of one property element into an AmbientDevicePropertyItem.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.parser

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.businessonject.AmbientDevicePropertyEnum
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientDevicePropertyItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser

import org.apache.commons.lang3.EnumUtils
import org.xmlpull.v1.XmlPullParser

class AmbientDevicePropertyItemParser : BaseParser<AmbientDevicePropertyItem>() {
    override fun doParse(parser: XmlPullParser): AmbientDevicePropertyItem {
        val response = AmbientDevicePropertyItem()
        parseAttributes(response, parser)
        return response
    }

    protected fun parseAttributes(response: AmbientDevicePropertyItem, parser: XmlPullParser) {
        val typeString = getString(parser, "prop", "Unknown")
        // The prop name must exactly match an AmbientDevicePropertyEnum constant name, and case
        // counts. For example, prop="Foo" with no Foo constant leaves both property and value at
        // the item's defaults, and val is never read. A missing prop becomes "Unknown", which is
        // kept only if the enum has that constant.
        if (EnumUtils.isValidEnum(AmbientDevicePropertyEnum::class.java, typeString)) {
            response.property = AmbientDevicePropertyEnum.valueOf(typeString)
            response.value = getString(parser, "val", "")
        }
    }

    companion object
}
