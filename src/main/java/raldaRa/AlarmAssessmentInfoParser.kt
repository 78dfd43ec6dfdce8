/*
 * Builds an AlarmAssessmentInfo from the current element, reading its verbal verification code
 * attribute first and then its child tags until the element closes. An "aaehil" child yields the
 * event history items, with each "aaehi" entry handled by EventHistoryItemParser2, and an "af"
 * child yields ActivityFlags from two boolean attributes that default to false.
 */
package raldaRa

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.AlarmAssessmentInfo
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import app.webservice.parser.EventHistoryItemParser2
import app.webservice.parser.NamedElementParser
import org.xmlpull.v1.XmlPullParser

class AlarmAssessmentInfoParser : AttributeParser<AlarmAssessmentInfo>() {

    override fun parseElement(parser: XmlPullParser): AlarmAssessmentInfo {
        val response = AlarmAssessmentInfo()
        val depth = parser.depth

        // Attributes are read before the loop moves the parser, while it is still on the element's
        // start tag.
        readAssessmentFields(response, parser)

        while (true) {

            when (parser.eventType) {
                XmlPullParser.START_TAG -> if (parser.name == "aaehil") {
                    response.eventHistoryItems = NamedElementParser("aaehi", EventHistoryItemParser2()).parse(parser)
                } else if (parser.name == "af") {
                    response.activityFlags = ActivityFlags(
                        getBoolean(parser, "hsvr", false),
                        getBoolean(parser, "hsd", false)
                    )
                }

                // Only the end tag at the entry depth ends parsing; end tags of nested elements
                // are passed over.
                XmlPullParser.END_TAG -> if (parser.depth == depth) {
                    return response
                }
            }

            parser.nextTag()
        }
    }

    protected fun readAssessmentFields(response: AlarmAssessmentInfo?, parser: XmlPullParser?) {
        // A null response leaves nothing to fill, so the method returns without reading any
        // attribute.
        if (response == null) {
            return
        }

        response.verbalVerificationCode = getString(parser, ELEMENT_VERIFICATION_CODE, "")
    }

    companion object {

        private const val ELEMENT_VERIFICATION_CODE = "aavvc"
    }
}
