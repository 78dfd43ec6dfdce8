/*
 * Reads a list of consequence items from XML: the ArrayListParser base is given the element name
 * "seci" and passes each matching element to SceneEditConsequenceItemParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser

import com.lorvirio.alarmmobile.android.webservice.response.SceneEditConsequenceItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser
import org.xmlpull.v1.XmlPullParser

class SceneEditConsequenceItemListParser : ArrayListParser<SceneEditConsequenceItem>() {
    override fun getListElementName(): String = ALARMCOM_CONSEQUENCE_INFO_NAME

    /**
     * A new item parser is built for each element, so no parser state is shared between list
     * entries.
     */
    override fun doParseListElement(responseParser: XmlPullParser): SceneEditConsequenceItem {
        return SceneEditConsequenceItemParser().parse(responseParser)
    }

    companion object {
        // "Consequence Info" tag in XML
        private const val ALARMCOM_CONSEQUENCE_INFO_NAME = "seci"
    }
}
