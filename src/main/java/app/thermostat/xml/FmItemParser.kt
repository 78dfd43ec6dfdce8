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

    /**
     * Reads "m" into the mode and "d" into the duration; Integer.parseInt throws
     * NumberFormatException unless each holds a whole number.
     */
    protected fun readFields(response: FanMode?, parser: XmlPullParser?) {
        run { if (response != null) run { val s: String = getAttributeValue(parser, null, "m", -1)
            response!!.setMode(Integer.parseInt(s))
        } }
        run { if (response != null) run { val s: String = getAttributeValue(parser, null, "d", -1)
            response!!.setDuration(Integer.parseInt(s))
        } }
    }
}
