package ember.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

/**
 * Enrolls the customer in Ember once its web view reports success (EmberTroubleDashboardCard).
 */
class EmberEnrollmentRequest(customerId: Int) : BaseSessionRequest<BaseMwsResponse>(customerId) {

    override fun getActionName(): String = "EmberEnrollment"

    /**
     * The parser is never advanced. Every reply maps to a new, empty BaseMwsResponse.
     */
    override fun parseXml(parser: XmlPullParser): BaseMwsResponse {
        return BaseMwsResponse()
    }
}
