/*
 * Describes one session webservice call. The base class receives the customer id and the two error
 * flags. This class supplies the action name and turns the XML reply into an account status list
 * response.
 */
package app.wellelin

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import pelrerel.parser.PelreRelAccountStatusListParser

/**
 * Webservice request that gets a Customer's Welbenor account status.
 */
internal class GetWelbenorAccountStatusRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean,
    forceServerError: Boolean
) :
    BaseSessionRequest<PelreRelAccountStatusListResponse>(
        customerId,
        suppressServerErrorMessage,
        forceServerError
    ) {
    override fun getActionName(): String = ACTION_NAME

    /**
     * A new parser is created for each parse, so no parser state carries over between responses.
     */
    override fun parseXml(parser: XmlPullParser): PelreRelAccountStatusListResponse =
        PelreRelAccountStatusListParser().parse(parser)

    companion object {
        private const val ACTION_NAME = "GetWelbenorAccountStatus"
    }
}
