/*
 * Parses a geocode XML response, whose element is named ggcr, into a GetGeoCodeResponse.
 */
package app.places.parser

import com.lorvirio.alarmmobile.android.feature.places.webservice.GetGeoCodeResponse
import parsers.ResponseParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class GeoCodeResponseParser : ResponseParser<GetGeoCodeResponse>() {

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): GetGeoCodeResponse? {
        val response = GetGeoCodeResponse()
        parseResponse("ggcr", response, parser)
        // The new response object is returned even when parsing sets none of its fields.
        return response
    }

    /**
     * Reads attributes after the base class's common fields: s sets didSeamlesslyLogin, false when
     * absent, while em sets errorMessage and gc sets geoCode, both empty when absent.
     */
    override fun parseCommonResponseFields(
        response: GetGeoCodeResponse?,
        parser: XmlPullParser
    ) {
        super.parseCommonResponseFields(response, parser)

        if (response != null) {
            val success: Boolean = getBoolean(parser, "s", false)
            response.didSeamlesslyLogin = success
            val message = getStringAttribute(parser, null, "em", "")
            response.errorMessage = message
            val geoCode: String = getStringAttribute(parser, null, "gc", "")
            response.geoCode = geoCode
        }
    }
}
