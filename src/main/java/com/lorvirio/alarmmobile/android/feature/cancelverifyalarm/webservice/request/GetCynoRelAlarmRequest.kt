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

    // No file gives this request's action name, so none is made up: sending it fails plainly.
    override fun getActionName(): String =
        throw UnsupportedOperationException("GetCynoRelAlarmRequest's action name is given by no file")

    override fun parseXml(parser: XmlPullParser): GetCynoRelAlarmResponse =
        GetCynoRelAlarmParser().parseRoot(parser)
}
