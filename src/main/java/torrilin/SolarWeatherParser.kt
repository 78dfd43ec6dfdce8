package torrilin

import app.apistatus.ConfigValues
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the weather ("sw") of the solar data response into its four values (sunrise, sunset,
 * forecast, icon, as the solar page mapper reads them). Their attribute names are given by no file.
 */
class SolarWeatherParser : AttributeParser<ConfigValues>() {

    override fun parseElement(parser: XmlPullParser): ConfigValues =
        throw UnsupportedOperationException("the sw attribute names are not given by any file")
}
