/*
 * Parses a list of thermostat items by handing each element to a new ThermostatItemParser keyed to
 * the same element name.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import org.xmlpull.v1.XmlPullParser

class ThermostatItemListParser @JvmOverloads constructor(private val listElementName: String = "ti") : XmlListParser<ThermostatItem>() {
    override fun getTagName(): String = listElementName
    override fun parseItem(xmlPullParser: XmlPullParser): ThermostatItem = ThermostatItemParser(listElementName).parseRoot(xmlPullParser)
}
