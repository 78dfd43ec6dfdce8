/*
 * Parses a list of eti elements into ThermostatEventTransparencyItem values, delegating each item
 * element to a new ThermostatEventTransparencyListParser2 that is constructed with the same tag
 * name.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ThermostatEventTransparencyListParser : XmlListParser<ThermostatEventTransparencyItem?>() {
    public override fun getTagName(): String {
        return "eti"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    protected override fun parseItem(xmlPullParser: XmlPullParser?): ThermostatEventTransparencyItem {
        // The delegate's parse yields one item for the current element, matching parseItem's
        // return type.
        return ThermostatEventTransparencyListParser2(getTagName()).parse(xmlPullParser)
    }
}
