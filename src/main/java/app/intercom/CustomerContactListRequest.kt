package app.intercom

import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.CompleteIntercomTenantEnrollmentResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response as HttpResponse
import teldezo.request.BaseSessionRequest

/**
 * The customer's step of the intercom enrollment, sent once the call notifications are set up; its
 * reply is the JSON command result [CompleteIntercomTenantEnrollmentResponse].
 */
class CustomerContactListRequest(customerId: Int) : BaseSessionRequest<CompleteIntercomTenantEnrollmentResponse>(customerId) {

    override fun isJsonRequest(): Boolean = true

    /** Named after the reply it gets, as the other actions are ("GetDeviceInstallationInfo"). */
    override fun getActionName(): String = "CompleteIntercomTenantEnrollment"

    override fun parseResponse(response: HttpResponse): CompleteIntercomTenantEnrollmentResponse? {
        val json = response.body?.string().orEmpty()
        response.close()
        return JSONParser.moshi.adapter(CompleteIntercomTenantEnrollmentResponse::class.java).fromJson(json)
    }
}
