/*
 * Builds the JSON MobileCredentialAuthentication action request and decodes the reply with Moshi
 * into MobileCredentialAuthenticationResponse. The request carries a request token, optional
 * credential and WaveLynx device ids, device and app details, and a haiku. All parameters are
 * added in init from the constructor values, MobileDeviceInfo, and the DeviceInfo and AppInfo
 * helpers. parseResponse then reads the body as UTF-8 text, optionally logs it and closes the
 * response.
 */
package lorrovik

import com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response.MobileCredentialAuthenticationResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.credential.MobileDeviceInfo
import app.security.ActionRequest
import app.security.WebRequest
import app.util4.DeviceInfo
import app.util4.Logger2
import app.util2.AppInfo
import app.util2.AppFlagsProvider
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class MobileCredentialAuthenticationRequest(
    requestToken: String,
    globalDeviceId: Long?,
    waveLynxDeviceId: String?,
    mobileDeviceType: Int,
    private val mobileDeviceInfo: MobileDeviceInfo,
    haiku: String,
) : ActionRequest<MobileCredentialAuthenticationResponse>() {

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "MobileCredentialAuthentication"
    }

    init {
        addParameter("RequestToken", requestToken)
        // A missing global credential id is sent as "-1" rather than left out, so this parameter
        // is always present.
        addParameter("GlobalMobileCredentialId", (globalDeviceId ?: -1L).toString())
        // A null WaveLynx device id is sent as an empty parameter value.
        addParameter("WaveLynxDeviceId", waveLynxDeviceId ?: "")
        addParameter("CredentialTransportType", mobileDeviceInfo.credentialTransportType.toString())
        addParameter("MobileDeviceType", mobileDeviceType.toString())
        addParameter("MobileDeviceOsVersion", DeviceInfo.getSdkVersion())
        addParameter("MobileDeviceModel", DeviceInfo.getModel())
        addParameter("MobileManufacturer", DeviceInfo.getManufacturer())
        addParameter("MobileBuildString", AppInfo.getVersionName())
        addParameter("Culture", mobileDeviceInfo.culture)
        // DeviceFlavor is added only when a flavor enum is set, and run makes the enum's value the
        // parameter value.
        mobileDeviceInfo.deviceFlavorEnum?.run {
            addParameter("DeviceFlavor", value)
        }
        addParameter("ApplicationBuildNumber", "2155")
        addParameter("MobileDeviceUid", mobileDeviceInfo.deviceUid)
        addParameter("Haiku", haiku)
    }

    override fun isValidResponse(response: MobileCredentialAuthenticationResponse?) = false

    @Throws(IOException::class)
    override fun parseResponse(response: Response): MobileCredentialAuthenticationResponse? {
        val inputStream = response.body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug

        // Reads the body line by line until the end or the first empty line.
        val k = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val r = BufferedReader(k)
        val total = StringBuilder()
        var line: String?
        while (r.readLine().also { line = it } != null && line!!.isNotEmpty()) {
            total.append(line)
        }
        inputStream?.close()
        k.close()
        r.close()

        val body = total.toString()
        // The body is logged only in debug builds, through logDebugPii.
        if (isDebug) {
            Logger2.logDebugPii(body)
        }
        val result = JSONParser.moshi.adapter(MobileCredentialAuthenticationResponse::class.java).fromJson(body)
        response.close()
        return result
    }

    /**
     * Returns a new AppFlagsProvider on each call.
     */
    override fun getBuildConfigHelper() = AppFlagsProvider()
}
