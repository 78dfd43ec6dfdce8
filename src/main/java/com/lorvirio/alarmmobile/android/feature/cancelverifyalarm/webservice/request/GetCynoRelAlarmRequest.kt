package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.request

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse
import cynorel.parse.GetCynoRelAlarmParser
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * The cancel/verify alarm request of a customer (what CynoRelMessageHandler sends when a socket
 * event asks for it): its response is the "gcvar" element that GetCynoRelAlarmParser reads.
 */
class GetCynoRelAlarmRequest(customerId: Int) : BaseSessionRequest<GetCynoRelAlarmResponse>(customerId) {

    // No file gives this request's action name, so none is made up: sending it fails plainly.
    override fun getActionName(): String =
        throw UnsupportedOperationException("GetCynoRelAlarmRequest's action name is given by no file")

    override fun parseXml(parser: XmlPullParser): GetCynoRelAlarmResponse =
        GetCynoRelAlarmParser().parseRoot(parser)
}
