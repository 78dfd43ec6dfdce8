/*
 * Gives ArrayListParser the element name for thumbnail entries and a parser for each element,
 * producing the thumbnail list that AlarmAssessmentInfoParser stores.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class AlarmAssessmentThumbnailListParser : ArrayListParser<AlarmAssessmentThumbnailInfo>(){
    @Throws(IOException::class, XmlPullParserException::class)
    override fun doParseListElement(parser: XmlPullParser?): AlarmAssessmentThumbnailInfo {
        // A fresh AlarmAssessmentThumbnailInfoParser is used for each element, and it reads the
        // URL from that element's attributes.
        return AlarmAssessmentThumbnailInfoParser().parse(parser)
    }

    override fun getListElementName(): String = ALARM_ASSESSMENT_THUMBNAIL_TAG

    companion object {
        private const val ALARM_ASSESSMENT_THUMBNAIL_TAG = "aati"
    }
}
