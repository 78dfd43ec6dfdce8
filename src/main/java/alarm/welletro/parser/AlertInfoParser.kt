/*
 * Builds an AlertInfo from the attributes of the current XML element. parseElement creates an
 * empty object and parseFields copies five attributes into it. Each attribute is read through
 * getStringAttributeDefault with an empty string as the fallback.
 */
package alarm.welletro.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.AlertInfo
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

@StabilityInferred(parameters = 0)
class AlertInfoParser : AttributeParser<AlertInfo>() {
    override fun parseElement(parser: XmlPullParser?): AlertInfo {
        val alertInfo = AlertInfo()

        parseFields(alertInfo, parser)

        return alertInfo
    }

    /**
     * The null check only guards against a null target. parseElement always passes in a newly
     * created object.
     */
    protected fun parseFields(response: AlertInfo?, parser: XmlPullParser?) {
        if (response != null) {
            response.title = getStringAttributeDefault(parser, "t", "")
            response.description = getStringAttributeDefault(parser, "d", "")
            response.validFrom = getStringAttributeDefault(parser, "vf", "")
            response.validUntil = getStringAttributeDefault(parser, "vu", "")
            response.silencedUntil = getStringAttributeDefault(parser, "su", "")
        }
    }

    companion object
}
