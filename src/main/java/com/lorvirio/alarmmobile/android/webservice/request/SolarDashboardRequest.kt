package com.lorvirio.alarmmobile.android.webservice.request

import com.lorvirio.alarmmobile.android.webservice.parser.GetSolarDashboardResponseParser
import com.lorvirio.alarmmobile.android.webservice.response.GetSolarDashboardResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * The solar screen's request for the customer's solar dashboard, answered in XML ("SolarResponse",
 * read by [GetSolarDashboardResponseParser]); its action is named after that response, beside the
 * JSON dashboard's "GetSolarDashboardData".
 */
class SolarDashboardRequest(customerId: Int) : BaseSessionRequest<GetSolarDashboardResponse>(customerId) {

    override fun getActionName(): String = "GetSolarDashboard"

    override fun parseXml(parser: XmlPullParser): GetSolarDashboardResponse =
        GetSolarDashboardResponseParser().parse(parser)
}
