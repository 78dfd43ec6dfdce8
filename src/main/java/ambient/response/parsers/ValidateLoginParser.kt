/*
 * Parses a ValidateAmbientGartaNiaLoginResponse by starting parseResponse at the login root tag
 * and setting valid on top of the base class's common fields.
 */
package ambient.response.parsers

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.ValidateAmbientGartaNiaLoginResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

@Suppress("TooManyFunctions")
class ValidateAmbientGartaNiaLoginParser : ResponseParser<ValidateAmbientGartaNiaLoginResponse>() {

    override fun parseElement(parser: XmlPullParser?): ValidateAmbientGartaNiaLoginResponse {
        return ValidateAmbientGartaNiaLoginResponse().apply {
            parseResponse(AMBIENT_CARE_RECEIVER_LOGIN_RESPONSE, this, parser)
        }
    }

    override fun parseCommonResponseFields(t: ValidateAmbientGartaNiaLoginResponse, parser: XmlPullParser?) {
        // The base fields are filled first, so valid is the last value written to the response.
        super.parseCommonResponseFields(t, parser)

        // The IS_VALID value is read with false passed as the third argument.
        t.valid = getBoolean(parser, IS_VALID, false)
    }

    companion object {
        private const val AMBIENT_CARE_RECEIVER_LOGIN_RESPONSE = "vacgl"
        private const val IS_VALID = "iv"
    }
}
