/*
 * Session request for the GetWaterList action. It adds a RequestSource parameter when constructed
 * and turns the XML reply into a GetWaterListResponse.
 */
package app.water.requests

import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import water.parser.GetWaterListParser

/**
 * Requests the customer's water list.
 *
 * @param requestSourceEnum Request source identifier sent as the "RequestSource" parameter.
 */
class GetWaterListRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean = false,
    forceServerError: Boolean = false,
    requestSourceEnum: Int = 0,
) : BaseSessionRequest<GetWaterListResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    init {
        // Added for every request. With the default source the value sent is "0".
        addParameter("RequestSource", requestSourceEnum.toString())
    }

    override fun getActionName(): String = "GetWaterList"

    /**
     * The !! throws NullPointerException when the parser returns null, so such a reply fails here
     * instead of producing null.
     */
    override fun parseXml(parser: XmlPullParser): GetWaterListResponse =
        GetWaterListParser().parse(parser)!!
}
