/*
 * Parses a "ggfrssr" response, adding the min, max and default radius from the "minr", "maxr" and
 * "defr" attributes to the common response fields.
 */
package app.nordevio.xml

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetGeoFenceRadiusSizeSettingsResponse
import org.xmlpull.v1.XmlPullParser

class GetGeoFenceRadiusSizeSettingsParser : ResponseParser<GetGeoFenceRadiusSizeSettingsResponse>() {

    override fun parseElement(parser: XmlPullParser): GetGeoFenceRadiusSizeSettingsResponse =
        GetGeoFenceRadiusSizeSettingsResponse().also { parseResponse("ggfrssr", it, parser) }

    override fun parseCommonResponseFields(response: GetGeoFenceRadiusSizeSettingsResponse?, parser: XmlPullParser) {
        super.parseCommonResponseFields(response, parser)

        // With a null response, Kotlin skips each assignment and does not evaluate its
        // getBoxedDouble call.
        response?.minRadius = getBoxedDouble(parser, "minr", 0.0).toDouble()
        response?.maxRadius = getBoxedDouble(parser, "maxr", 0.0).toDouble()
        response?.defaultRadius = getBoxedDouble(parser, "defr", 0.0).toDouble()
    }
}
