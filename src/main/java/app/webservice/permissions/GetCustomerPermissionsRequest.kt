/*
 * A session request for one customer's permissions. The customerId goes straight to
 * BaseSessionRequest, and parseXml turns the XML reply into a GetCustomerPermissionsResponse.
 */
package app.webservice.permissions

import com.lorvirio.alarmmobile.android.feature.msa.webservice.response.GetCustomerPermissionsResponse
import java.io.IOException
import teldezo.request.BaseSessionRequest
import msa.permissions.parser.GetCustomerPermissionsParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Class to use to call the GetCustomerPermissions web service
 */
public class GetCustomerPermissionsRequest(customerId: Int) :
    BaseSessionRequest<GetCustomerPermissionsResponse>(customerId) {

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetCustomerPermissionsResponse {
        // The parser's result is cast, so any other type throws ClassCastException here, while IO
        // and XML errors propagate as declared.
        return GetCustomerPermissionsParser().parse(parser) as GetCustomerPermissionsResponse
    }

    override fun getActionName(): String {
        return "GetCustomerPermissions"
    }
}
