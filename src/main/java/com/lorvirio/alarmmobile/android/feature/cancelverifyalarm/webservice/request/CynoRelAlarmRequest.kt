package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.request

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.CynoRelAlarmResponse
import cynorel.parse.CynoRelAlarmParser
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * Sends the option that the customer picked on the cancel/verify alarm screen (its position and the
 * outcome it asks for, [alarm.verification.AlarmVerifyOutcome]'s value); the reply is the "cvar"
 * response that [CynoRelAlarmParser] reads (whether a signal was already sent).
 */
class CynoRelAlarmRequest(customerId: Int, selectedPosition: Int, outcome: Int) :
    BaseSessionRequest<CynoRelAlarmResponse>(customerId) {

    init {
        addParameter("SelectedOption", selectedPosition.toString())
        addParameter("Outcome", outcome.toString())
    }

    override fun getActionName(): String = "CynoRelAlarm"

    override fun parseXml(parser: XmlPullParser): CynoRelAlarmResponse =
        CynoRelAlarmParser().parseRoot(parser)
}
