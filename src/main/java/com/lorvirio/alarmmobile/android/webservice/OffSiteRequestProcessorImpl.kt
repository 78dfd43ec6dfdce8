/*
 * Asks a remote service whether the system is in an outage and records the answer in
 * OutageStatusProvider.FLAG. getOutageStatus builds a request with getOffSiteRequest, posts it,
 * and reads the outage flag and error message from the reply. When the service can't be reached or
 * the reply can't be parsed, getDefaultOutageStatus clears the flag and reports no outage with an
 * empty message.
 */
package com.lorvirio.alarmmobile.android.webservice

import android.content.Context
import android.util.Base64
import app.core2.AppHolder
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import app.util4.NetworkHelper
import app.torvavio.OffSiteOutageStatus
import app.torvavio.OutageStatusProvider
import java.io.IOException
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

class OffSiteRequestProcessorImpl(context: Context) : OutageStatusProvider {

    private val context: Context = context

    companion object {
        private const val PROD_URL: String = "https://outage-service.example/api/MWSOutageRedirect"
        private const val PROD_SOURCE_TYPE = 4
        private const val SYSTEM_IN_OUTAGE: String = "systemInOutage"
        private const val ERROR_MESSAGE: String = "errorMessage"
        private const val TRUE_STRING: String = "true"
        private const val LOCALE: String = "locale"
        private const val APP_TYPE: String = "mobileAppType"
    }

    override fun getOutageStatus() : OffSiteOutageStatus {
        val request = getOffSiteRequest()
        var response = JSONObject()

        try {
            BaseLogger.i("Sending request to off-site to check for outage: $request")
            // When the system property alarmmobile.outage is set, it replaces PROD_URL as the
            // endpoint.
            response = NetworkHelper.postJson(request, System.getProperty("alarmmobile.outage", PROD_URL), AppHolder().getAppInstance().getBuildConfig())
            // Kotlin == calls equals, so only the string value "true" marks an outage. Any other
            // value, including a non-string one, gives false.
            val isSystemInOutage = response.get(SYSTEM_IN_OUTAGE) == TRUE_STRING
            OutageStatusProvider.FLAG.set(isSystemInOutage)

            // A missing systemInOutage or errorMessage key makes get throw JSONException, which
            // leads to the default status. Only IOException and JSONException are caught here;
            // other exceptions propagate to the caller.
            return OffSiteOutageStatus(isSystemInOutage,response.get(ERROR_MESSAGE).toString())
        } catch (e: IOException) {
            BaseLogger.e("Unable to reach off-site")
            return getDefaultOutageStatus()
        } catch (e: JSONException) {
            BaseLogger.e("Unable to parse response from off-site: $response")
            return getDefaultOutageStatus()
        }
    }

    private fun getDefaultOutageStatus(): OffSiteOutageStatus {
        OutageStatusProvider.FLAG.set(false)
        return OffSiteOutageStatus(false, "")
    }

    private fun getOffSiteRequest(): JSONObject {
        val cultureString: String = BaseStringUtils.buildCultureString(context)
        // Zero-pads a random number below 1000000 to six digits, so 42 becomes "000042".
        val randomInt = String.format("%06d", Random(System.currentTimeMillis()).nextInt(1000000))

        val encodedRandomInt = Base64.encode(randomInt.toByteArray(), Base64.NO_WRAP)
        val encodedSourceType = Base64.encode(PROD_SOURCE_TYPE.toString().toByteArray(), Base64.NO_WRAP)

        // The app type joins the prefix, the encoded random digits and the encoded source type
        // with underscores.
        val appType: String = "adc_${String(encodedRandomInt)}" + "_" + String(encodedSourceType)

        val requestJson = JSONObject()
        requestJson.put(LOCALE, cultureString)
        requestJson.put(APP_TYPE, appType)
        return requestJson
    }
}
