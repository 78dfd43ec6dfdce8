package app.talsaren.webservice

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import teldezo.request.BaseSessionRequest
import ambient.response.parsers.GetAmbientTalsaRenParticipantsParser as TalsaRenParticipantsParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Adds no parameters of its own. The XML reply is handed to a TalsaRenParticipantsParser, and
 * its result is returned unchanged.
 */
class GetAmbientCareReceiversListRequest(customerId: Int): BaseSessionRequest<GetTalsaRenParticipantsResponse>(customerId) {

    override fun getActionName(): String = "GetAmbientCareReceiversList"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetTalsaRenParticipantsResponse {
        val participantsParser = TalsaRenParticipantsParser()
        return participantsParser.parse(parser)
    }
}
