/*
 * Fetches stories by their string ids through a JSON session call. The init block joins the ids
 * into the StoryIds parameter. parseResponse then reads the body as UTF-8 text up to the first
 * blank line, logs it when the build config is in debug mode and deserializes it into
 * GetStoriesResponse.
 */
package app.video.request

import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetStoriesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

class StoriesRequest(customerId: Int, storyIds: List<String>) :
        BaseSessionRequest<GetStoriesResponse>(customerId) {

    init {
        // joinStrings gets an ArrayList copy of the ids, whatever List type the caller passed.
        addParameter("StoryIds", StringUtils.joinStrings(ArrayList(storyIds)))
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetStories"
    }

    override fun parseResponse(response: Response): GetStoriesResponse? {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        // A missing body makes stream!! throw a NullPointerException.
        val reader = InputStreamReader(stream!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads lines until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Line terminators are already stripped, so the JSON is rebuilt as one string with no
            // newlines.
            builder.append(line)
        }
        stream.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = JSONParser.moshi.adapter(GetStoriesResponse::class.java).fromJson(json)
        // The response is closed after the adapter has finished with the collected text.
        response.close()
        return result
    }
}
