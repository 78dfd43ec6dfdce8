/*
 * Runs the JSON GetSettingsCameraList session request and turns the response body into a
 * GetVideoSettingsCameraListResponse. It reads the body as UTF-8 text and logs it in debug builds.
 * Moshi then parses it, and the response is closed before the result is returned.
 */
package app.video.settings

import app.security.WebRequest.Companion.buildConfigOf
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.feature.video.settings.main.webservice.GetVideoSettingsCameraListResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class VideoSettingsCameraListRequest(customerId: Int): BaseSessionRequest<GetVideoSettingsCameraListResponse>(customerId) {
    override fun isJsonRequest() = true

    override fun getActionName() = "GetSettingsCameraList"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetVideoSettingsCameraListResponse? {
        val body = response.body?.byteStream()

        val isDebug = buildConfigOf(this).isDebug
        val inputReader = InputStreamReader(body, Charset.forName("UTF-8"))
        val reader = BufferedReader(inputReader)
        val sb = StringBuilder()
        var line = ""
        // Reading stops at the end of the stream or at the first empty line. Lines are joined
        // without separators, which JSON can still parse.
        while (reader.readLine()?.also { line = it }?.isNotEmpty() == true) {
            sb.append(line)
        }

        // The stream and the readers wrapping it are closed once the text is in the builder.
        body?.close()
        inputReader.close()
        reader.close()
        val responseString = sb.toString()

        if (isDebug) {
            Logger2.logDebug(responseString)
        }

        // Moshi's fromJson can return null, which is passed on as the nullable result.
        val responseObject = JSONParser.moshi.adapter(GetVideoSettingsCameraListResponse::class.java).fromJson(responseString)

        response.close()
        return responseObject
    }
}
