/*
 * Turns a third-party analytics auth status reply into a new, empty response object, reading
 * nothing from the parser.
 */
package app.analytics.parsing

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.analytics.webservice.response.SetThirdPartyAnalyticsAuthStatusResponse
import org.xmlpull.v1.XmlPullParser

class AnalyticsAuthStatusParser: ResponseParser<SetThirdPartyAnalyticsAuthStatusResponse>() {

    override fun parseElement(parser: XmlPullParser?): SetThirdPartyAnalyticsAuthStatusResponse {
        return SetThirdPartyAnalyticsAuthStatusResponse()
    }
}
