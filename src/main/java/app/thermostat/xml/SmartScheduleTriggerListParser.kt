/*
 * Parses a list of ssti elements, creating a SmartScheduleTriggerItemParser for each item and
 * passing it the tag name from getTagName.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.SmartScheduleTrigger
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The list's element type is nullable, while parseItem returns a non-null trigger.
 */
class SmartScheduleTriggerListParser : XmlListParser<SmartScheduleTrigger?>() {
    public override fun getTagName(): String {
        return "ssti"
    }

    @Throws(XmlPullParserException::class, IOException::class)
    protected override fun parseItem(xmlPullParser: XmlPullParser?): SmartScheduleTrigger {
        return SmartScheduleTriggerItemParser(getTagName()).parse(xmlPullParser)
    }
}
