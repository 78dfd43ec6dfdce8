/*
 * Turns a list of dp elements into AmbientDevicePropertyItem objects. getListElementName gives the
 * base ArrayListParser the element name to collect, and each element is parsed by a new
 * AmbientDevicePropertyItemParser.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.parser

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientDevicePropertyItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser

import org.xmlpull.v1.XmlPullParser

class AmbientDevicePropertiesListParser : ArrayListParser<AmbientDevicePropertyItem>() {
    override fun getListElementName(): String {
        return "dp"
    }

    override fun doParseListElement(parser: XmlPullParser?): AmbientDevicePropertyItem {
        return AmbientDevicePropertyItemParser().parse(parser)
    }

    companion object
}
