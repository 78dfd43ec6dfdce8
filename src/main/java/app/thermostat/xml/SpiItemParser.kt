/*
 * Parses one spi element into an SpiItem, reading s as signal and st as status.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser
import thermostat.SpiItem

class SpiItemParser  : AttributeParser<SpiItem>() {
    protected override fun parseElement(parser: XmlPullParser?): SpiItem {
        val response: SpiItem = SpiItem()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: SpiItem?, parser: XmlPullParser?) {
        run { if (response != null) run { val s: String = getIntAttribute(parser, null, "s", -1)
            // Although read through getIntAttribute, the signal text goes through
            // Double.parseDouble, so decimal text is accepted.
            response!!.signal = java.lang.Double.parseDouble(s)
        } }
        // st goes through Integer.parseInt and throws NumberFormatException on non-integer text.
        run { if (response != null) run { val s: String = getIntAttribute(parser, null, "st", -1)
            response!!.status = Integer.parseInt(s)
        } }
    }
}
