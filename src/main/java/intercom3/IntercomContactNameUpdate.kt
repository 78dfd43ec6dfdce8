package intercom3

import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.webservice.response.UpdateIntercomContactNameResponse
import okhttp3.Response as HttpResponse
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONObject

class IntercomContactNameUpdate(
    firstName: String?,
    lastNameOrCompanyName: String
) : TeldeZoRequest<UpdateIntercomContactNameResponse>() {

    private val body = JSONObject().apply {
        // A null first name is sent as an explicit JSON null, because putting a plain null would
        // leave the key out.
        put("firstName", firstName ?: JSONObject.NULL)
        // This field carries either a last name or a company name.
        put("lastName", lastNameOrCompanyName)
    }

    override fun getRequestBody(): JSONObject {
        return body
    }

    override fun getTeldeZoType() = TeldeZo.IntercomTeldeZo

    override fun getRequestMethod() = HttpMethod.PATCH

    override fun getRequestPath() = "api/v1/Contact"

    override fun parseResponse(response: HttpResponse) = UpdateIntercomContactNameResponse()

    companion object
}
