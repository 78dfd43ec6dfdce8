/*
 * Builds one PelreRelCountry from the current element's attributes: parseElement creates an empty
 * object and readFields copies name, code and id into it.
 */
package pelrerel.parser

import app.bravenex.PelreRelCountry
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class CountryParser : AttributeParser<PelreRelCountry>() {
    override fun parseElement(parser: XmlPullParser): PelreRelCountry {
        val response = PelreRelCountry()
        readFields(response, parser)
        return response
    }

    protected fun readFields(country: PelreRelCountry, parser: XmlPullParser) {
        country.apply {
            // The third argument is the fallback for an absent attribute: empty strings for name
            // and code, 0 for id.
            name = getStringAttributeDefault(parser, "name", "")
            code = getStringAttributeDefault(parser, "code", "")
            id = getBoxedInteger(parser, "id", 0)
        }
    }
}
