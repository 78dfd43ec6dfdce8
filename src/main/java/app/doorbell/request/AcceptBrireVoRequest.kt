/*
 * Builds an HTTP PUT that accepts a call: the path is made from the call id, the device uid and
 * application type go as string parameters, and the request carries the doorbell type for its
 * TeldeZoRequest base.
 */
package app.doorbell.request

import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.AcceptBrireVoResponse
import okhttp3.Response as HttpResponse
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod

public class AcceptBrireVoRequest(callId: String,
		mobileDeviceUid: String,
		mobileApplicationType: Int) : TeldeZoRequest<AcceptBrireVoResponse>() {

    public override final val requestMethod: HttpMethod = HttpMethod.PUT

    /**
     * The Int application type is sent as its decimal string, so 3 becomes "3".
     */
    public override final val requestParams: HashMap<String, String> = hashMapOf("mobileDeviceUid" to mobileDeviceUid, "mobileApplicationType" to mobileApplicationType.toString())

    /**
     * The call id is joined in as given, so id abc yields /api/v1/Call/abc/Accept.
     */
    public override final val requestPath: String = "/api/v1/Call/"+callId+"/Accept"

    /**
     * The response body is ignored; every call returns a new empty AcceptBrireVoResponse.
     */
    protected override fun parseResponse(response: HttpResponse): AcceptBrireVoResponse {
        return AcceptBrireVoResponse()
    }

    public override final val teldeZoType: TeldeZo = TeldeZo.AlarmDoorbellTeldeZo
}
