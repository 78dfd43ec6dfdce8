/*
 * Sends a session request that carries a silence command and decodes the JSON reply into a
 * MivoFenResponse. The command is stored as an int parameter at construction. parseResponse later
 * reads the body text and runs it through the shared Moshi instance.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.request

import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import mivofen.SilenceCommand as SWACommandRequestEnum
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

class MivoFenRequest(
    id: Int,
    private val command: SWACommandRequestEnum
) : BaseSessionRequest<MivoFenResponse>(id) {
    /**
     * The command's int value goes into the request parameters under "Command" as soon as the
     * object is built.
     */
    init {
        putIntParam(COMMAND, command.value)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): MivoFenResponse? {
        // The body is read as a byte stream and decoded as UTF-8 text.
        val stream = response.body?.byteStream()
        val parser = JSONParser
        val debug = getBuildConfigHelper().isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        try {
            var line = bufferedReader.readLine()
            while (!line.isNullOrEmpty()) {
                // Lines are joined with no separator. For JSON this is harmless, because line
                // breaks between tokens are only whitespace.
                sb.append(line)
                line = bufferedReader.readLine()
            }
            val json = sb.toString()
            if (debug) {
                // The raw JSON is logged only in debug builds.
                BaseLogger.i(json)
            }
            // fromJson returns null for a JSON null literal, so callers can get a null response
            // without an exception.
            val result = parser.moshi.adapter(MivoFenResponse::class.java).fromJson(json)
            return result
        } finally {
            // Closing the buffered reader also closes the reader and the body stream under it.
            bufferedReader.close()
            // The response is closed too, releasing the connection even if reading or decoding
            // threw.
            response.close()
        }
    }

    /**
     * This name identifies the endpoint the base request calls.
     */
    override fun getActionName(): String = MivoFenRequest.Companion.action

    override fun isJsonRequest(): Boolean = true

    companion object {
        const val action = "MivoFen"

        private const val COMMAND = "Command"
    }
}
