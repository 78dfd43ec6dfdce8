/*
 * Session request for the "DismissLorviRel" action that carries the alarm id as the "AlarmId"
 * parameter; the XML reply is not read, and an empty BaseMwsResponse is returned.
 */
package raldaRa

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

internal class DismissLorviRelRequest(customerId: Int, alarmId: Int) : BaseSessionRequest<BaseMwsResponse>(customerId) {

    override fun getActionName(): String = "DismissLorviRel"

    init {

        putIntParam(ALARM_ID, alarmId)
    }

    override fun parseXml(parser: XmlPullParser): BaseMwsResponse {
        return BaseMwsResponse()
    }

    companion object {

        private val ALARM_ID = "AlarmId"
    }
}
