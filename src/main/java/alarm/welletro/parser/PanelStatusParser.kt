/*
 * Builds a PanelStatus from the attributes of the current XML element. parseElement creates an
 * empty object, and parseFields fills two boxed booleans and one string. The fallbacks are false
 * for the flags and an empty string for the time value.
 */
package alarm.welletro.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.PanelStatus
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

@StabilityInferred(parameters = 0)
class PanelStatusParser : AttributeParser<PanelStatus>() {
    override fun parseElement(parser: XmlPullParser?): PanelStatus {
        val panelStatus = PanelStatus()
        parseFields(panelStatus, parser)
        return panelStatus
    }

    protected fun parseFields(response: PanelStatus?, parser: XmlPullParser?) {
        if (response != null) {
            // Both flags are read with getBoxedBoolean, and each passes false as its default.
            response.canBeSilenced = getBoxedBoolean(parser, "cs", false)
            response.alertsEnabled = getBoxedBoolean(parser, "ae", false)
            response.alertsPausedOrSilencedUntil = getStringAttributeDefault(parser, "apu", "")
        }
    }

    companion object
}
