/*
 * Session request for the sensor status items action, with an optional business-hour filter
 * parameter; the reply is parsed by GetSensorStatusItemListResponseParser.
 */
package com.lorvirio.alarmmobile.android.feature.sensor.webservice.request

import com.lorvirio.alarmmobile.android.feature.sensor.webservice.parser.GetSensorStatusItemListResponseParser
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class GetSensorStatusItemListRequest @JvmOverloads constructor(
    requestId: Int,
    suppressServerErrorMessage: Boolean = false,
    forceServerError: Boolean = false,
    businessHourFilter: Boolean = false
) : BaseSessionRequest<GetSensorStatusItemListResponse>(requestId, suppressServerErrorMessage, forceServerError) {
    /**
     * The parameter is added only when true, so a false filter sends nothing at all rather than
     * "false".
     */
    init {
        // The sensors card passes its business-hour filter.
        if (businessHourFilter) addParameter("BusinessHourFilter", "true")
    }

    override fun getActionName(): String {
        return "GetSensorStatusItems"
    }

    override fun parseXml(parser: XmlPullParser): GetSensorStatusItemListResponse {
        // A fresh parser is made on each call, so no parser state carries over between responses.
        return GetSensorStatusItemListResponseParser().parse(parser)
    }
}
