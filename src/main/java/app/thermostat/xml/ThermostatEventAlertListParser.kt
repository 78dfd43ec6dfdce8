/*
 * Parses a list of tea elements, building a ThermostatEventAlertItemParser for each item and
 * giving it the tag name from getTagName.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventAlertItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Declared with a nullable item type, while each item parseItem returns is non-null.
 */
class ThermostatEventAlertListParser : XmlListParser<ThermostatEventAlertItem?>() {
    public override fun getTagName(): String {
        return "tea"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    protected override fun parseItem(parser: XmlPullParser?): ThermostatEventAlertItem {
        return ThermostatEventAlertItemParser(getTagName()).parse(parser)
    }
}
