/*
 * Requests the camera list and reads the XML reply with GetCameraListResponseParser. One
 * constructor only passes the error flags to the base class; the other delegates to it and then
 * adds size limits.
 */
package app.webservice.request

import app.webservice.parser.GetCameraListResponseParser
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class GetCameraListRequest : BaseSessionRequest<GetCameraListResponse> {
    @JvmOverloads
    constructor(customerId: Int,
                suppressServerErrorMessage: Boolean = false,
                forceServerError: Boolean = false) : super(customerId, suppressServerErrorMessage, forceServerError)

    /**
     * Java callers get overloads for the defaulted flags. Each one runs the first constructor
     * before MaxHeight and MaxWidth are added, so 480 and 640 are sent as "480" and "640".
     */
    @JvmOverloads
    constructor(customerId: Int,
                maxHeight: Int,
                maxWidth: Int,
                suppressServerErrorMessage: Boolean = false,
                forceServerError: Boolean = false) : this(customerId, suppressServerErrorMessage, forceServerError) {

        addParameter("MaxHeight", maxHeight.toString())
        addParameter("MaxWidth", maxWidth.toString())
    }

    override fun getActionName(): String {
        return "GetCameraList"
    }

    override fun parseXml(parser: XmlPullParser): GetCameraListResponse {
        return GetCameraListResponseParser().parse(parser) as GetCameraListResponse
    }
}
