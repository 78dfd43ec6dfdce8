package intercom3

import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.webservice.response.UpdateIntercomContactEnrollmentStatusResponse
import okhttp3.Response as HttpResponse
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONObject

class IntercomEnrollmentStatusUpdate(isActive: Boolean) : TeldeZoRequest<UpdateIntercomContactEnrollmentStatusResponse>() {

    /**
     * Built once at construction, so every getRequestBody call returns this same object.
     */
    private val body = JSONObject().apply { put("isActive", isActive) }

    override fun getRequestBody(): JSONObject {
        return body
    }

    override fun getTeldeZoType() = TeldeZo.IntercomTeldeZo

    override fun getRequestMethod() = HttpMethod.PATCH

    override fun getRequestPath() = "api/v1/Contact"

    /**
     * The reply body is never read; an empty response object is returned.
     */
    override fun parseResponse(response: HttpResponse) = UpdateIntercomContactEnrollmentStatusResponse()

    companion object
}
