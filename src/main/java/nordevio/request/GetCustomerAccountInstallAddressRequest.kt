/*
 * Asks the "GetCustomerAccountInstallAddress" action about one customer id through
 * BaseSessionRequest. It adds no parameters of its own, and CustomerAccountInstallAddressParser
 * reads the XML reply into a CustomerAccountInstallAddressResponse.
 */
package nordevio.request

import app.nordevio.xml.CustomerAccountInstallAddressParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.CustomerAccountInstallAddressResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

class GetCustomerAccountInstallAddressRequest(customerId: Int) :
    BaseSessionRequest<CustomerAccountInstallAddressResponse>(customerId) {

    override fun getActionName(): String = "GetCustomerAccountInstallAddress"

    override fun parseXml(parser: XmlPullParser) = CustomerAccountInstallAddressParser().parse(parser)
}
