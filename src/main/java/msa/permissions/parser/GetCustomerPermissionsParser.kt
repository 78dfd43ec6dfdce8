/*
 * Produces a customer permissions response from XML by filling a fresh response object through the
 * shared parseResponse routine, keyed by "gcpr", and returning it.
 */
package msa.permissions.parser

import com.lorvirio.alarmmobile.android.feature.msa.webservice.response.GetCustomerPermissionsResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class GetCustomerPermissionsParser : ResponseParser<GetCustomerPermissionsResponse>() {
    override fun parseElement(parser: XmlPullParser): GetCustomerPermissionsResponse {
        return GetCustomerPermissionsResponse().apply {
            parseResponse("gcpr", this, parser)
        }
    }
}
