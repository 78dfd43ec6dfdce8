/*
 * Requests the customer's camera list through the session request flow and parses the XML reply
 * with GetCameraListResponseParser.
 */
package com.lorvirio.alarmmobile.android.webservice.request


import teldezo.request.BaseSessionRequest
import app.webservice.parser.GetCameraListResponseParser
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import org.xmlpull.v1.XmlPullParser

class GetCameraListRequest(customerId: Int, includeSvrs: Boolean = false) : BaseSessionRequest<GetCameraListResponse>(customerId) {

    init {
        // IncludeSVRs is always added at construction, as the text "true" or "false", and defaults
        // to "false".
        addParameter(POST_INCLUDE_SVRS, includeSvrs.toString())
    }

    override fun parseXml(parser: XmlPullParser): GetCameraListResponse {
        return GetCameraListResponseParser().parse(parser)
    }

    override fun getActionName(): String {
        return ACTION
    }

    companion object {
        private const val POST_INCLUDE_SVRS = "IncludeSVRs"
        private const val ACTION = "GetCameraList"
    }
}
