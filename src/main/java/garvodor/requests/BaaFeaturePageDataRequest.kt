/*
 * Defines the session request for one feature page's data. The page is named by a card group
 * identifier and a recurrence time frame. The init block turns these into request parameters.
 * parseResponse joins the JSON body's lines into one string, logs it in debug builds and
 * deserializes it into a BaaDataResponse with the shared Moshi instance.
 */
package garvodor.requests

import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDataResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser

import config.BuildConfigs.buildConfigOf
import app.overlay2.RecurrenceFrequency
import app.util4.Logger2

import teldezo.request.BaseSessionRequest

import okhttp3.Response

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

internal class BaaFeaturePageDataRequest(
    customerId: Int,
    identifier: BaaCardGroupIdentifier,
    timeFrame: RecurrenceFrequency
) : BaseSessionRequest<BaaDataResponse>(
    customerId = customerId
) {
    override fun getActionName() = "BaaFeaturePageData"

    override fun isJsonRequest(): Boolean = true

    @Throws(IOException::class)
    override fun parseResponse(response: Response): BaaDataResponse? {
        val body = response.body
        val stream = body?.byteStream()
        val parser = JSONParser
        val debug = buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are appended with no newline between them, so the adapter sees the body as a
            // single line.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // A null from the adapter is returned unchanged as the method's nullable result.
        val result = parser.moshi.adapter(BaaDataResponse::class.java).fromJson(json)
        response.close()
        return result
    }

    /**
     * Kotlin runs this block during construction, after the base constructor. The parameters are
     * therefore set on every instance, even though the block comes after parseResponse.
     */
    init {
        addParameter("baaId", identifier.id.toString())
        // Boolean.toString sends the literal text true or false.
        addParameter("isGroup", identifier.isGroup.toString())
        // The time frame is sent as its numeric value in text, so a value of 3 becomes "3".
        addParameter("timeFrameTypeEnum", timeFrame.value.toString())
    }
}
