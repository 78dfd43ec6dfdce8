package com.lorvirio.alarmmobile.android.webservice.request

import com.lorvirio.alarmmobile.android.webservice.parser.GetSolarDashboardResponseParser
import com.lorvirio.alarmmobile.android.webservice.response.GetSolarDashboardResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * The solar screen's request for the customer's solar dashboard, answered in XML ("SolarResponse",
 * read by [GetSolarDashboardResponseParser]). No file gives its action name (the JSON dashboard
 * request's is another response's), so sending it fails plainly.
 */
class SolarDashboardRequest(customerId: Int) : BaseSessionRequest<GetSolarDashboardResponse>(customerId) {

    override fun getActionName(): String =
        throw UnsupportedOperationException("SolarDashboardRequest's action name is given by no file")

    override fun parseXml(parser: XmlPullParser): GetSolarDashboardResponse =
        GetSolarDashboardResponseParser().parse(parser)
}
