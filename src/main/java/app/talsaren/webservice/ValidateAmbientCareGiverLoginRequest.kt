/*
 * Checks a login name through the ValidateAmbientCareGiverLogin action and sends it as the
 * LoginName parameter. Each call to parseXml creates a new ValidateLoginParser and returns its
 * result unchanged.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.ValidateAmbientGartaNiaLoginResponse
import teldezo.request.BaseSessionRequest
import ambient.response.parsers.ValidateAmbientGartaNiaLoginParser as ValidateLoginParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class ValidateAmbientCareGiverLoginRequest(customerId: Int, loginName: String) : BaseSessionRequest<ValidateAmbientGartaNiaLoginResponse>(customerId) {
    override fun getActionName(): String = "ValidateAmbientCareGiverLogin"

    init {
        // The login name is added as given, with no check in this class.
        addParameter("LoginName", loginName)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): ValidateAmbientGartaNiaLoginResponse {
        val loginParser = ValidateLoginParser()
        return loginParser.parse(parser)
    }
}
