/*
 * Requests stream preload properties for a customer and decodes the JSON reply. The constructor
 * adds the recently streamed MAC addresses as one joined parameter, and the overrides name the
 * action and mark the request as JSON. parseResponse reads the body into a single string and turns
 * it into a GetStreamPreloadPropertiesResponse through the shared Moshi instance.
 */
package stream.preload

import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.video.preloading.webservice.response.GetStreamPreloadPropertiesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class StreamPreloadRequest(
    customerId: Int,
    recentlyStreamedMacAddresses: ArrayList<String>,
) : BaseSessionRequest<GetStreamPreloadPropertiesResponse>(customerId) {
    init {
        val macAddresses = StringUtils.joinStrings(recentlyStreamedMacAddresses)
        addParameter("RecentlyStreamedMacAddresses", macAddresses)
    }

    override fun isJsonRequest(): Boolean = true

    protected override fun getActionName(): String = "GetStreamPreloadProperties"

    protected override fun parseResponse(response: Response): GetStreamPreloadPropertiesResponse? {
        val inputStream = if (response.body != null) response.body!!.byteStream() else null
        val iParser = JSONParser
        // The debug flag is read up front so that the raw reply is logged only in debug builds.
        val isDebugBuild = WebRequest.buildConfigOf(this).isDebug
        val streamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val reader = BufferedReader(streamReader)
        val responseText = StringBuilder()
        var inputStr: String?
        // Reads until the end of the stream or the first empty line
        while (!(reader.readLine().also { inputStr = it }).isNullOrEmpty()) {
            // Lines are appended without separators, so any line breaks in the reply are dropped,
            // which leaves the JSON meaning unchanged.
            responseText.append(inputStr)
        }
        inputStream?.close()
        streamReader.close()
        reader.close()
        val jsonResult = responseText.toString()
        if (isDebugBuild) {
            Logger2.logInfoPii(jsonResult)
        }
        // Moshi throws on malformed JSON rather than returning null; a literal JSON null gives a
        // null result.
        val streamPreloadPropertiesResponse = iParser
            .moshi
            .adapter(GetStreamPreloadPropertiesResponse::class.java)
            .fromJson(jsonResult)
        // The response is closed only after its body has been read and parsed.
        response.close()
        return streamPreloadPropertiesResponse
    }
}
