/*
 * Reads lock code status attributes from the current XML element into a new LockDetails: available
 * and total code counts, the code text and its UTC expiration text.
 */
package app.locks.parser

import app.model4.LockDetails
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class OdcStatusParser : AttributeParser<LockDetails>() {
    companion object {}

    override fun parseElement(parser: XmlPullParser): LockDetails? {
        val response = LockDetails()
        parseResponse(response, parser)
        return response
    }

    protected fun parseResponse(response: LockDetails, parser: XmlPullParser) {
        // The defaults passed here are 0 for aodc, 1 for todc and empty strings for odcfl and
        // odceutc; the integers are unwrapped with !! and converted with toInt().
        val aodc = getInteger(parser, "aodc", 0)
        response.availableCodes = aodc!!.toInt()
        val todc = getInteger(parser, "todc", 1)
        response.totalCodes = todc!!.toInt()
        val odcfl = getString(parser, "odcfl", "")
        response.onDemandCode = odcfl
        val odceutc = getString(parser, "odceutc", "")
        response.expirationUtc = odceutc
    }
}
