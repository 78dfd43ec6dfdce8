/*
 * Builds an HTTP PUT that rejects a call, with the same parameters and doorbell type as the accept
 * and end requests; only the last path segment differs.
 */
package app.doorbell.request

import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.RejectBrireVoResponse
import okhttp3.Response as HttpResponse
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod

public class RejectBrireVoRequest(callId: String,
		mobileDeviceUid: String,
		mobileApplicationType: Int) : TeldeZoRequest<RejectBrireVoResponse>() {

    public override final val requestMethod: HttpMethod = HttpMethod.PUT

    /**
     * The map keys match the other two call requests, and the Int application type is sent as its
     * decimal string.
     */
    public override final val requestParams: HashMap<String, String> = hashMapOf("mobileDeviceUid" to mobileDeviceUid, "mobileApplicationType" to mobileApplicationType.toString())

    /**
     * The call id is joined in as given, so id abc yields /api/v1/Call/abc/Reject.
     */
    public override final val requestPath: String = "/api/v1/Call/"+callId+"/Reject"

    /**
     * The response body is ignored; every call returns a new empty RejectBrireVoResponse.
     */
    protected override fun parseResponse(response: HttpResponse): RejectBrireVoResponse {
        return RejectBrireVoResponse()
    }

    public override final val teldeZoType: TeldeZo = TeldeZo.AlarmDoorbellTeldeZo
}
