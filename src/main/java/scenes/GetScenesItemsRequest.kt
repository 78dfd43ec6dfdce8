package scenes

import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * The scene editor's request for the customer's devices that a scene can act on
 * ([GetScenesItemsResponse]); its action is named after that response.
 */
class GetScenesItemsRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean,
    forceServerError: Boolean
) : BaseSessionRequest<GetScenesItemsResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    override fun getActionName(): String = "GetScenesItems"

    override fun parseXml(parser: XmlPullParser): GetScenesItemsResponse =
        GetScenesItemsResponseParser().parseRoot(parser)
}
