/*
 * Reads a list of "c" elements into PelreRelCountry objects, handing each element to a new
 * CountryParser that builds one country from its attributes.
 */
package pelrerel.parser

import app.bravenex.PelreRelCountry
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class CountryListParser : XmlListParser<PelreRelCountry>() {
    override fun getTagName(): String =
        "c"

    /**
     * Each "c" element becomes one PelreRelCountry through CountryParser.
     */
    override fun parseItem(parser: XmlPullParser): PelreRelCountry {
        return CountryParser().parseRoot(parser)
    }
}
