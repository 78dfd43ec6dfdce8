/*
 * Triggers WPS on the IQ router Wi-Fi network for a customer with the
 * SetIQRouterWifiNetworkTriggerWPS action and decodes the reply into a
 * SetIQRouterWifiNetworkTriggerWPSResponse. No parameters are added beyond what BaseSessionRequest
 * builds from the customer id. parseResponse reads the body as UTF-8 text, sends it to
 * Logger2.logInfoPii only when the build config is in debug mode, and parses it with the shared
 * Moshi adapter.
 */
package wifi.iqrouter.request

import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.SetIQRouterWifiNetworkTriggerWPSResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse

class SetIQRouterWifiNetworkTriggerWPSRequest(customerId: Int) : BaseSessionRequest<SetIQRouterWifiNetworkTriggerWPSResponse>(customerId) {

    public override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "SetIQRouterWifiNetworkTriggerWPS"
    }

    @Throws(IOException::class)
    override fun parseResponse(pResponse: HttpResponse): SetIQRouterWifiNetworkTriggerWPSResponse? {
        // Read response
        val responseStream = pResponse.body?.byteStream()
        val inDebugMode = WebRequest.buildConfigOf(this).isDebug

        val isReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val reader = BufferedReader(isReader)
        val responseStringBuilder = StringBuilder()

        var inputString: String?
        do {
            inputString = reader.readLine()
            // The loop keeps non-empty lines and stops at the first null or empty one, so a body
            // of {"ok": then true} is joined into {"ok":true}.
            if (!inputString.isNullOrEmpty()) {
                responseStringBuilder.append(inputString)
            } else {
                break
            }
        } while (true)

        responseStream?.close()
        isReader.close()
        reader.close()

        val responseString = responseStringBuilder.toString()

        if (inDebugMode) {
            Logger2.logInfoPii(responseString)
        }

        // The nullable return covers Moshi's null result for a body that is the JSON literal null.
        val response = JSONParser.moshi.adapter(SetIQRouterWifiNetworkTriggerWPSResponse::class.java)
                .fromJson(responseString)
        pResponse.close()

        return response
    }
}
