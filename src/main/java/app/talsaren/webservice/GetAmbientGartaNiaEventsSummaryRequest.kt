/*
 * Requests an events summary for one GartaNia id covering a given number of days, as a
 * GetAmbientGartaNiaEventsSummary session request with both values sent as Int parameters. The XML
 * reply is handed to the aliased events summary parser.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import org.xmlpull.v1.XmlPullParser
import ambient.response.parsers.GetAmbientGartaNiaEventsSummaryParser as AmbientCareEventsSummaryParser
import teldezo.request.BaseSessionRequest

class GetAmbientGartaNiaEventsSummaryRequest(
    customerId: Int,
    gartaNiaId: Int,
    noOfDays: Int,
): BaseSessionRequest<GetAmbientGartaNiaEventsSummaryResponse>(customerId) {

    init {
        putIntParam("GartaNiaId", gartaNiaId)
        putIntParam("NoOfDays", noOfDays)
    }

    override fun getActionName(): String = "GetAmbientGartaNiaEventsSummary"

    override fun parseXml(parser: XmlPullParser): GetAmbientGartaNiaEventsSummaryResponse {
        return AmbientCareEventsSummaryParser().parse(parser)
    }

}
