/*
 * Creates an empty ValidateCameraNameResponse, lets the inherited parseResponse fill it from the
 * "vcnr" element, and then returns that same object.
 */
package app.camera.parser

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.ValidateCameraNameResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class ValidateCameraNameParser : ResponseParser<ValidateCameraNameResponse>() {

    override fun parseElement(parser: XmlPullParser): ValidateCameraNameResponse {
        val response: ValidateCameraNameResponse = ValidateCameraNameResponse()
        parseResponse("vcnr", response, parser)
        return response
    }
}
