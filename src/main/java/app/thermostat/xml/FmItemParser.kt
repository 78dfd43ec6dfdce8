/*
 * Parses one fan-mode element into a FanMode by reading its m and d attributes as integers into
 * mode and duration.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser
import thermostat.FanMode

class FmItemParser  : AttributeParser<FanMode>() {
    protected override fun parseElement(parser: XmlPullParser?): FanMode {
        val response: FanMode = FanMode()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: FanMode?, parser: XmlPullParser?) {
        // getIntAttribute returns a String here, with -1 passed as the default; Integer.parseInt
        // then throws NumberFormatException on non-integer text.
        run { if (response != null) run { val s: String = getIntAttribute(parser, null, "m", -1)
            response!!.mode = Integer.parseInt(s)
        } }
        run { if (response != null) run { val s: String = getIntAttribute(parser, null, "d", -1)
            response!!.duration = Integer.parseInt(s)
        } }
    }
}
