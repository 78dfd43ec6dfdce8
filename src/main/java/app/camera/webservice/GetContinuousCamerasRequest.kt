/*
 * Builds the GetContinuousCameras session request, which sends only the customer id given to the
 * base class, and parses the JSON body into one of two response types. The shouldSkipCache flag,
 * fixed at construction, picks the Moshi adapter: NotCachedGetContinuousCamerasResponse when true,
 * GetContinuousCamerasResponse otherwise. Both paths read, log and close the response the same
 * way.
 */
package app.camera.webservice

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetContinuousCamerasResponse
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.NotCachedGetContinuousCamerasResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response as HttpResponse
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * shouldSkipCache is kept as a property because parseResponse reads it after construction, unlike
 * customerId, which only goes to the superclass.
 */
class GetContinuousCamerasRequest(customerId: Int, private val shouldSkipCache: Boolean)
    : BaseSessionRequest<GetContinuousCamerasResponse>(customerId)  {

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetContinuousCameras"
    }

    override fun parseResponse(response: HttpResponse): GetContinuousCamerasResponse? {
        // The declared return type is GetContinuousCamerasResponse, so the not-cached class must
        // be a subtype of it, and callers can check the runtime class to see which branch ran.
        if (shouldSkipCache) {
             val stream = response.body?.byteStream()
             val debug = WebRequest.buildConfigOf(this).isDebug
             val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
             val bufferedReader = BufferedReader(reader)
             val stringBuilder = StringBuilder()
             try {
                 // Stops at the end of the body
                 var line = bufferedReader.readLine()
                 while (line != null) {
                     stringBuilder.append(line)
                     line = bufferedReader.readLine()
                 }
             } finally {
                 stream?.close()
                 reader.close()
                 bufferedReader.close()
             }
             val json = stringBuilder.toString()

             if (debug) {
                 Logger2.logInfoPii(json)
             }

             val parsedResponse =
                 JSONParser.moshi.adapter(NotCachedGetContinuousCamerasResponse::class.java)
                     .fromJson(json)
             response.close()
             return parsedResponse
        }

        // With shouldSkipCache false, the same read, log and parse steps run against the
        // GetContinuousCamerasResponse adapter.
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val stringBuilder = StringBuilder()
        try {
            // Stops at the end of the body
            var line = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }
        } finally {
            // Closing in finally releases the body stream even if reading fails partway.
            stream?.close()
            reader.close()
            bufferedReader.close()
        }
        val json = stringBuilder.toString()

        if (debug) {
            Logger2.logInfoPii(json)
        }
        val parsedResponse =
            JSONParser.moshi.adapter(GetContinuousCamerasResponse::class.java).fromJson(json)
        response.close()
        return parsedResponse
    }
}
