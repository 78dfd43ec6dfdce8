/*
 * Sends the care receiver's consent flags, GPS and steps permission states, device name and time
 * zone to SetAmbientGartaNiaPermissions, then decodes the JSON reply. All values are read once at
 * construction, from the params object or from DeviceInfo, so a request that is already built does
 * not pick up later changes to those sources. The reply goes through the same read, log and Moshi
 * steps as the other JSON requests here.
 */
package ambient.requests

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import dorveno.SetAmbientGartaNiaPermissionsRequestParams
import app.security.WebRequest
import app.util4.DeviceInfo
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Records the care receiver's consent choices. The response is parsed as
 * AmbientGartaNiaDataResponse, the same type that GetAmbientGartaNiaData returns.
 */
class SetGartaNiaPermissionsRequest(params: SetAmbientGartaNiaPermissionsRequestParams) : BaseSessionRequest<AmbientGartaNiaDataResponse>(params.customerId) {

    override fun getActionName(): String {
        return "SetAmbientGartaNiaPermissions"
    }


    init {
        putIntParam("GartaNiaId",params.gartaNiaId)
        val deviceName = DeviceInfo.getDeviceName()
        addParameter("AmbientDeviceName",deviceName)
        // Accept and Permission values are sent separately. The Accept values come from
        // dataShareAccept, gpsAccept and stepsAccept, and the Permission values come from
        // gpsPermission and stepsPermission, each sent as its toString text.
        addParameter("AmbientDataShareAccept",params.dataShareAccept.toString())
        addParameter("AmbientGPSAccept",params.gpsAccept.toString())
        addParameter("AmbientStepsAccept",params.stepsAccept.toString())
        addParameter("AmbientGPSPermission",params.gpsPermission.toString())
        addParameter("AmbientStepsPermission",params.stepsPermission.toString())
        // The zone id string is sent as given, with the offset beside it as text, so the service
        // receives both a zone name and a numeric offset.
        addParameter("ZoneInfoTimeZone",params.timeZone)
        addParameter("CurrentOffSet", params.currentOffSet.toString())
    }
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun parseResponse(response: HttpResponse): AmbientGartaNiaDataResponse {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug()
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line.isNullOrEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = JSONParser.moshi.adapter(AmbientGartaNiaDataResponse::class.java).fromJson(json)
        response.close()
        return result as AmbientGartaNiaDataResponse
    }
}
