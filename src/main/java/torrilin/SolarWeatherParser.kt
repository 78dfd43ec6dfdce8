package torrilin

import app.apistatus.ConfigValues
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the weather ("sw") of the solar data response into its four values, in the order the solar
 * page mapper reads them: sunrise ("sr"), sunset ("ss"), forecast ("fc") and icon ("ic").
 */
class SolarWeatherParser : AttributeParser<ConfigValues>() {

    override fun parseElement(parser: XmlPullParser): ConfigValues =
        ConfigValues().apply {
            first = getStringAttributeDefault(parser, "sr", "")
            second = getStringAttributeDefault(parser, "ss", "")
            third = getStringAttributeDefault(parser, "fc", "")
            fourth = getStringAttributeDefault(parser, "ic", "")
        }
}
