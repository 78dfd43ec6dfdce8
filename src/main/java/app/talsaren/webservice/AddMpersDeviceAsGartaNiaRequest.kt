/*
 * Sends an AddMpersDeviceAsCareReceiverV2 session request for a customer, carrying an IMEI, a
 * nickname and a fence id taken from the profile parameters, and marks the request as JSON.
 * parseResponse reads the reply body as UTF-8 text, logs that text in debug builds, and turns it
 * into an AddMpersDeviceAsGartaNiaResponse with Moshi.
 */
package app.talsaren.webservice

import app.ambient6.CreateTalsaRenProfileParams
import app.logging.Logger2
import app.security.WebRequest.Companion.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddMpersDeviceAsGartaNiaResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class AddMpersDeviceAsGartaNiaRequest(
    customerId: Int,
    createTalsaRenProfileParams: CreateTalsaRenProfileParams
) : BaseSessionRequest<AddMpersDeviceAsGartaNiaResponse>(customerId) {

    /**
     * All three parameters are fixed at construction; the request has no way to change them
     * afterwards.
     */
    init {

        addParameter(
            "Imei",
            createTalsaRenProfileParams.imeiNumber
        )
        addParameter(
            "Nickname",
            createTalsaRenProfileParams.nickname
        )
        addParameter(
            "FenceId",
            createTalsaRenProfileParams.fenceId
        )
    }

    // This request will send content in JSON format.
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String = "AddMpersDeviceAsCareReceiverV2"

    override fun parseResponse(response: Response): AddMpersDeviceAsGartaNiaResponse? {
        val stream = response.body?.byteStream()
        val isDebug = buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        // Lines are joined with no separator; JSON treats line breaks as whitespace, so a body
        // spread over several lines parses the same.
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        // The byte stream and both readers are closed once the text has been read, before it is
        // logged or parsed.
        stream?.close()
        reader.close()
        bufferedReader.close()
        val jsonString = builder.toString()
        if (isDebug) {
            Logger2.debug(jsonString)
        }
        // Malformed JSON makes fromJson throw; it returns null only when the body is a JSON null.
        val result = JSONParser.moshi.adapter(AddMpersDeviceAsGartaNiaResponse::class.java).fromJson(jsonString)
        // Reached only when parsing didn't throw.
        response.close()
        return result
    }
}
