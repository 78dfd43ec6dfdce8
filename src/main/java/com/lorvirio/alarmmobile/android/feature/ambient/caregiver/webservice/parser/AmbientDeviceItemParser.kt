/*
 * Builds an AmbientDeviceItem from a device subtree. doParse walks start tags with nextTag: on dvc
 * it reads the attributes, and on lt, ftrs and dps it hands the parser to a new sub-parser whose
 * result is stored on the item. Start tags with other names are skipped, but nextTag still steps
 * into their children, so known tags nested inside them are still picked up.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.parser

import app.ambient5.AmbientDeviceItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser

import org.xmlpull.v1.XmlPullParser

class AmbientDeviceItemParser : BaseParser<AmbientDeviceItem>() {

    companion object {
        const val ELEMENT_DEVICE = "dvc"
        const val ELEMENT_LOCATION_TILE = "lt"
        const val ELEMENT_FEATURES = "ftrs"
        const val ELEMENT_DEVICE_PROPERTIES = "dps"
        const val ATTR_DEVICE_TYPE = "typ" //int
        const val ATTR_DEVICE_IMEI = "ime" //string
        const val ATTR_DEVICE_DESCRIPTION = "dsc" //string
    }

    override fun doParse(parser: XmlPullParser): AmbientDeviceItem {
        val response = AmbientDeviceItem()
        val outerDepth = parser.depth

        // The loop stops at the end tag reported at the depth the parser had on entry. That is the
        // closing tag of the element it was positioned on, so sibling elements after it are left
        // for the caller.
        while (!(parser.eventType == XmlPullParser.END_TAG && parser.depth == outerDepth)) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    ELEMENT_DEVICE -> {
                        parseAttributes(response, parser)
                    }
                    ELEMENT_LOCATION_TILE -> {
                        response.locationTileItem = AmbientLocationTileItemParser().parse(parser)
                    }
                    ELEMENT_FEATURES -> {
                        response.features = AmbientFeaturesListParser().parse(parser)
                    }
                    ELEMENT_DEVICE_PROPERTIES -> {
                        response.properties = AmbientDevicePropertiesListParser().parse(parser)
                    }
                }
            }

            // nextTag skips whitespace, but it throws XmlPullParserException if it meets
            // non-whitespace text, so text content inside this subtree is not accepted.
            parser.nextTag()
        }

        return response
    }

    protected fun parseAttributes(response: AmbientDeviceItem?, parser: XmlPullParser?) {
        // Attributes that are missing fall back to type 0 and empty strings. Because of the safe
        // calls, nothing is assigned when response is null.
        response?.type = getInteger(parser, ATTR_DEVICE_TYPE, 0).toInt()
        response?.imei = getString(parser, ATTR_DEVICE_IMEI, "")
        response?.description = getString(parser, ATTR_DEVICE_DESCRIPTION, "")
    }
}
