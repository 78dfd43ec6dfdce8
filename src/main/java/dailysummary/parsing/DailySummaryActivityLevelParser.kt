/*
 * Reads an activity-level response from an XmlPullParser into a
 * GetDailySummaryActivityLevelResponse. parseElement creates an empty response and passes it, with
 * the tag "gdsalr", to the inherited parseResponse. The overridden parseCommonResponseFields first
 * lets the superclass read its shared fields, then adds the activity level.
 */
package dailysummary.parsing

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryActivityLevelResponse
import java.io.IOException
import activity.ActivityLevel
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ResponseParser

class DailySummaryActivityLevelParser :
    ResponseParser<GetDailySummaryActivityLevelResponse>() {
    @Throws(
        IOException::class,
        XmlPullParserException::class
    )
    override fun parseElement(parser: XmlPullParser): GetDailySummaryActivityLevelResponse {
        val response = GetDailySummaryActivityLevelResponse()
        parseResponse("gdsalr", response, parser)
        return response
    }

    override fun parseCommonResponseFields(
        response: GetDailySummaryActivityLevelResponse,
        parser: XmlPullParser
    ) {
        super.parseCommonResponseFields(response, parser)
        val activityLevel = getInteger(parser, "dsal", 0)
        // When fromValue returns null for the integer read, the level falls back to ACTIVITY_LOW
        // instead of staying null.
        response.activityLevel = ActivityLevel.fromValue(activityLevel) ?: ActivityLevel.ACTIVITY_LOW
    }

    companion object
}
