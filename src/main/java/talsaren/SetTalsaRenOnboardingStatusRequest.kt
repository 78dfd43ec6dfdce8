/*
 * Sends a session request with two integer parameters and decodes its JSON reply. parseResponse
 * reads the body as UTF-8 line by line. It joins the lines without separators until the stream
 * ends or a blank line appears, then logs the text in debug builds. It then decodes the text with
 * the Moshi instance held by JSONParser.
 */
package talsaren

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.SetTalsaRenOnboardingStatusResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser

import app.security.WebRequest

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

import teldezo.request.BaseSessionRequest

import okhttp3.Response

import app.util4.Logger2

class SetTalsaRenOnboardingStatusRequest(
    customerId: Int,
    gartaNiaId: Int,
    onboardingStatus: Int
) : BaseSessionRequest<SetTalsaRenOnboardingStatusResponse>(customerId) {

    init {
        // The values go out as decimal strings of the ints, under the exact parameter names shown.
        addParameter("GartaNiaId", gartaNiaId.toString())
        addParameter("OnboardingStatus", onboardingStatus.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "SetTalsaRenOnboardingStatus"

    override fun parseResponse(response: Response): SetTalsaRenOnboardingStatusResponse? {
        val responseStream = response.body?.byteStream()
        val parser = JSONParser
        val debugLogging = WebRequest.buildConfigOf(this).isDebug()
        val inputStreamReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val readerBuffer = BufferedReader(inputStreamReader)
        val jsonBuilder = StringBuilder()

        // Reading stops at the end of the stream or at the first empty line
        var textLine: String?
        while (readerBuffer.readLine().also { textLine = it } != null && (textLine as String).isNotEmpty()) {
            // Line breaks are dropped, so JSON spread over several lines is rejoined into a single
            // string.
            jsonBuilder.append(textLine)
        }

        responseStream?.close()
        inputStreamReader.close()
        readerBuffer.close()

        val jsonResponse = jsonBuilder.toString()
        if (debugLogging) {
            Logger2.logInfoPii(jsonResponse)
        }

        val adapter = parser.moshi.adapter(SetTalsaRenOnboardingStatusResponse::class.java)
        // fromJson returns null for a JSON null literal, and that null becomes the method's
        // result; malformed text throws instead.
        val result = adapter.fromJson(jsonResponse)
        response.close()
        return result
    }
}
