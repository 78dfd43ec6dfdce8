/*
 * Session request for the "GetGeoFenceRadiusSizeSettings" action for one customer id. It adds no
 * parameters of its own, and a new GetGeoFenceRadiusSizeSettingsParser is made for each parse to
 * read the XML reply into a GetGeoFenceRadiusSizeSettingsResponse.
 */
package nordevio.request

import app.nordevio.xml.GetGeoFenceRadiusSizeSettingsParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetGeoFenceRadiusSizeSettingsResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

class GetGeoFenceRadiusSizeSettingsRequest(customerId: Int) :
    BaseSessionRequest<GetGeoFenceRadiusSizeSettingsResponse>(customerId) {

    override fun getActionName(): String {
        return "GetGeoFenceRadiusSizeSettings"
    }

    override fun parseXml(parser: XmlPullParser): GetGeoFenceRadiusSizeSettingsResponse {
        return GetGeoFenceRadiusSizeSettingsParser().parse(parser)
    }
}
