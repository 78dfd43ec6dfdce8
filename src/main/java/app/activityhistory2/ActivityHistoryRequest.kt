/*
 * Builds the first activity history call and turns its HTTP body into a
 * GetEnterpriseActivityHistoryResponse. The constructor hands the nested base parameters to the
 * parent, whose init adds the shared parameters before this class adds the device time zone.
 * Parsing reads the body as UTF-8 text line by line, logs it on debug builds, then decodes it with
 * the shared Moshi instance.
 */
package app.activityhistory2

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * This is the request that performs the initial activity history API call.
 * */
internal class ActivityHistoryRequest(
    params: EnterpriseActivityHistoryInitialRequestParams
) : BaseActivityHistoryRequest<GetEnterpriseActivityHistoryResponse>(params.baseRequestParams) {

    init {
        // Runs after the parent's init, so this parameter is added after all the shared ones.
        addParameter(PARAM_DEVICE_TIME_ZONE, params.deviceTimeZone)
    }

    /**
     * Parses GetEnterpriseActivityHistoryResponse from the JSON response
     */
    @Throws(IOException::class)
    override fun parseResponse(httpResponse: Response): GetEnterpriseActivityHistoryResponse? {
        val stream: InputStream? = httpResponse.body?.byteStream()

        val parser = JSONParser
        val shouldLog = WebRequest.buildConfigOf(this).isDebug

        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) break
            // readLine drops line terminators, so the lines are joined with no newlines between
            // them.
            sb.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()

        val finalJsonResponse = sb.toString()

        if (shouldLog) {
            Logger2.logInfoPii(finalJsonResponse)
        }

        // fromJson gives null for a JSON null literal, which is why the result is nullable;
        // malformed text makes it throw instead.
        val activityHistoryResponse = parser.moshi.adapter(GetEnterpriseActivityHistoryResponse::class.java).fromJson(finalJsonResponse)
        // Closes the whole HTTP response once the body has been read and decoded.
        httpResponse.close()

        return activityHistoryResponse
    }

    companion object {
        private const val PARAM_DEVICE_TIME_ZONE: String = "DeviceTimeZone"
    }
}
