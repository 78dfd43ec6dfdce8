/*
 * Reads an AlarmAssessmentInfo from XML with a pull parser. doParse steps tag by tag from the
 * element it starts on. The event-history list goes to ListParser with EventHistoryItemParser, and
 * the thumbnail list goes to AlarmAssessmentThumbnailListParser. The verification code is read
 * from an attribute. Parsing ends when the end tag at the starting depth closes the element.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import app.webservice.parser.EventHistoryItemParser
import app.webservice.parser.ListParser
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class AlarmAssessmentInfoParser : BaseParser<AlarmAssessmentInfo>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun doParse(parser: XmlPullParser): AlarmAssessmentInfo {
        val ret = AlarmAssessmentInfo()
        // The depth on entry marks the enclosing element. Only an END_TAG at this same depth ends
        // the loop, so end tags of nested elements are passed over.
        val parserDepth = parser.depth
        while (true) {
            when(parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Start tags with any other name match no branch, and the loop simply moves
                    // on.
                    when(parser.name) {
                        ALARM_ASSESSMENT_EVENT_HISTORY_ITEM_LIST_TAG ->
                            ret.eventHistoryItems = ListParser(ALARM_ASSESSMENT_EVENT_HISTORY_ITEM_TAG, EventHistoryItemParser()).parse(parser)
                        ALARM_ASSESSMENT_THUMBNAIL_LIST_TAG ->
                            ret.thumbnails = AlarmAssessmentThumbnailListParser().parse(parser)
                        ALARM_ASSESSMENT_VERIFICATION_CODE_TAG -> parseAttributes(ret, parser)
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.depth == parserDepth)
                        return ret
                }
            }
            // nextTag advances to the next start or end tag and throws XmlPullParserException if
            // non-whitespace text lies in between.
            parser.nextTag()
        }
    }

    /**
     * Sets verbalVerificationCode from the current element's attribute that shares the tag's name,
     * read through getString with an empty-string fallback. A null out sets nothing.
     */
    protected fun parseAttributes(out: AlarmAssessmentInfo?, parser: XmlPullParser?) {
        out?.apply {
            verbalVerificationCode = getString(parser, ALARM_ASSESSMENT_VERIFICATION_CODE_TAG, "")
        }
    }

    companion object {
        private const val ALARM_ASSESSMENT_EVENT_HISTORY_ITEM_LIST_TAG = "aaehil"
        private const val ALARM_ASSESSMENT_EVENT_HISTORY_ITEM_TAG = "aaehi"

        private const val ALARM_ASSESSMENT_THUMBNAIL_LIST_TAG = "aatil"

        private const val ALARM_ASSESSMENT_VERIFICATION_CODE_TAG = "aavvc"
    }
}
