/*
 * Describes a session request whose action name is DalleLioDashboard and whose XML response
 * DalleLioDashboardParser turns into a DalleLioDashboardResponse; the three constructor arguments
 * go unchanged to BaseSessionRequest.
 */
package dallelio

import app.dallelio.parser.DalleLioDashboardParser
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioDashboardResponse
import java.io.IOException
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Holds no state of its own, since the customer id and both server-error flags only configure the
 * base class.
 */
class DalleLioDashboardRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean,
    forceServerError: Boolean
) : BaseSessionRequest<DalleLioDashboardResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    override fun getActionName(): String = "DalleLioDashboard"

    /**
     * The cast assumes DalleLioDashboardParser returns an DalleLioDashboardResponse. Any
     * other result type fails here with a ClassCastException.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): DalleLioDashboardResponse =
        DalleLioDashboardParser().parse(parser) as DalleLioDashboardResponse
}
