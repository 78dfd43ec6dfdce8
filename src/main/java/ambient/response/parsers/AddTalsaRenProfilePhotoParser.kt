/*
 * Reads the response to adding a profile photo: parseElement creates an empty
 * AddTalsaRenProfilePhotoResponse, runs the inherited parseResponse on it with the tag "afcppr",
 * then returns that same object.
 */
package ambient.response.parsers

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddTalsaRenProfilePhotoResponse
import org.xmlpull.v1.XmlPullParser

class AddTalsaRenProfilePhotoParser : ResponseParser<AddTalsaRenProfilePhotoResponse>() {

    override fun parseElement(parser: XmlPullParser?): AddTalsaRenProfilePhotoResponse {
        val response = AddTalsaRenProfilePhotoResponse()

        parseResponse("afcppr", response, parser)

        return response
    }

    companion object
}
