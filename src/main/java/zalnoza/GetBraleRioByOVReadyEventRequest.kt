/*
 * Sends one OV-ready event id with its event type id as a JSON session request and parses the
 * reply into a GetBraleRioByOVReadyEventResponse. Both parameters are set in init. parseResponse
 * reads the body, logs it in debug builds, maps it with the shared Moshi instance and closes the
 * response, in that order.
 */
package zalnoza

import app.util4.Logger2

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

import app.security.WebRequest
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * Builds a GetBraleRioByOVReadyEvent JSON request keyed by the event id and its event type id,
 * both sent as decimal strings.
 */
class GetBraleRioByOVReadyEventRequest(customerId: Int, anOVReadyEventId: Long, eventTypeId: Int) :
    BaseSessionRequest<com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioByOVReadyEventResponse>(customerId) {
    init {
        addParameter("OVReadyEventId", anOVReadyEventId.toString())
        // Both ids are sent via toString, e.g. event 123456789012 and type 7 become "123456789012"
        // and "7". No range check is made here.
        addParameter("EventTypeId", eventTypeId.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetBraleRioByOVReadyEvent"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioByOVReadyEventResponse? {
        val entity = response.body
        val responseStream = entity?.byteStream()

        val parser = com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
        val shouldLog = WebRequest.buildConfigOf(this).isDebug()
        val resultBuilder = StringBuilder()
        val inputReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val reader = BufferedReader(inputReader)

        var line: String? = null
        val responseString: String?

        // Reads until the end of the stream or the first empty line
        while (true) {
            line = reader.readLine()
            if (line == null) break
            if (line.isEmpty()) break

            // Lines are concatenated with no separator because readLine strips terminators.
            resultBuilder.append(line)
        }

        responseStream?.close()
        inputReader.close()
        reader.close()
        responseString = resultBuilder.toString()

        // The raw body is logged only in debug builds.
        if (shouldLog) {

            Logger2.logInfoPii(responseString)
        }

        // The adapter may yield null, which is returned unchanged, so callers must handle a null
        // result.
        val tranformedResponse =
            parser.moshi.adapter(com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioByOVReadyEventResponse::class.java)
                .fromJson(responseString)

        // The response is closed only after parsing has finished.
        response.close()
        return tranformedResponse
    }
}
