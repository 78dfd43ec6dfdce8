package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.request

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse
import cynorel.parse.GetCynoRelAlarmParser
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * The customer's pending alarm to cancel or verify (the "gcvar" response that
 * [GetCynoRelAlarmParser] reads), which the socket handler refreshes on alarm events.
 */
class GetCynoRelAlarmRequest(customerId: Int) : BaseSessionRequest<GetCynoRelAlarmResponse>(customerId) {

    override fun getActionName(): String = "GetCynoRelAlarm"

    override fun parseXml(parser: XmlPullParser): GetCynoRelAlarmResponse =
        GetCynoRelAlarmParser().parseRoot(parser)
}
