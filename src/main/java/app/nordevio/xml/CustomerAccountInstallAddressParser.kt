/*
 * Reads a "caiar" response through the inherited parseResponse, then sets the install address from
 * the element's "ctry" attribute.
 */
package app.nordevio.xml

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.CustomerAccountInstallAddressResponse
import org.xmlpull.v1.XmlPullParser

class CustomerAccountInstallAddressParser : ResponseParser<CustomerAccountInstallAddressResponse>() {

    override fun parseElement(parser: XmlPullParser): CustomerAccountInstallAddressResponse {
        val response = CustomerAccountInstallAddressResponse()

        parseResponse("caiar", response, parser)

        // Read after parseResponse returns, so the attribute comes from whichever element the
        // parser is positioned on at that point.
        val installAddressString = getStringAttributeDefault(parser, "ctry", "")
        // Set after parseResponse, so this value replaces any install address set while parsing
        // elements.
        response.installAddress = installAddressString
        return response
    }
}
