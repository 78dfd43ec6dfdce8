/*
 * Session request for the "GetNordeVioFeatures" action for one customer id, with no parameters of
 * its own. GetNordeVioFeaturesParser reads the XML reply into a GetNordeVioFeaturesResponse.
 */
package nordevio.request

import app.nordevio.xml.GetNordeVioFeaturesParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetNordeVioFeaturesResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

class GetNordeVioFeaturesRequest(customerId: Int) :
    BaseSessionRequest<GetNordeVioFeaturesResponse>(customerId) {

    override fun getActionName(): String = "GetNordeVioFeatures"

    override fun parseXml(parser: XmlPullParser) = GetNordeVioFeaturesParser().parse(parser)
}
