package app.webservice.parser

import com.lorvirio.alarmmobile.android.webservice.response.DeleteCameraResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

/**
 * Parses the DeleteCamera response, which carries only the common response fields. Its root tag is
 * not in the tree; "dcr" follows the other responses' pattern (the action's initials and "r").
 */
class DeleteCameraParser : ResponseParser<DeleteCameraResponse>() {
    override fun parseElement(parser: XmlPullParser?): DeleteCameraResponse {
        val response = DeleteCameraResponse()
        parseResponse("dcr", response, parser)
        return response
    }
}
