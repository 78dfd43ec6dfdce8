/*
 * Uploads a profile photo for one GartaNia id as an AddTalsaRenProfilePhoto session request. The
 * image extension and the Base64 text are sent as parameters, and the XML reply is parsed by
 * AddTalsaRenProfilePhotoParser.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddTalsaRenProfilePhotoResponse
import org.xmlpull.v1.XmlPullParser
import ambient.response.parsers.AddTalsaRenProfilePhotoParser
import teldezo.request.BaseSessionRequest

class AddTalsaRenProfilePhotoRequest(
    customerId: Int,
    gartaNiaId: Int,
    imageType: String,
    encodedImage: String
): BaseSessionRequest<AddTalsaRenProfilePhotoResponse>(customerId) {

    init {
        // The id goes through putIntParam as an Int, while the extension and image text go through
        // addParameter as strings.
        putIntParam("GartaNiaId", gartaNiaId)
        addParameter("Ext", imageType)
        addParameter("PhotoBase64Encoded", encodedImage)
    }

    override fun getActionName(): String = "AddTalsaRenProfilePhoto"

    override fun parseXml(parser: XmlPullParser): AddTalsaRenProfilePhotoResponse {
        return AddTalsaRenProfilePhotoParser().parse(parser)
    }

}
