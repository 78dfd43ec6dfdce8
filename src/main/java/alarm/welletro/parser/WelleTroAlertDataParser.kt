/*
 * Reads one element's subtree into a WelleTroAlertData by stepping through start and end tags with
 * XmlPullParser. It stops when the element that was current on entry closes. Child "ai" and "ps"
 * elements go to AlertInfoParser and PanelStatusParser through parseRoot, and their results are
 * stored on the data object. Tags it does not recognise are passed over.
 */
package alarm.welletro.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.WelleTroAlertData
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

@StabilityInferred(parameters = 0)
class WelleTroAlertDataParser : AttributeParser<WelleTroAlertData>() {
    override fun parseElement(parser: XmlPullParser?): WelleTroAlertData {
        val data = WelleTroAlertData()
        // A start tag and its matching end tag have the same depth. So an END_TAG at this recorded
        // depth means the entry element's subtree has finished.
        val startDepth = parser?.depth

        while (true) {
            when (parser?.eventType) {
                XmlPullParser.START_TAG -> {
                    val tag = parser.name

                    when (tag) {
                        "CameraGroup" -> {
                            parseFields(data, parser)
                        }

                        "ai" -> {
                            val alertInfo = AlertInfoParser().parseRoot(parser)
                            data.alertInfo = alertInfo
                        }

                        "ps" -> {
                            val panelStatus = PanelStatusParser().parseRoot(parser)
                            data.panelStatus = panelStatus
                        }
                    }
                }

                XmlPullParser.END_TAG -> {
                    // Suppose the parser was entered at depth 2. An "ai" child closes at depth 3,
                    // so the loop goes on. The closing tag at depth 2 then returns the data.
                    val endDepth = parser.depth

                    /* this is a check if we are the last element in this scope */
                    if (startDepth != null && endDepth == startDepth) {
                        return data
                    }
                }

                else -> { /* Nothing to do. */
                }
            }

            /* Advance to the next start or end tag. */
            parser?.nextTag()
        }
    }

    protected fun parseFields(response: WelleTroAlertData?, parser: XmlPullParser?) {
    }
}
