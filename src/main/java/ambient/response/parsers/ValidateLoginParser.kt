package ambient.response.parsers

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.ValidateAmbientGartaNiaLoginResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

@Suppress("TooManyFunctions")
class ValidateAmbientGartaNiaLoginParser : ResponseParser<ValidateAmbientGartaNiaLoginResponse>() {

    /**
     * Parsing starts at the "vacgl" root element.
     */
    override fun parseElement(parser: XmlPullParser?): ValidateAmbientGartaNiaLoginResponse {
        return ValidateAmbientGartaNiaLoginResponse().apply {
            parseElement(AMBIENT_CARE_RECEIVER_LOGIN_RESPONSE, this, parser)
        }
    }

    /**
     * The base boolean fields are read first. isValid is then set from "iv", with false as the
     * fallback value.
     */
    override fun readBooleanFields(t: ValidateAmbientGartaNiaLoginResponse?, parser: XmlPullParser?) {
        super.readBooleanFields(t, parser)

        t?.isValid = getBoolean(parser, IS_VALID, false)
    }

    companion object {
        private const val AMBIENT_CARE_RECEIVER_LOGIN_RESPONSE = "vacgl"
        private const val IS_VALID = "iv"
    }
}
