/*
 * Builds an AlarmAssessmentThumbnailInfo from the attributes of the current XML element. doParse
 * reads only attributes and does not move the parser itself.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser

import org.xmlpull.v1.XmlPullParser

class AlarmAssessmentThumbnailInfoParser : BaseParser<AlarmAssessmentThumbnailInfo>() {
    override fun doParse(parser: XmlPullParser?): AlarmAssessmentThumbnailInfo {
        val ret = AlarmAssessmentThumbnailInfo()
        parseAttributes(ret, parser)
        return ret
    }

    /**
     * thumbnailUrl comes from the THUMBNAIL_URL_TAG attribute, read through getString with an
     * empty-string fallback. A null out sets nothing.
     */
    protected fun parseAttributes(out: AlarmAssessmentThumbnailInfo?, parser: XmlPullParser?) {
        out?.apply {
            thumbnailUrl = getString(parser, THUMBNAIL_URL_TAG, "")
        }
    }

    companion object {
        private const val THUMBNAIL_URL_TAG = "aatu"
    }
}
