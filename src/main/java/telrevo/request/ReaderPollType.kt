/*
 * Asks the server for a customer's access-control readers list. BaseSessionRequest carries the
 * customer id and the two server-error flags, getActionName names the "GetReadersList" call, and
 * parseXml hands the reply's XML to ReadersListResponseParser.
 */
package telrevo.request

import app.webservice.parser.ReadersListResponseParser
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * Gets the access-control readers of a customer, as GetLocksListRequest gets its locks.
 */
class ReaderPollType @JvmOverloads constructor(
    customerId: Int,
    suppressServerErrorMessage: Boolean = false,
    forceServerError: Boolean = false
) : BaseSessionRequest<GetReadersListResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    override fun getActionName(): String = "GetReadersList"

    override fun parseXml(parser: XmlPullParser): GetReadersListResponse {
        return ReadersListResponseParser().parseRoot(parser)
    }
}
